// Stand-in for the 2D polygon set element of the outside simulation library.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Set;

public class ControlPolygonSet2D extends ControlElement {
  private final Set set = new Set();

  public ControlPolygonSet2D() { object = set; }

  protected void apply(String property, Object value) {
    // Other properties, which the library's set also takes, are ignored here.
    switch (property) {
      case "numberOfElements": set.n = (int) toDouble(value); break;
      case "xData": set.x = (double[][]) value; break;
      case "yData": set.y = (double[][]) value; break;
      case "closed": set.closed = toBoolean(value); break;
      case "fillColor": set.fill = (Object[]) value; break;
    }
  }
}
