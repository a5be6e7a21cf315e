// Stand-in for the applet base class of the outside simulation library.
package org.colos.ejs.library;

import java.awt.Frame;
import java.awt.Window;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlWindow;

@SuppressWarnings({ "deprecation", "removal" })
public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The applet needs nothing beyond what its host gives it */
  public void init() { }

  /** The frame this applet sits in, or null */
  public Frame getParentFrame() {
    Window window = SwingUtilities.getWindowAncestor(this);
    return window instanceof Frame ? (Frame) window : null;
  }

  /** Shows the content of the model's window inside this applet instead of as a window of its own */
  public void captureWindow(Model model, String windowName) {
    ((ControlWindow) model._getView().getConfigurableElement(windowName)).capture();
    getContentPane().add(model._getView().getComponent(windowName));
    validate();
  }

  public void _reset() { _simulation.reset(); }
  public void _initialize() { _simulation.initialize(); }
}
