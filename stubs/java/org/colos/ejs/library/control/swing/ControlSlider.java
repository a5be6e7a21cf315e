// Stand-in for the slider element of the outside simulation library: its dragaction runs at each
// change the user makes.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();

  public ControlSlider() {
    object = slider;
    slider.addChangeListener(event -> userChanged(slider.getDoubleValue(), "dragaction"));
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": slider.setDoubleValue(toDouble(value)); break;
      case "minimum": slider.setDoubleMinimum(toDouble(value)); break;
      case "maximum": slider.setDoubleMaximum(toDouble(value)); break;
      case "format": slider.setFormat(value.toString()); break;
    }
  }
}
