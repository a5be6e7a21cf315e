// Stand-in for the group of the outside physics library: its children, turned by angle radians about the origin.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class Group extends Element {
  public double angle;
  private final List<Element> children = new ArrayList<Element>();

  public void add(Element child) { children.add(child); }

  public void draw(Graphics2D g) {
    Graphics2D turned = (Graphics2D) g.create();
    turned.rotate(angle);
    for (Element child : children) child.draw(turned);
    turned.dispose();
  }
}
