// Stand-in for the panel element of the outside simulation library.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();

  public ControlPanel() { object = panel; }

  /** The layouts "border", "HBOX" and "VBOX" */
  static void setLayout(Container container, String layout) {
    // Other layout names leave the layout unchanged here; the library also knows flow and grid
    // layouts.
    if ("border".equals(layout)) container.setLayout(new BorderLayout());
    else if ("HBOX".equals(layout)) container.setLayout(new BoxLayout(container, BoxLayout.X_AXIS));
    else if ("VBOX".equals(layout)) container.setLayout(new BoxLayout(container, BoxLayout.Y_AXIS));
  }

  protected void apply(String property, Object value) {
    if ("layout".equals(property)) setLayout(panel, value.toString());
    else if ("borderType".equals(property) && "LOWERED_ETCHED".equals(value))
      panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
  }
}
