/* Stand-in for EJS's org.colos.ejs.library.control.EjsControl: the base of a generated view.
 * It keeps the table of the model's variables and the elements linked to them by name, and runs
 * the method strings that elements hold: "target.method()" for a target given to addTarget,
 * "method()" or "method(\"arg\")" of the control itself. */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.tools.ToolForData;

public abstract class EjsControl {
  private static int defaultScreen;
  private final Simulation simulation;
  private final String replaceName;
  private final Map<String, Object> targets = new HashMap<>();
  final Map<String, Object> table = new HashMap<>();
  final Map<String, List<String>> listeners = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  boolean updateSimulation = true;
  URL userCodebase;

  /** The window named replaceName is never shown: its content goes to whoever asks getComponent */
  public EjsControl(Simulation simulation, String replaceName, Frame parentFrame) {
    this.simulation = simulation;
    this.replaceName = replaceName;
  }

  /** Windows are placed on that screen; a screen that is not there is ignored */
  public static void setDefaultScreen(int screen) {
    if (screen >= 0 && screen < GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices().length) defaultScreen = screen;
  }
  public static int getDefaultScreen() { return defaultScreen; }

  public void addTarget(String name, Object target) { targets.put(name, target); }
  public void initialize() { table.clear(); }
  /** Off: user changes run no action */
  public void setUpdateSimulation(boolean on) { updateSimulation = on; }
  /** Images are looked up there too */
  public void setUserCodebase(URL url) { userCodebase = url; }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    if (name.equals(replaceName)) element.getComponent();
    return element;
  }
  public ControlElement getElement(String name) { return elements.get(name); }
  public Component getComponent(String name) { return elements.get(name).getComponent(); }
  public void addListener(String variable, String method) {
    listeners.computeIfAbsent(variable, k -> new ArrayList<>()).add(method);
  }

  public void setValue(String name, boolean value) { table.put(name, value); }
  public void setValue(String name, int value) { table.put(name, value); }
  public void setValue(String name, double value) { table.put(name, value); }
  public double getDouble(String name) { return ((Number) table.get(name)).doubleValue(); }
  public int getInt(String name) { return ((Number) table.get(name)).intValue(); }

  /** The model's values into the table, then into every element linked to them */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }
  /** Every element forgets what it gathered */
  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
  }
  /** Each plotting panel gets a right-click menu with an entry per trace in it, showing its data */
  public void addElementsMenuEntries() {
    for (ControlElement element : elements.values()) {
      if (!(element.getObject() instanceof InteractiveTrace)) continue;
      InteractiveTrace trace = (InteractiveTrace) element.getObject();
      JComponent panel = (JComponent) getComponent(element.properties.get("parent"));
      if (panel.getComponentPopupMenu() == null) panel.setComponentPopupMenu(new JPopupMenu());
      panel.getComponentPopupMenu().add(element.name).addActionListener(e -> ToolForData.getTool().showData(element.name, trace.getPoints()));
    }
  }

  public abstract void propagateValues();
  public abstract void read(String variable);
  public abstract void blockVariable(String variable);

  // Method strings of the control itself
  /** Listener of a variable: reads it into the model */
  public void apply(String variable) { read(variable); }
  /** Every element's second action */
  public void updateAfterModelAction() { simulation.update(); }

  Object invoke(String method) {
    int open = method.indexOf('('), dot = method.lastIndexOf('.', open);
    Object target = dot < 0 ? this : targets.get(method.substring(0, dot));
    String name = method.substring(dot + 1, open), arg = method.substring(open + 1, method.lastIndexOf(')')).replace("\"", "");
    try {
      if (arg.isEmpty()) return target.getClass().getMethod(name).invoke(target);
      return target.getClass().getMethod(name, String.class).invoke(target, arg);
    }
    catch (ReflectiveOperationException e) { throw new RuntimeException(method, e); }
  }
  /** The value of a link: a variable of the table, or %method()% */
  Object valueOf(String link) {
    return link.startsWith("%") ? invoke(link.substring(1, link.length() - 1)) : table.get(link);
  }
}
