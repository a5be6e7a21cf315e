// Stand-in for the view base class of the outside simulation library: it holds the view's named values,
// binds element properties to them and sends the user's changes to the model.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.RootPaneContainer;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlWindow;

public class EjsControl {
  private record Binding(ControlElement element, String property, String value) { }

  /** A value of the view */
  public static class Value {
    private final Object object;
    Value(Object object) { this.object = object; }
    public Object getObject() { return object; }
  }

  final Simulation simulation;
  final String windowName;
  private URL userCodebase;
  private boolean updateSimulation = true;
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, Object> values = new HashMap<String, Object>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private final List<Binding> bindings = new CopyOnWriteArrayList<Binding>();
  private final Set<String> listeners = new HashSet<String>();

  /** The window named here is not shown on its own: a host (applet or launcher) shows its content */
  public EjsControl(Simulation simulation, String windowName, Frame frame) {
    this.simulation = simulation;
    this.windowName = windowName;
  }

  public static void setDefaultScreen(int screen) { ControlWindow.setDefaultScreen(screen); }

  public void addTarget(String name, Object target) { targets.put(name, target); }
  /** The values are made by the first update() */
  public void initialize() { }
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }
  public void setUserCodebase(URL codebase) { userCodebase = codebase; }
  /** The elements have no menu */
  public void addElementsMenuEntries() { }
  public void addListener(String name) { listeners.add(name); }

  public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }
  public int getInt(String name) { return ((Number) values.get(name)).intValue(); }
  public Object getObject(String name) { return values.get(name); }
  public Value getValue(String name) { return new Value(values.get(name)); }

  public void setValue(String name, Object value) {
    values.put(name, value);
    for (Binding binding : bindings)
      if (binding.value.equals(name)) binding.element.apply(binding.property, value);
  }

  // Overridden by the view
  public void propagateValues() { }
  public void read(String name) { }
  public void blockVariable(String name) { }
  public void reset() { }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }
  public ControlElement getConfigurableElement(String name) { return elements.get(name); }

  public Component getComponent(String name) {
    Object object = elements.get(name).getObject();
    return (Component) (object instanceof RootPaneContainer ? ((RootPaneContainer) object).getContentPane() : object);
  }

  public void update() {
    propagateValues();
    for (Binding binding : bindings)
      if (binding.value.startsWith("%")) binding.element.apply(binding.property, invoke(binding.value));
    for (ControlElement element : elements.values()) element.update();
  }

  /** A value naming a view value or a %method()% is bound to it; any other is a constant */
  void bind(ControlElement element, String property, String value) {
    bindings.removeIf(binding -> binding.element == element && binding.property.equals(property));
    boolean computed = value.length() > 1 && value.startsWith("%") && value.endsWith("%");
    if (computed || values.containsKey(value)) bindings.add(new Binding(element, property, value));
    element.apply(property, computed ? invoke(value) : values.containsKey(value) ? values.get(value) : value);
  }

  void userChanged(ControlElement element, Object value, String action) {
    if (!updateSimulation) return;
    if (element.variable != null) {
      values.put(element.variable, value);
      if (listeners.contains(element.variable)) {
        blockVariable(element.variable);
        read(element.variable);
      }
    }
    invoke(element.actions.get(action));
    invoke(element.actions.get("_ejs_SecondAction_"));
  }

  /** Calls "target.method()" on the named target, or "method()" on the simulation */
  private Object invoke(String call) {
    if (call == null) return null;
    call = call.replace("%", "");
    int dot = call.indexOf('.'), parenthesis = call.indexOf('(');
    Object target = dot >= 0 ? targets.get(call.substring(0, dot)) : simulation;
    try {
      return target.getClass().getMethod(call.substring(dot + 1, parenthesis)).invoke(target);
    } catch (Exception exc) {
      exc.printStackTrace();
      return null;
    }
  }
}
