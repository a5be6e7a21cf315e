// Stand-in for the slider of the outside simulation library: a JSlider over doubles that shows its
// value in its format. Its listeners hear only the changes a user makes.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

public class JSliderDouble extends JSlider {
  private static final int TICKS = 1000;
  private double minimum, maximum = 1, value;
  private final TitledBorder border = BorderFactory.createTitledBorder("");
  private DecimalFormat format;
  private boolean setting;

  public JSliderDouble() {
    super(0, TICKS, 0);
    setBorder(border);
  }

  public double getDoubleValue() { return value; }
  public void setDoubleValue(double value) { this.value = value; showValue(); }
  public void setDoubleMinimum(double minimum) { this.minimum = minimum; showValue(); }
  public void setDoubleMaximum(double maximum) { this.maximum = maximum; showValue(); }
  public void setFormat(String pattern) { format = new DecimalFormat(pattern); showValue(); }

  private void showValue() {
    setting = true;
    setValue((int) Math.round((value - minimum) / (maximum - minimum) * TICKS));
    setting = false;
    showText();
  }

  private void showText() {
    if (format != null) border.setTitle(format.format(value));
    repaint();
  }

  protected void fireStateChanged() {
    if (setting) return;
    value = minimum + getValue() * (maximum - minimum) / TICKS;
    showText();
    super.fireStateChanged();
  }
}
