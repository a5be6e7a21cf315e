// Stand-in for the control elements of the outside simulation library: a named element of a view whose
// properties are constants, model variables or computed %_model.method()% values.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Container;
import java.util.HashMap;
import java.util.Map;

import org.colos.ejs.library.Simulation;

public abstract class ControlElement {
  protected Object object;
  EjsControl control;
  String name, variable, position;
  final Map<String, String> actions = new HashMap<String, String>();

  public Object getObject() { return object; }

  public ControlElement setProperty(String property, String value) {
    if ("parent".equals(property)) control.getElement(value).add(this);
    else if ("position".equals(property)) position = Character.toUpperCase(value.charAt(0)) + value.substring(1);
    else if (property.toLowerCase().contains("action")) actions.put(property, value);
    else {
      if ("variable".equals(property)) variable = value;
      control.bind(this, property, value);
    }
    return this;
  }

  /** Applies a property's value: the constant text, or the current value of its variable or method */
  protected abstract void apply(String property, Object value);

  /** Called at the end of each update of the view; elements that show model values need not redraw here */
  protected void update() { }

  /** Adds a child element's component at its position */
  protected void add(ControlElement child) { ((Container) object).add((Component) child.object, child.position); }

  /** A change the user made: the new value of the element's variable, then the named action */
  protected void userChanged(Object value, String action) { control.userChanged(this, value, action); }

  protected Simulation getSimulation() { return control.simulation; }

  /** True for the window a host shows instead (the window name the view was built with) */
  protected boolean isHosted() { return name.equals(control.windowName); }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  protected static boolean toBoolean(Object value) { return Boolean.TRUE.equals(value) || "true".equals(value); }
}
