/*
 * Builds the Swing window for a rotation-illusion simulation and keeps its widgets and the model's
 * fields in sync in both directions. The constructor links itself to the model, builds every
 * control element on the Swing event thread and then registers a listener for each of the 26 model
 * variables. When a widget changes a variable, read(String) copies that one value into the model
 * and unblocks it. propagateValues() pushes model values back to the widgets, skipping any
 * variable that blockVariable(String) has marked as blocked. reset() re-applies the fixed widget
 * properties and clears every block before handing over to the superclass.
 */
package users.ntnu.fkh.illusion_rotation_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlGroup2D;
import org.colos.ejs.library.control.drawing2d.ControlPolygonSet2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Group;
import org.opensourcephysics.drawing2d.Set;

/**
 * Subclasses the library's control container and implements View, so the simulation can call read,
 * propagateValues, blockVariable and reset on it. The public fields hold the Swing objects created
 * in createControl and are null until that method has run.
 */
class illusion_rotationView extends EjsControl implements View
							 /** DO NOT MODIFY THIS CODE! (unless you know what you are doing...)
							 * The "view" of an Easy Java Simulations model: the control elements and their synchronization with the model variables.
							 */							 
{
  /**
   * Set once in the constructor; read() writes into the model's public fields and
   * propagateValues() reads them, so both depend on these two references being set.
   */
  private illusion_rotationSimulation _simulation = null;
  private illusion_rotation _model = null;

  /**
   * Widget references filled by createControl from each element's getObject(); their indentation
   * follows the parent-child nesting set up there.
   */
  public Component drawingFrame;
  public   DrawingPanel2D   drawingPanel;
  public     Group              group;
  public       Set                polygonSet;
  public JPanel panel;
  public   JPanel              buttonsPanel;
  public     JButton            playPauseButton;
  public     JButton            resetButton;
  public   JPanel              panel2;
  public     JSliderDouble      sliderT;
  public     JSliderDouble      sliderxc;

/** DON'T EDIT THE FOLLOWING CODE BLOCK for variable declarations (unless you know what you are doing...) */
  private boolean __range_canBeChanged__ = true;
  /**
   * One flag per model variable; false means blockVariable has held it, so propagateValues will
   * not overwrite the widget value. Each flag goes back to true when read receives that name or
   * when reset runs.
   */
  private boolean __xmin_canBeChanged__ = true;
  private boolean __xmax_canBeChanged__ = true;
  private boolean __ymin_canBeChanged__ = true;
  private boolean __ymax_canBeChanged__ = true;
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __size_canBeChanged__ = true;
  private boolean __pi_canBeChanged__ = true;
  private boolean __n_canBeChanged__ = true;
  private boolean __c0_canBeChanged__ = true;
  private boolean __dc_canBeChanged__ = true;
  private boolean __c_canBeChanged__ = true;
  private boolean __L_canBeChanged__ = true;
  private boolean __sc_canBeChanged__ = true;
  private boolean __cs_canBeChanged__ = true;
  private boolean __x_canBeChanged__ = true;
  private boolean __y_canBeChanged__ = true;
  private boolean __clr_canBeChanged__ = true;
  private boolean __black_canBeChanged__ = true;
  private boolean __white_canBeChanged__ = true;
  private boolean __angle_canBeChanged__ = true;
  private boolean __xc_canBeChanged__ = true;
  private boolean __yc_canBeChanged__ = true;
  private boolean __T_canBeChanged__ = true;
  private boolean __w_canBeChanged__ = true;

  public illusion_rotationView(illusion_rotationSimulation _simulation, String _name, Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    // The model's _view is set before _resetModel() and initialize() are called, so model code
    // that runs during them can already reach this view.
    _model = (illusion_rotation) _simulation.getModel();
    _model._view = this;
    addTarget("_simulation",this._simulation);
    addTarget("_model",this._model);
    // The model is reset before the first update(), so the view starts from the model's reset
    // values.
    _model._resetModel();
    initialize();
    // Stays off until after the second update() below, so early updates change only the view and
    // are not written back into the simulation.
    setUpdateSimulation(false);  // avoid update problems on initialization
    // Tries to use the jnlp.codebase system property as the base for loading resources; any
    // exception, including a missing or malformed property, is silently ignored and no codebase is
    // set.
    try {      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));    }    catch(Exception exc) {/** ignore */}
    update(); // updates only elements/variables of the view
    // createControl builds Swing components, so it runs directly when already on the event thread
    // and otherwise through invokeAndWait. Blocking here guarantees that the elements exist before
    // the menu entries and the second update() below need them.
    if (SwingUtilities.isEventDispatchThread())  createControl();
    else {
      try {
          SwingUtilities.invokeAndWait(new Runnable() {  public void run() { createControl(); }});
      }
      catch (InvocationTargetException e1) { e1.printStackTrace();   }
      catch (InterruptedException e1) { e1.printStackTrace();  }
    }
    // Must follow createControl, because the menu entries are built from the control elements.
    addElementsMenuEntries(); // needs control elements
    update(); // needs control. updates both elements/vars of view & simulation
    // From here on, changes in the view are synchronized with the model.
    setUpdateSimulation(true); // ok, go on with synch between view & model
    // These names must match those tested in read, propagateValues and blockVariable; a variable
    // with no listener here would never reach read(String).
    addListener("range");
    addListener("xmin");
    addListener("xmax");
    addListener("ymin");
    addListener("ymax");
    addListener("t");
    addListener("dt");
    addListener("size");
    addListener("pi");
    addListener("n");
    addListener("c0");
    addListener("dc");
    addListener("c");
    addListener("L");
    addListener("sc");
    addListener("cs");
    addListener("x");
    addListener("y");
    addListener("clr");
    addListener("black");
    addListener("white");
    addListener("angle");
    addListener("xc");
    addListener("yc");
    addListener("T");
    addListener("w");
  }
    
  /**
   * Left empty because changes arrive one variable at a time through read(String).
   */
  public void read() {}
  public void read(String _name) /** Changed value is sent to the model */
{
    // Each name is tested in its own if statement; a name that matches none of them changes
    // nothing. After a value is copied into the model, the matching flag is set back to true so
    // later propagateValues calls can update that variable again.
    if ("range".equals(_name))_model.range = getDouble("range");
    if ("range".equals(_name)) __range_canBeChanged__ = true;
    if ("xmin".equals(_name))_model.xmin = getDouble("xmin");
    if ("xmin".equals(_name)) __xmin_canBeChanged__ = true;
    if ("xmax".equals(_name))_model.xmax = getDouble("xmax");
    if ("xmax".equals(_name)) __xmax_canBeChanged__ = true;
    if ("ymin".equals(_name))_model.ymin = getDouble("ymin");
    if ("ymin".equals(_name)) __ymin_canBeChanged__ = true;
    if ("ymax".equals(_name))_model.ymax = getDouble("ymax");
    if ("ymax".equals(_name)) __ymax_canBeChanged__ = true;
    if ("t".equals(_name))_model.t = getDouble("t");
    if ("t".equals(_name)) __t_canBeChanged__ = true;
    if ("dt".equals(_name))_model.dt = getDouble("dt");
    if ("dt".equals(_name)) __dt_canBeChanged__ = true;
    if ("size".equals(_name))_model.size = getDouble("size");
    if ("size".equals(_name)) __size_canBeChanged__ = true;
    if ("pi".equals(_name))_model.pi = getDouble("pi");
    if ("pi".equals(_name)) __pi_canBeChanged__ = true;
    // n is the only variable read with getInt; every other scalar is read with getDouble or
    // getObject.
    if ("n".equals(_name))_model.n = getInt("n");
    if ("n".equals(_name)) __n_canBeChanged__ = true;
    if ("c0".equals(_name))_model.c0 = getDouble("c0");
    if ("c0".equals(_name)) __c0_canBeChanged__ = true;
    if ("dc".equals(_name))_model.dc = getDouble("dc");
    if ("dc".equals(_name)) __dc_canBeChanged__ = true;
    if ("c".equals(_name))_model.c = getDouble("c");
    if ("c".equals(_name)) __c_canBeChanged__ = true;
    if ("L".equals(_name))_model.L = getDouble("L");
    if ("L".equals(_name)) __L_canBeChanged__ = true;
    if ("sc".equals(_name))_model.sc = getDouble("sc");
    if ("sc".equals(_name)) __sc_canBeChanged__ = true;
    if ("cs".equals(_name))_model.cs = getDouble("cs");
    if ("cs".equals(_name)) __cs_canBeChanged__ = true;
    if ("x".equals(_name)) {
      // The view value is copied element by element into the model's existing array instead of
      // replacing it, so the model keeps the same array object. Copying stops at the shorter
      // length in each dimension. For example, a 3x4 view array copied into a 2x5 model array
      // fills rows 0 and 1, columns 0 to 3, and leaves model column 4 unchanged.
      double [][] __array = (double [][]) getValue("x").getObject();
      int __length = __array.length;  // Careful ... __array (and _model.x) could be a multidimensional array!
      if (__length > _model.x.length)
            __length = _model.x.length;
      for (int __index = 0;__index<__length;__index++) {
        int __length2 = __array[__index].length;  
        if (__length2 > _model.x[__index].length)
              __length2 = _model.x[__index].length;
        for (int __index2 = 0;__index2<__length2;__index2++)
          _model.x[__index][__index2]=__array[__index][__index2];
      };
    };
    if ("x".equals(_name)) __x_canBeChanged__ = true;
    if ("y".equals(_name)) {
      // Same clipped copy as for x, applied to the y coordinate array.
      double [][] __array = (double [][]) getValue("y").getObject();
      int __length = __array.length;  // Careful ... __array (and _model.y) could be a multidimensional array!
      if (__length > _model.y.length)
            __length = _model.y.length;
      for (int __index = 0;__index<__length;__index++) {
        int __length2 = __array[__index].length;  
        if (__length2 > _model.y[__index].length)
              __length2 = _model.y[__index].length;
        for (int __index2 = 0;__index2<__length2;__index2++)
          _model.y[__index][__index2]=__array[__index][__index2];
      };
    };
    if ("y".equals(_name)) __y_canBeChanged__ = true;
    if ("clr".equals(_name)) {
      // clr is one-dimensional, so only the outer length is clipped; extra entries on either side
      // are ignored.
      Object [] __array = (Object []) getValue("clr").getObject();
      int __length = __array.length;  // Careful ... __array (and _model.clr) could be a multidimensional array!
      if (__length > _model.clr.length)
            __length = _model.clr.length;
      for (int __index = 0;__index<__length;__index++) {
        _model.clr[__index]=__array[__index];
      };
    };
    if ("clr".equals(_name)) __clr_canBeChanged__ = true;
    // black and white are taken as plain objects with no type conversion.
    if ("black".equals(_name))_model.black = getObject("black");
    if ("black".equals(_name)) __black_canBeChanged__ = true;
    if ("white".equals(_name))_model.white = getObject("white");
    if ("white".equals(_name)) __white_canBeChanged__ = true;
    if ("angle".equals(_name))_model.angle = getDouble("angle");
    if ("angle".equals(_name)) __angle_canBeChanged__ = true;
    if ("xc".equals(_name))_model.xc = getDouble("xc");
    if ("xc".equals(_name)) __xc_canBeChanged__ = true;
    if ("yc".equals(_name))_model.yc = getDouble("yc");
    if ("yc".equals(_name)) __yc_canBeChanged__ = true;
    if ("T".equals(_name))_model.T = getDouble("T");
    if ("T".equals(_name)) __T_canBeChanged__ = true;
    if ("w".equals(_name))_model.w = getDouble("w");
    if ("w".equals(_name)) __w_canBeChanged__ = true;
  }
  
  /**
   * Called to copy model state into the widgets. Each variable is written only while its flag is
   * true, so a value blocked through blockVariable keeps what the widget shows.
   */
  public void propagateValues() {
	// The play and pause state is pushed on every call with no flag check; playPauseButton is
	// bound to _isPaused, so its icon follows the simulation state.
	setValue("_isPlaying",_simulation.isPlaying());
	setValue("_isPaused",_simulation.isPaused());
	if (__range_canBeChanged__) setValue("range",_model.range);
	if (__xmin_canBeChanged__) setValue("xmin",_model.xmin);
	if (__xmax_canBeChanged__) setValue("xmax",_model.xmax);
	if (__ymin_canBeChanged__) setValue("ymin",_model.ymin);
	if (__ymax_canBeChanged__) setValue("ymax",_model.ymax);
	if (__t_canBeChanged__) setValue("t",_model.t);
	if (__dt_canBeChanged__) setValue("dt",_model.dt);
	if (__size_canBeChanged__) setValue("size",_model.size);
	if (__pi_canBeChanged__) setValue("pi",_model.pi);
	if (__n_canBeChanged__) setValue("n",_model.n);
	if (__c0_canBeChanged__) setValue("c0",_model.c0);
	if (__dc_canBeChanged__) setValue("dc",_model.dc);
	if (__c_canBeChanged__) setValue("c",_model.c);
	if (__L_canBeChanged__) setValue("L",_model.L);
	if (__sc_canBeChanged__) setValue("sc",_model.sc);
	if (__cs_canBeChanged__) setValue("cs",_model.cs);
	// Whole arrays are passed by reference to setValue; whether the element copies them is decided
	// by the library.
	if (__x_canBeChanged__) setValue("x",_model.x);
	if (__y_canBeChanged__) setValue("y",_model.y);
	if (__clr_canBeChanged__) setValue("clr",_model.clr);
	if (__black_canBeChanged__) setValue("black",_model.black);
	if (__white_canBeChanged__) setValue("white",_model.white);
	if (__angle_canBeChanged__) setValue("angle",_model.angle);
	if (__xc_canBeChanged__) setValue("xc",_model.xc);
	if (__yc_canBeChanged__) setValue("yc",_model.yc);
	if (__T_canBeChanged__) setValue("T",_model.T);
	if (__w_canBeChanged__) setValue("w",_model.w);
  };

  /**
   * Marks one variable so that propagateValues stops overwriting it. The block lasts until
   * read(name) or reset() sets the flag back to true; unknown names are ignored.
   */
  public void blockVariable(String _name) {
    if ("range".equals(_name)) __range_canBeChanged__ = false;
    if ("xmin".equals(_name)) __xmin_canBeChanged__ = false;
    if ("xmax".equals(_name)) __xmax_canBeChanged__ = false;
    if ("ymin".equals(_name)) __ymin_canBeChanged__ = false;
    if ("ymax".equals(_name)) __ymax_canBeChanged__ = false;
    if ("t".equals(_name)) __t_canBeChanged__ = false;
    if ("dt".equals(_name)) __dt_canBeChanged__ = false;
    if ("size".equals(_name)) __size_canBeChanged__ = false;
    if ("pi".equals(_name)) __pi_canBeChanged__ = false;
    if ("n".equals(_name)) __n_canBeChanged__ = false;
    if ("c0".equals(_name)) __c0_canBeChanged__ = false;
    if ("dc".equals(_name)) __dc_canBeChanged__ = false;
    if ("c".equals(_name)) __c_canBeChanged__ = false;
    if ("L".equals(_name)) __L_canBeChanged__ = false;
    if ("sc".equals(_name)) __sc_canBeChanged__ = false;
    if ("cs".equals(_name)) __cs_canBeChanged__ = false;
    if ("x".equals(_name)) __x_canBeChanged__ = false;
    if ("y".equals(_name)) __y_canBeChanged__ = false;
    if ("clr".equals(_name)) __clr_canBeChanged__ = false;
    if ("black".equals(_name)) __black_canBeChanged__ = false;
    if ("white".equals(_name)) __white_canBeChanged__ = false;
    if ("angle".equals(_name)) __angle_canBeChanged__ = false;
    if ("xc".equals(_name)) __xc_canBeChanged__ = false;
    if ("yc".equals(_name)) __yc_canBeChanged__ = false;
    if ("T".equals(_name)) __T_canBeChanged__ = false;
    if ("w".equals(_name)) __w_canBeChanged__ = false;
  }

  /**
   * Builds the element tree in an order where each element's parent is added before it. Property
   * strings such as "xmin" or "angle" name model variables, which binds those properties to them.
   * Every element carries "updateAfterModelAction()" as its second action.
   */
  private void createControl() {
    // A hidden 100x100 frame registered under this name; it is never made visible here.
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    drawingFrame = (Component) addElement(new ControlFrame(),"drawingFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("waitForReset","true").setProperty("title","Frame").setProperty("layout","border").setProperty("visible","true").setProperty("size","601,497").getObject();
    // Autoscaling is off, so the visible area is fixed by the model variables xmin, xmax, ymin and
    // ymax, and square keeps both axes at the same scale.
    drawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"drawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","drawingFrame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("square","true").getObject();
    // The group's transformation is bound to the model variable angle, so every polygon in the set
    // below is transformed together whenever angle changes.
    group = (Group) addElement(new ControlGroup2D(),"group").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("transformation","angle").getObject();
    // Draws n closed polygons whose coordinates come from the matching entries of the x and y
    // arrays and whose fill colors come from clr; these arrays are the ones read() copies element
    // by element.
    polygonSet = (Set) addElement(new ControlPolygonSet2D(),"polygonSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","group").setProperty("numberOfElements","n").setProperty("xData","x").setProperty("yData","y").setProperty("closed","true").setProperty("fillColor","clr").getObject();
    panel = (JPanel) addElement(new ControlPanel(),"panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","drawingFrame").setProperty("layout","border").getObject();
    buttonsPanel = (JPanel) addElement(new ControlPanel(),"buttonsPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","panel").setProperty("layout","VBOX").setProperty("borderType","LOWERED_ETCHED").getObject();
    // A two-state button bound to _isPaused: when paused it shows the play image and runs the
    // actionOn model method, otherwise it shows the pause image and runs actionOff.
    playPauseButton = (JButton) addElement(new ControlTwoStateButton(),"playPauseButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("variable","_isPaused").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("actionOn","_model._method_for_playPauseButton_actionOn()").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif").setProperty("actionOff","_model._method_for_playPauseButton_actionOff()").getObject();
    resetButton = (JButton) addElement(new ControlButton(),"resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("action","_model._method_for_resetButton_action()").getObject();
    // panel is split into buttonsPanel on the east side (vertical box) and panel2 in the center
    // (horizontal box) holding the two sliders.
    panel2 = (JPanel) addElement(new ControlPanel(),"panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","panel").setProperty("layout","HBOX").getObject();
    // The slider writes T within 0.1 to 3.0 and calls the model's drag method while it is being
    // dragged; the format sets how the value is shown.
    sliderT = (JSliderDouble) addElement(new ControlSlider(),"sliderT").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel2").setProperty("variable","T").setProperty("minimum","0.1").setProperty("maximum","3.0").setProperty("format","T=0.000000").setProperty("dragaction","_model._method_for_sliderT_dragaction()").getObject();
    // Unlike the fixed bounds of sliderT, the maximum is wrapped in percent signs, so it is taken
    // from the model method named there instead of a constant.
    sliderxc = (JSliderDouble) addElement(new ControlSlider(),"sliderxc").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel2").setProperty("variable","xc").setProperty("minimum","0.0").setProperty("maximum","%_model._method_for_sliderxc_maximum()%").setProperty("format","xc=0.000").setProperty("dragaction","_model._method_for_sliderxc_dragaction()").getObject();
   }

   /**
    * Re-applies the constant properties given in createControl. Properties bound to variables, and
    * the sliderxc maximum, are not set again here. Calls with no setProperty only look up the
    * element and change nothing.
    */
   public void reset() {
      getElement("drawingFrame").setProperty("title","Frame").setProperty("visible","true");
      getElement("drawingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true");
      getElement("group");
      getElement("polygonSet").setProperty("closed","true");
      getElement("panel");
      getElement("buttonsPanel").setProperty("borderType","LOWERED_ETCHED");
      getElement("playPauseButton").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
      getElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");
      getElement("panel2");
      getElement("sliderT").setProperty("minimum","0.1").setProperty("maximum","3.0").setProperty("format","T=0.000000");
      getElement("sliderxc").setProperty("minimum","0.0").setProperty("format","xc=0.000");
    // Every block is lifted so the next propagateValues pushes every model value; super.reset()
    // runs only after this.
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __pi_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __c0_canBeChanged__ = true;
    __dc_canBeChanged__ = true;
    __c_canBeChanged__ = true;
    __L_canBeChanged__ = true;
    __sc_canBeChanged__ = true;
    __cs_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __clr_canBeChanged__ = true;
    __black_canBeChanged__ = true;
    __white_canBeChanged__ = true;
    __angle_canBeChanged__ = true;
    __xc_canBeChanged__ = true;
    __yc_canBeChanged__ = true;
    __T_canBeChanged__ = true;
    __w_canBeChanged__ = true;
    super.reset();
  }

}
