/*
 * Models a ring of n triangles, alternately white and black, that share an apex at (xc, 0),
 * together with an angle that grows at a constant rate w = 2π/T. The Simulation created in the
 * constructor builds the view and resets the model. _resetModel restores defaults, allocates the
 * arrays and creates the ODE object; _initializeModel fills the triangle vertices and initializes
 * the solvers; _stepModel advances angle and t. The fields angle and t are shared: the solver
 * copies them in before each step and writes them back after it. Static members supply launcher
 * metadata, parse start-up arguments and keep a map of HTML pages.
 */
package users.ntnu.fkh.illusion_rotation_pkg;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.CashKarp45;
import org.opensourcephysics.tools.ResourceLoader;

public class illusion_rotation extends Model {
																	// Constructor and initialization
			
	/** Constructor */
	public illusion_rotation() {
		// Uses no file, frame, applet or arguments and non-verbose mode, which makes the
		// simulation reset before it turns on autoplay.
		this(null,null,null,null,null,false);
	}

  /**
   * Constructor 
   * @param _string
   */
  public illusion_rotation(String[] _string) {
  		// Same as the no-argument form, but passes the command-line arguments and verbose mode, so
  		// autoplay is set before the reset.
  		this(null,null,null,null,_string,true);
	}

  /**
	 * Constructor, invoked by the LauncherApplet
	 */
	public illusion_rotation(String _simulationFile, Frame _frame, URL _codeBase, LauncherApplet _applet, String[] _arguments, boolean _verbose) {
		// Keeps windows hidden while the simulation and view are being built; they are shown again
		// once the arguments have been processed.
		ControlWindow.setKeepHidden(true);
		__theArguments = _arguments;
		__theApplet = _applet; 
		NumberFormat format = NumberFormat.getInstance();
		if(format instanceof DecimalFormat decimalFormat) {
			DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols ();
			symbols.setDecimalSeparator('.');
			decimalFormat.setDecimalFormatSymbols (symbols);
		}
		// The simulation constructor stores itself and the new view in this model and runs a
		// reset, so the fields and arrays already hold values when the arguments are processed
		// below.
		_simulation = new illusion_rotationSimulation (this,_simulationFile,_frame,_codeBase,_verbose);
		_view = (illusion_rotationView) _simulation.getView ();
		_simulation.processArguments (_arguments);
		ControlWindow.setKeepHidden(false);
 	}

	// Method to determine what to load in the launcher
	public static String _getEjsModel() {
		return "/users/ntnu/fkh/illusion_rotation.ejs";
	}
	
	// Method to determine what to load in the launcher
	public static String _getModelDirectory() {
		return "users/ntnu/fkh/";
	}
	
	// Method to determine the dimension of the launcher applet
	public static Dimension _getEjsAppletDimension() {
		return new Dimension ( 601,522);
	}
	
	// Method to determine what resources to load in the launcher
	public static Set<String> _getEjsResources() {
		return new HashSet<String>();
	}
	
	// Launches the model alone (i.e. without launcher)
	
	/** Launcher for the model */
  public static void main(String[] _arguments) {
  	if(!_common_initialization(_arguments)) {
  		if(OSPRuntime.isLauncherMode()) return;
  		System.exit(-1); // model did not initialize fine
  	}
	  new illusion_rotation(_arguments);
  }
	
  /**
   * @return the JComponent for this model, and for a default frame
   */
  public static JComponent getModelPane(String[] _arguments, JFrame _defaultFrame) {
  	if(!_common_initialization(_arguments)) return null;
  	illusion_rotation _model = new illusion_rotation("drawingFrame",_defaultFrame, null,null,_arguments, true);
  	return (JComponent) _model._getView ().getComponent("drawingFrame");
  }


	  // Early initializations, before creation of model
	public static boolean _common_initialization(String[] _arguments) {
		String _lookAndFeel = null; boolean _decorateWindows = true;
		if(_arguments!=null) { // parse special arguments
			for(int _i=0;_i<_arguments.length;_i++) {
				// This flag consumes the next argument as the look-and-feel name and skips past it
				// in the loop.
				if(_arguments[_i].equals("-_lookAndFeel")) { _i++; _lookAndFeel = _arguments[_i]; }
		    else if(_arguments[_i].equals("-_decorateWindows")) _decorateWindows=true;
		    else if(_arguments[_i].equals("-_doNotDecorateWindows"))  {_decorateWindows=false;}
		  }
		}
		// The decorate-windows choice only takes effect when a look and feel was also given.
		if(_lookAndFeel!=null) OSPRuntime.setLookAndFeel(_decorateWindows,_lookAndFeel);
		ResourceLoader.addSearchPath("users/ntnu/fkh/");
		boolean _foundLibFolder=false;
		// When the org.osp.launcher system property is "true", launcher mode is enabled; main
		// checks this mode to decide whether to exit.
		try { if("true".equals(System.getProperty("org.osp.launcher"))) OSPRuntime.setLauncherMode(true); } catch(Exception _exc) {}
		try {// parameter exists?
			if(System.getProperty("osp_ejs")!=null) {
				// The same library path is set here when the osp_ejs property exists and otherwise
				// at the end of the method, so every call sets it.
				Simulation.setPathToLibrary("D:/EJS_4.3.7/bin/config/"); _foundLibFolder = true; 
			} 
		} catch(Exception _exc) { _foundLibFolder=false; }

		// If the "screen" property is missing or not an integer, parseInt throws, the exception is
		// swallowed and the default screen stays as it was.
		try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } catch(Exception _exc) {  }
		if(!_foundLibFolder) Simulation.setPathToLibrary("D:/EJS_4.3.7/bin/config/"); 
		return true;
	}

	public illusion_rotationView _view = null;
	public illusion_rotationSimulation _simulation = null;
	/**
	 * Self-reference, so code that names _model also works inside this class.
	 */
	public illusion_rotation _model = this;

									// Model (and controller) description

	/** Returns the class of this model */
	public String _getClassEjsModel() { return _getEjsModel (); }
	/** Returns the set of resources needed by this model */
	public Set<String> _getClassEjsResources() { return _getEjsResources (); }
	/** Returns the directory of the Ejs model */
	public String _getClassModelDirectory() { return _getModelDirectory (); }
	/** Return the view */
	public View _getView() { return _view; }
	/** Return the simulation */
	public Simulation _getSimulation() { return _simulation; }
	
	/**
	 * Static, so it is shared by every instance: it maps a page type to the set of pages
	 * registered for it, one entry per locale.
	 */
	private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>>();
	/** Add an html page to a locale */
	public static void _addHtmlPageInfo(String pageType, String language, String directory, String fileName) {
		Set<HtmlPageInfo> _set = __htmlPagesMap.get(pageType);
		if(_set==null) {
			_set = new HashSet<HtmlPageInfo>();
			__htmlPagesMap.put(pageType,_set);
		}
		// A language that yields no LocaleItem is silently not recorded.
		LocaleItem _locale = LocaleItem.getLocaleItem(language);
		if(_locale!=null) _set.add( new HtmlPageInfo(_locale,directory,fileName) );
	}
	
	/** Returns the best value for the pageType and the given locale. Returns null if no such pageType exists */
	public static HtmlPageInfo _getHtmlPageClassInfo(String pageType, LocaleItem item) {
		Set<HtmlPageInfo> _set = __htmlPagesMap.get(pageType);
		if(_set==null) return null;
		HtmlPageInfo _result = null;
		// An exact locale match returns at once; otherwise the last default-locale page seen is
		// kept as a fallback, and which one that is depends on HashSet iteration order.
		for(HtmlPageInfo info:_set) {
			if(info.getLocaleItem().isDefaultItem()) _result = info; 
			if(info.getLocaleItem().equals(item)) return info;
		}
		return _result; // may be null if there is no default and the requested one is not found
	}
	
	/** Returns the best value for the pageType and the given locale. Returns null if no such pageType exists */
	public HtmlPageInfo _getHtmlPageInfo(String pageType, LocaleItem item) {
		return _getHtmlPageClassInfo(pageType,item);
	}

	static {
		// Runs once when the class loads and sets the inherited translator field before any
		// instance exists.
		__translatorUtil = new TranslatorUtil();
	}

	
   // Model initialization, evolution, etc.
				// --------------------------------------
				// VARIABLE declarations (discrete: parameter, state, auxiliar)
	public double range = 2.0;
  /**
   * With range = 2 the view spans -1 to 1 on both axes; _resetModel recomputes these in the same
   * order.
   */
  public double xmin = (-range/2.0);
  public double xmax = (range/2.0);
  public double ymin = (-range/2.0);
  public double ymax = (range/2.0);
  public double t = 0.0;
  public double dt = 0.01;
  /**
   * Derived from range: 2 / 20 = 0.1.
   */
  public double size = (range/20.0);
  public double pi = Math.PI;
  public int n = 48;
  /**
   * c0 is the half-width of one triangle, π/48 ≈ 0.0654 rad; dc = 2·c0 is a full width. The 48
   * triangles, centred at i·dc, therefore cover n·dc = 2π exactly, one full turn.
   */
  public double c0 = (pi/n);
  public double dc = (c0*2.0);
  /**
   * Scratch angle written by _initialization1; it keeps the value from the last loop pass.
   */
  public double c;
  public double L = (xmax*0.8);
  /**
   * c is still 0 at this point, so sc starts at 0 and cs at L = 0.8.
   */
  public double sc = (L*Math.sin(c));
  public double cs = (L*Math.cos(c));
  public double[][] x;
  public double[][] y;
  public Object[] clr;
  public Object black = (new Color(0,0,0));
  public Object white = (new Color(255,255,255));
  /**
   * The angle starts somewhere in [0, π) and gets a new random value on each reset.
   */
  public double angle = (pi*Math.random());
  public double xc = 0.2;
  public double yc = 0.0;
  public double T = 1.04;
  /**
   * With T = 1.04, w ≈ 6.04 rad per time unit, which is one full turn every T. The T slider
   * recomputes it.
   */
  public double w = (2.0*pi/T);
  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_evolution1 = true;
				// --------------------------------------
				// ODES
  private class _ODE_evolution1 implements EJSODE {
		private ODESolverInterpolator __solver = null;   // solver to solve
		private ODEInterpolatorEventSolver __eventSolver = null;   // solver to solve
		private Class<?> __solverClass = null; // class of the ODE solver
		private double[] __state = null;     // initial state 
		private boolean __ignoreErrors = false;
		private boolean __mustInitialize = true;
		private boolean __isEnabled = true;
		private boolean	__mustUserReinitialize = false;
		private boolean	__mustReinitialize = true;

		_ODE_evolution1() {
			__solverClass = CashKarp45.class;
			__instantiateSolver();
			// Registers under the key "Evol Page". Each reset creates a new instance, and this put
			// replaces the previous entry with the same key.
			_privateOdesList.put("Evol Page",this);
		}
		public ODEInterpolatorEventSolver getEventSolver() { return __eventSolver; }
		public void setSolverClass(Class<?> _class) { __solverClass = _class; __instantiateSolver(); }
		/**
		 * Matches case-insensitive substrings and takes the first branch that fits. For example,
		 * "Euler Richardson" contains "euler" and "rich", so it gives EulerRichardson; "Fehlberg
		 * 78" contains "7", so it gives Fehlberg78. An unknown name returns null. A reflection
		 * failure is only printed, and the class name is still returned.
		 */
		public String setSolverClass(String solverClassName) {
			String packageName = "org.opensourcephysics.numerics.";
			String className = solverClassName.trim().toLowerCase();
			if(className.indexOf("euler")>=0) {
				if(className.indexOf("rich")>=0) {
					className = packageName+"rk.EulerRichardson";
				} else className = packageName+"rk.Euler";
			} else 
			if(className.indexOf("verlet")>=0) {
				className = packageName+"symplectic.VelocityVerlet";
			} else 
			if(className.indexOf("runge")>=0) {
				className = packageName+"rk.RK4";
			} else 
			if(className.indexOf("rk4")>=0) {
				className = packageName+"rk.RK4";
			} else 
			if(className.indexOf("boga")>=0) {
				className = packageName+"rk.BogackiShampine23";
			} else 
			if(className.indexOf("cash")>=0) {
				className = packageName+"rk.CashKarp45";
			} else 
			if(className.indexOf("fehl")>=0) {
				// Any name containing a "7" picks Fehlberg78; every other fehl name falls through
				// to Fehlberg8.
				if(className.indexOf("7")>=0) {
					className = packageName+"rk.Fehlberg78";
				}
				else className = packageName+"rk.Fehlberg8";
			} else
			if(className.indexOf("dorm")>=0 || className.indexOf("dopri")>=0) {
				if(className.indexOf("8")>=0) {
					className = packageName+"rk.Dopri853";
				} else className = packageName+"rk.Dopri5";
			} else 
			if(className.indexOf("radau")>=0) {
				className = packageName+"rk.Radau5";
			} else 
			if(className.indexOf("qss")>=0) {
				className = packageName+"qss.Qss3";
			} else {
				System.err.println("There is no solver with this name "+className); 
				return null;
			}
			try {
				Class<?> solverClass = Class.forName(className);
				setSolverClass(solverClass);
			} catch(Exception exc) { exc.printStackTrace(); }
			return className;
		}
		/**
		 * Builds a fresh state array of zeros before pushing the model values, so a non-zero angle
		 * or t marks the solver for reinitialization.
		 */
		private void __instantiateSolver() {
			__state = new double[2];
			__pushState();
			try {
				// The solver class needs a constructor that takes a single ODE; this object is
				// passed in as the system to integrate.
				__solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(new Class[] {ODE.class}).newInstance(new Object[] {this});
			} catch (Exception exc) { exc.printStackTrace(); }
			__eventSolver = new ODEInterpolatorEventSolver(__solver);
			// Makes the next step call initializeSolver before it integrates.
			__mustInitialize = true;
		}
		
		public void setEnabled(boolean enable) { __isEnabled = enable; }

    public double getIndependentVariableValue() { return __eventSolver.getIndependentVariableValue(); }
    public double getInternalStepSize() { return __eventSolver.getSolver().getInternalStepSize(); }
    public boolean isAccelerationIndependentOfVelocity() { return false; }

		// This methods uses the current values to save a state of the solver
    public void initializeSolver() {
			__pushState();
			__eventSolver.removeAllEvents();
			
			// Starts the event solver with the current dt; the options below are applied
			// afterwards and set again on every step.
			__eventSolver.initialize(dt); // sets the time step
			__eventSolver.setBestInterpolation(false);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setEstimateFirstStep(false);
			__eventSolver.setEnableExceptions(false);
			__eventSolver.setTolerances(1.0e-05,1.0e-05);
			
			// Forces a reinitialize on the first step, so the solver starts from the values
			// captured just above.
			__mustReinitialize = true;
			__mustInitialize = false;
    }
    
    // This methods pulls state from the model
    private void __pushState() {
    		// Copies angle and t into the state array. A field that was changed outside the
    		// solver, for example by a reset that picks a new random angle, differs from the
    		// stored value and sets the reinitialize flag.
    		int index = 0; 
    		// IMPORTANT: The index++ here must match the one in getRate	
    		if(__state[index]!=angle) __mustReinitialize = true;
    		__state[index++] = angle;
    		if(__state[index]!=t) __mustReinitialize = true;
    		__state[index++] = t;
    }
    
    /**
     * Only sets a flag; the next step calls userReinitialize, which takes priority over the
     * automatic reinitialize.
     */
    public void resetSolver() {
		__mustUserReinitialize = true;
    }
    
    public void automaticResetSolver() {
		__mustReinitialize = true;
    }
    
    /**
     * After the first YES the dialog no longer appears, but the error message is still printed
     * only up to that point, because the early return comes first.
     */
    private void __errorAction() {
    		if(__ignoreErrors) return; // don't bother if already given message
			System.err.println(__eventSolver.getErrorMessage());
			int outcome = JOptionPane.showConfirmDialog(_view.getComponent(_simulation.getMainWindow()),
					Simulation.getEjsString("ODEError.Continue"), 
					Simulation.getEjsString("Error"), JOptionPane.YES_NO_CANCEL_OPTION);
			// YES ignores future errors, CANCEL pauses, NO just continues; every answer forces a
			// reinitialization.
			if(outcome==JOptionPane.YES_OPTION) __ignoreErrors = true;
			else if(outcome==JOptionPane.CANCEL_OPTION) _pause();
			__mustReinitialize = true;
    }
 
		public double step() { return __privateStep(false); }
		public double solverStep() { return __privateStep(true); }
		/**
		 * Does nothing and returns 0 when the ODE is disabled or dt is 0. Otherwise it pushes the
		 * fields, reinitializes if flagged, integrates one step and copies the state back into
		 * angle and t.
		 */
		private double __privateStep(boolean useMaxStep) {
			if(!__isEnabled) return 0.0;
			if(dt == 0) return 0.0; // to stop when dt == 0 !!!
			// Set by instantiation; it is cleared only by initializeSolver.
			if(__mustInitialize) initializeSolver();
			// Step size and options are set again on every call, so a dt changed in the model
			// takes effect at the next step.
			__eventSolver.setStepSize(dt);
			__eventSolver.setInternalStepSize(dt);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setTolerances(1.0e-05,1.0e-05);
			// Must come before the reinitialize checks, because it is what raises the automatic
			// reinitialize flag when the fields have changed.
			__pushState();
			if(__mustUserReinitialize) {
				__eventSolver.userReinitialize();
				__mustUserReinitialize = false; 
				__mustReinitialize = false;
				if(__eventSolver.getErrorCode()!=0) __errorAction();
			} else if(__mustReinitialize) {
				__eventSolver.reinitialize();
				__mustReinitialize = false;
				if(__eventSolver.getErrorCode()!=0) __errorAction();
			}
			// solverStep takes the maxStep path and step takes the plain step path; the caller
			// receives the time increment reported by the solver.
			double timeIncrement = (useMaxStep) ? __eventSolver.maxStep() : __eventSolver.step();
    		int index = 0; // IMPORTANT: The index++ here must match the one in pushState
    		// With dt = 0.01 and w ≈ 6.04, angle grows by about 0.0604 and t by 0.01 per step.
    		angle = __state[index++];
    		t = __state[index++];
			if(__eventSolver.getErrorCode()!=0) __errorAction();
			return timeIncrement;
		}
	  public double[] getState() { return __state; }
	  public void getRate(double[] state, double[] rate) {
			// With two state variables the last index is t's rate, which is overwritten with 1 two
			// lines below.
			rate[rate.length-1] = 0.0; // index of quadrature rates should be left unchanged
    		int index = 0; // IMPORTANT: The index++ here must match the one in pushState
    		// The rates make the solution linear: angle = angle₀ + w·t, a constant angular speed
    		// that the solver reads from w at each call.
    		rate[index++] = w;
    		rate[index++] = 1.00;
	  }
  } // end of ODE inner class

  private _ODE_evolution1 _ODEi_evolution1;
  /**
   * Keyed by page name. Hashtable rejects null keys, which the lookups below turn into a null
   * return or a printed message.
   */
  protected Hashtable<String,EJSODE> _privateOdesList = new Hashtable<String,EJSODE>();

  /** Access to ODE objects */
  public EJSODE _getODE(String _name) {
	try {
		// An unknown name returns null; a null name throws inside get and is caught, also giving
		// null.
		return _privateOdesList.get(_name); 
	} catch(Exception _exc) {
		return null;
	}
  }

	/** Access to ODE objects */
	public ODEInterpolatorEventSolver _getEventSolver(String _name) {
		try {
			// An unknown name makes get return null, and the call on it throws; the catch turns
			// this into null.
			return _privateOdesList.get(_name).getEventSolver(); 
		} catch(Exception _exc) {
			return null;
		}
	}
	public void _setSolverClass(String odeName, Class<?> solverClass) {
		try {
			// An unknown or null name ends up in the catch, which only prints a message.
			_privateOdesList.get(odeName).setSolverClass(solverClass); 
		} catch(Exception _exc) {
			System.err.println("There is no ODE with this name " + odeName); 
		}
	}
	public String _setSolverClass(String odeName, String solverClassName) {
		if(solverClassName==null) {
			System.err.println("Null solver class name!"); 
			return null;
		}
		try {
			return _privateOdesList.get(odeName).setSolverClass(solverClassName); 
		} catch(Exception _exc) {
			System.err.println("There is no ODE with this name " + odeName);
			return null;
		}
	}

  /** Enable or disable a subpage */
  public void _setPageEnabled(String _name, boolean _enable) {
		boolean _found = false;
		if("Init Page".equals(_name)) { _isEnabled_initialization1 = _enable; _found = true; }
		// Enabling or disabling the evolution page also flags the solver for reinitialization, so
		// it restarts from the current fields at its next step.
		if("Evol Page".equals(_name)) { _isEnabled_evolution1 = _enable; _found = true; _automaticResetSolvers(); }
		if(!_found) System.out.println("_setPageEnabled() warning. Page not found: "+_name);
  }
				// --------------------------------------
				// SUBPAGES
	public void _initialization1() {
		// Needs x, y and clr to have at least n rows, which _resetModel allocates. Each triangle
		// has its apex at (xc, 0) and two vertices on radius L at angles i·dc ± c0, measured from
		// the +y axis (sin gives x, cos gives y).
		for(int i = 0 ;  i<n ;  i++ )  {
			x[i][0] = xc;
			y[i][0] = 0.0;
			// For i = 0, c = π/48, so the vertex is about (xc + 0.052, 0.797).
			c = (i*dc+c0);
			x[i][1] = xc+(L*Math.sin(c));
			y[i][1] = (L*Math.cos(c));
			c = (i*dc-c0);
			x[i][2] = xc+(L*Math.sin(c));
			y[i][2] = (L*Math.cos(c));
			// Even indices are white and odd ones black; with n = 48 the colours alternate all the
			// way round the ring.
			if(i%2==0) 
				clr[i] = white;
			else 
				clr[i] = black;
		}
	}
				// --------------------------------------
				// the _reset() method

  /** Returns the preferred number of steps per display */
  public int _getPreferredStepsPerDisplay() { return 1; }

  /** Resets the variables to their default value */
  public void _resetModel() {
  		_isEnabled_initialization1 = true;
  		_isEnabled_evolution1 = true;
		range = 2.0;
	  xmin = (-range/2.0);
	  xmax = (range/2.0);
	  ymin = (-range/2.0);
	  ymax = (range/2.0);
	  t = 0.0;
	  dt = 0.01;
	  size = (range/20.0);
	  pi = Math.PI;
	  n = 48;
	  c0 = (pi/n);
	  dc = (c0*2.0);
	  L = (xmax*0.8);
	  // These use whatever value c holds: 0 on the first reset, and after that the last value
	  // _initialization1 left in it.
	  sc = (L*Math.sin(c));
	  cs = (L*Math.cos(c));
	  // Sized by n, which was set just above. Every reset creates new arrays and drops the earlier
	  // coordinates.
	  x = new double[n][3];
	  y = new double[n][3];
	  clr = new Object[n];
	  black = (new Color(0,0,0));
	  white = (new Color(255,255,255));
	  // A new random start angle on each reset; the new ODE below picks it up when it pushes its
	  // state.
	  angle = (pi*Math.random());
	  xc = 0.2;
	  yc = 0.0;
	  T = 1.04;
	  w = (2.0*pi/T);
	  // The new ODE reads the current angle and t and replaces the earlier one in the ODE list.
	  _ODEi_evolution1 = new _ODE_evolution1();
  }
  
  /**
   * Calls initializeSolver on every registered ODE, so each one captures the current fields and is
   * marked for reinitialization.
   */
  public void _initializeSolvers() {
  		Iterator<EJSODE> _iter = _privateOdesList.values().iterator(); 
  		while(_iter.hasNext()) {
  			EJSODE _ode = _iter.next(); 
  			_ode.initializeSolver();
  		}
  }
  
 	public void _initializeModel() { 
 		__shouldBreak = false;
 		if(_isEnabled_initialization1) _initialization1();
		if(__shouldBreak) return;
		// Runs after the triangle coordinates are set, and is skipped if the initialization page
		// asked to break.
		_initializeSolvers();
	}

  /** Do the reset of the odes */
  public void _automaticResetSolvers() {
	_ODEi_evolution1.automaticResetSolver();
  }
  
  /** Do the reset of the odes */
  public void _resetSolvers() {
	_ODEi_evolution1.resetSolver();
  }
  public void _stepModel() {
  		__shouldBreak = false;
		// One ODE step per model step, taken only while the evolution page is enabled.
		if(_isEnabled_evolution1) _ODEi_evolution1.step();
  }

  public void _updateModel () {__shouldBreak = false;  }

	public void _freeMemory() { 
	  getSimulation().setEnded(); 
	  // After this, _stepModel and the solver-reset methods would find the ODE field null until a
	  // new reset.
	  x = null;
	  y = null;
	  clr = null;
	  _ODEi_evolution1 = null;
	  System.gc(); 
	}

	public void _method_for_playPauseButton_actionOn() {
		_play();
	}

	public void _method_for_playPauseButton_actionOff() {
		_pause();
	}

	public void _method_for_resetButton_action() {
		_reset();
	}

	public void _method_for_sliderT_dragaction() {
		// Only w changes; getRate reads it, so the next step already turns at the new speed. For
		// example, T = 2.08 gives w ≈ 3.02.
		w = (2.0*pi/T);
	}

	public double _method_for_sliderxc_maximum() {
		// With the default range this is 1 / 2 = 0.5.
		return (xmax/2.0);
	}

	public void _method_for_sliderxc_dragaction() {
		// Instead of moving the vertices here, asks the model to initialize again;
		// _initialization1 is where xc enters the coordinates.
		_initialize();
	}
}
