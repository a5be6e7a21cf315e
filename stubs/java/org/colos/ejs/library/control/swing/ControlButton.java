// Stand-in for the button element of the outside simulation library.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    object = button;
    button.addActionListener(event -> userChanged(null, "action"));
  }

  protected void apply(String property, Object value) {
    // This stub ignores text, unlike the library's button.
    if ("image".equals(property)) button.setIcon(ResourceLoader.getImageIcon(value.toString()));
  }
}
