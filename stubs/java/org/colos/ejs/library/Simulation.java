// Stand-in for the simulation base class of the outside simulation library: a Swing timer that steps
// the model and updates its view at a given number of frames per second.
package org.colos.ejs.library;

import java.net.URL;

import javax.swing.Timer;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

public abstract class Simulation {
  private static String pathToLibrary;
  protected VideoUtil videoUtil;
  public Object eMersion;
  private Model model;
  private View view;
  private URL codebase;
  private boolean underEjs, autoplay, ended;
  private int stepsPerDisplay = 1;
  private LocaleItem localeItem = LocaleItem.getDefaultItem();
  private final Timer timer = new Timer(40, e -> step());

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  /** The library's texts for the given key */
  public static String getEjsString(String key) {
    if ("ODEError.Continue".equals(key))
      return "The ODE solver failed to advance. Ignore further errors (Yes), go on (No) or pause (Cancel)?";
    return key;
  }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
  public void setCodebase(URL codebase) { this.codebase = codebase; }
  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public View getView() { return view; }
  public void setFPS(int fps) { timer.setDelay(1000 / fps); timer.setInitialDelay(1000 / fps); }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }
  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !timer.isRunning(); }
  public void play() { if (!ended) timer.start(); }
  public void pause() { timer.stop(); }

  private void step() {
    for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
    updateAfterModelAction();
  }

  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    model._initializeModel();
    if (autoplay) play();
    updateAfterModelAction();
  }

  public void initialize() {
    model._initializeModel();
    updateAfterModelAction();
  }

  /** Runs after every change the model makes, so the view shows it */
  public void updateAfterModelAction() {
    if (ended) return;
    model._updateModel();
    view.update();
  }

  /** The description pages are not shown in a panel of their own, so there is nothing to rebuild */
  public void recreateDescriptionPanel() { }

  public LocaleItem getLocaleItem() { return localeItem; }

  /** Sets the locale (an unknown one, null, keeps the current) and applies the view's texts for it */
  public void setLocaleItem(LocaleItem item, boolean notUsed) {
    if (item != null) localeItem = item;
    setViewLocale();
  }

  protected void setViewLocale() { }

  /** The model's own arguments are read in its _common_initialization(); none is left for here */
  public void processArguments(String[] arguments) { }

  /** The applet the model runs in, or null */
  public LauncherApplet initEmersion() { return model._getApplet(); }

  /** Ends the simulation for good */
  public void onExit() {
    setEnded();
    model._freeMemory();
  }

  public void setEnded() {
    ended = true;
    timer.stop();
  }
}
