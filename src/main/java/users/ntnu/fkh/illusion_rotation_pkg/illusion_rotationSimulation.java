/*
 * Connects the model to its view and drives the start-up sequence. The constructor stores itself
 * and a new view in the model, sets a frame rate of 25 and one step per display, resets and turns
 * on autoplay in an order that depends on the verbose flag, and then picks a locale. It also lists
 * the model's single window, sets properties of the view elements, and upgrades the eMersion setup
 * to a Moodle connection when the applet provides the required parameters.
 */
package users.ntnu.fkh.illusion_rotation_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

class illusion_rotationSimulation extends Simulation {

	// No need to edit this class
	
	public illusion_rotationSimulation(illusion_rotation _model, String _simulationFile,Frame _frame, URL _codeBase, boolean _verbose) {
		videoUtil = new VideoUtil();
		try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch(Exception _exc) { setUnderEjs(false); }
		setCodebase(_codeBase);
		setModel (_model);
		_model._simulation = this;
		// The view is stored in the model before setView runs, so the model's _view is set by the
		// time the view is registered.
		setView (_model._view = new illusion_rotationView(this,_simulationFile,_frame));
		if( _model._isApplet () )  _model._getApplet().captureWindow(_model,"drawingFrame");
		setFPS (25);
		setStepsPerDisplay (_model._getPreferredStepsPerDisplay());
		// In verbose mode autoplay is turned on before the reset; otherwise the reset runs first.
		if(_verbose) {
			setAutoplay (true);
			reset ();
		} else {
			reset ();
			setAutoplay (true);
		}
		// Must run after the reset, so the description reflects the reset state.
		recreateDescriptionPanel (); // after the reset 
		// An applet "locale" parameter takes priority; otherwise the current locale is applied
		// again.
		if(_model._getApplet ()!=null && _model._getApplet ().getParameter ("locale")!=null)
			setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet ().getParameter ("locale")),false);
		else setLocaleItem(getLocaleItem(),false);
	}
	
	/**
	 * List all windows of this model
	 */
	public List<String> getWindowsList() {
		List<String> _list = new ArrayList<String>();
		_list.add("drawingFrame");
		return _list;
	}
	
	/** Returns the name of the main window */
	public String getMainWindow() { return "drawingFrame"; }
	

	/**
	 * Specifies the keys used to translate some of the variables to the view
	 */
	protected void setViewLocale() {
 		// setProperty returns the element, so calls can be chained; elements without properties
 		// are only looked up.
 		getView().getConfigurableElement("drawingFrame").setProperty("title", "Frame").setProperty("size", "601,497");
		getView().getConfigurableElement("drawingPanel"); 
		getView().getConfigurableElement("group"); 
		getView().getConfigurableElement("polygonSet"); 
		getView().getConfigurableElement("panel"); 
		getView().getConfigurableElement("buttonsPanel"); 
		getView().getConfigurableElement("playPauseButton").setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"); 
		getView().getConfigurableElement("resetButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif"); 
		getView().getConfigurableElement("panel2"); 
		getView().getConfigurableElement("sliderT").setProperty("format", "T=0.000000"); 
		getView().getConfigurableElement("sliderxc").setProperty("format", "xc=0.000"); 
 		// The element properties are set before the superclass handles the rest of the locale
 		// setup.
 		super.setViewLocale();
	}


	/**
	 * Perform a conditional initialization to be used in applets published from eMersion
	 * @return null if no initialization took place
	 */
	public LauncherApplet initEmersion() {
		LauncherApplet _applet = super.initEmersion();
		if(_applet!=null) {
			// Now check if we are Moodle
			if( (_applet.getParameter ("moodle_upload_file")!=null) && (_applet.getParameter ("ejsapp_id")!=null) &&
		        (_applet.getParameter ("user_id")!=null) && (_applet.getParameter ("context_id")!=null) && 
		        (_applet.getParameter ("language")!=null) && (_applet.getParameter ("username")!=null) ) {
		        eMersion = new MoodleConnection(_applet,this);
			}
		}
		return _applet;
	}	


}
