// Stand-in for the polygon set of the outside physics library: polygon i has the vertices (x[i][k], y[i][k]).
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

public class Set extends Element {
  public int n;
  public double[][] x, y;
  public boolean closed;
  public Object[] fill;

  public void draw(Graphics2D g) {
    g.setStroke(new BasicStroke(0));
    for (int i = 0; x != null && i < n; i++) {
      Path2D.Double polygon = new Path2D.Double();
      polygon.moveTo(x[i][0], y[i][0]);
      for (int k = 1; k < x[i].length; k++) polygon.lineTo(x[i][k], y[i][k]);
      if (closed) {
        polygon.closePath();
        if (fill != null && fill[i] instanceof Color) {
          g.setColor((Color) fill[i]);
          g.fill(polygon);
        }
      }
      g.setColor(Color.black);
      g.draw(polygon);
    }
  }
}
