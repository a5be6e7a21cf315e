// Stand-in for the 2D group element of the outside simulation library: its transformation is a
// rotation, in radians about the origin, applied to its children.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.Group;

public class ControlGroup2D extends ControlElement {
  private final Group group = new Group();

  public ControlGroup2D() { object = group; }

  protected void add(ControlElement child) { group.add((Element) child.getObject()); }

  protected void apply(String property, Object value) {
    if ("transformation".equals(property)) group.angle = toDouble(value);
  }
}
