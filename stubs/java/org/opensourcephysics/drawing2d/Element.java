// Stand-in for the drawable elements of the outside physics library: drawn in world coordinates.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

public abstract class Element {
  /** Draws on a graphics whose transform maps world coordinates to pixels */
  public abstract void draw(Graphics2D g);
}
