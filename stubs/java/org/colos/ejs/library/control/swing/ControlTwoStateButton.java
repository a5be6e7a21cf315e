// Stand-in for the two-state button element of the outside simulation library: while its variable is
// true it shows imageOn and a click runs actionOn; while false, imageOff and actionOff.
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private Icon imageOn, imageOff;
  private boolean on;

  public ControlTwoStateButton() {
    object = button;
    button.addActionListener(event -> userChanged(!on, on ? "actionOn" : "actionOff"));
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": on = toBoolean(value); break;
      case "imageOn": imageOn = ResourceLoader.getImageIcon(value.toString()); break;
      case "imageOff": imageOff = ResourceLoader.getImageIcon(value.toString()); break;
    }
    button.setIcon(on ? imageOn : imageOff);
  }
}
