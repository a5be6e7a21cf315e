// Stand-in for the 2D drawing panel of the outside physics library: shows the world rectangle
// [xmin, xmax] x [ymin, ymax], with equal scales on both axes when square.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
  public double xmin = -1, xmax = 1, ymin = -1, ymax = 1;
  public boolean square;
  private final List<Element> elements = new ArrayList<Element>();

  public DrawingPanel2D() {
    setBackground(Color.white);
    setPreferredSize(new Dimension(300, 300));
  }

  public void addElement(Element element) { elements.add(element); }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    double scaleX = getWidth() / (xmax - xmin), scaleY = getHeight() / (ymax - ymin);
    if (square) scaleX = scaleY = Math.min(scaleX, scaleY);
    g.translate(getWidth() / 2.0, getHeight() / 2.0);
    g.scale(scaleX, -scaleY);
    g.translate(-(xmin + xmax) / 2, -(ymin + ymax) / 2);
    for (Element element : elements) element.draw(g);
    g.dispose();
  }
}
