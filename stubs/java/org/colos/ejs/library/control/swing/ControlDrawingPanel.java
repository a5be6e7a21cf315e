// Stand-in for the drawing panel element of the outside simulation library.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  public ControlDrawingPanel() { object = panel; }

  protected void add(ControlElement child) { panel.addElement((Element) child.getObject()); }

  protected void apply(String property, Object value) {
    switch (property) {
      case "minimumX": panel.xmin = toDouble(value); break;
      case "maximumX": panel.xmax = toDouble(value); break;
      case "minimumY": panel.ymin = toDouble(value); break;
      case "maximumY": panel.ymax = toDouble(value); break;
      case "square": panel.square = toBoolean(value); break;
      // autoscaleX and autoscaleY: the panel always shows the given limits
    }
  }

  /** The drawing follows the model's values at each update */
  protected void update() { panel.repaint(); }
}
