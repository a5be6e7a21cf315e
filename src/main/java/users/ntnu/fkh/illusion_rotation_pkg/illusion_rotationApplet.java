package users.ntnu.fkh.illusion_rotation_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Applet entry point. It only wires the applet to a new illusion_rotation model.
 */
public class illusion_rotationApplet extends LauncherApplet {

	// No need to edit this class, modify illusion_rotation instead

	static { // customize the default behavior of the environment
		// Runs before any instance exists, so the optional tools are never loaded.
		OSPRuntime.loadTranslatorTool = false;
		OSPRuntime.loadVideoTool = false;
		OSPRuntime.loadDataTool = false;
		OSPRuntime.loadExportTool = false;
	}
	
	/** Applet initialization */
	public void init() {
		super.init(); // always include to initialize the library
		ResourceLoader.addAppletSearchPath ("/users/ntnu/fkh/");
		ResourceLoader.addSearchPath(getCodeBase()+"users/ntnu/fkh/");
		ResourceLoader.addSearchPath("users/ntnu/fkh/");
		// With a parent frame, "drawingFrame" and that frame go to the view; otherwise both are
		// null.
		if(getParentFrame()!=null) {
			_model = new illusion_rotation("drawingFrame",getParentFrame(),getCodeBase(),this,null,true);
			_simulation = _model._getSimulation ();
			_view = _model._getView ();
		} else {
			_model = new illusion_rotation(null,null,getCodeBase(),this,null,true);
			_simulation = _model._getSimulation ();
			_view = _model._getView ();
		}
		// Returns null unless the applet was published from eMersion.
		_simulation.initEmersion (); // conditional initialization for eMersion 
		
	}
	
	/** 
	 * Applet reset 
	 * 	If overwritten, the new method should call the reset  method of the parent
	 */
	public void _reset() { _model._reset(); }
	
	/** 
	 * Applet initialize 
	 * 	If overwritten, the new method should call the initialize  method of the parent
	 */
	public void _initialize() { _model._initialize(); }
	
	/** Applet stop */
	public void stop() {
		// Stopping the applet ends the simulation.
		_model.getSimulation().onExit();
	}

} // end of the Applet
