// Stand-in for the view interface of the outside simulation library: what a simulation calls on its view.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  /** Puts the elements' constant properties back */
  void reset();
  /** Sends the model's values to the elements and redraws them */
  void update();
  /** The element's component; for a window, its content pane */
  Component getComponent(String name);
  ControlElement getConfigurableElement(String name);
}
