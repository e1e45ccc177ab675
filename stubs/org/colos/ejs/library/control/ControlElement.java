/* Stand-in for EJS's org.colos.ejs.library.control.ControlElement: the base of every view element.
 * A property's value is text in quotes, a %method()% evaluated at each update, the name of a variable
 * of the control's table (the property follows it at each update), or a constant: number, true/false,
 * colour (BLUE, 255,192,64), w,h or x,y, position, layout. */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.LayoutManager;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.opensourcephysics.tools.ResourceLoader;

public abstract class ControlElement {
  protected EjsControl control;
  protected String name;
  protected final Map<String, String> properties = new HashMap<>();
  private final Map<String, String> links = new LinkedHashMap<>();

  /** The Swing or drawing object */
  public abstract Object getObject();
  /** Takes a property's value: the text of a constant, the value of a link */
  protected abstract void apply(String property, Object value);

  public ControlElement setProperty(String property, String value) {
    links.remove(property);
    if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) value = value.substring(1, value.length() - 1);
    else if (value.startsWith("%") || control.table.containsKey(value)) links.put(property, value);
    properties.put(property, value);
    if ("parent".equals(property)) control.getElement(value).addChild(this);
    else apply(property, links.containsKey(property) ? control.valueOf(value) : value);
    return this;
  }
  public Component getComponent() { return (Component) getObject(); }
  /** Puts the child in this element's container, at the child's position */
  protected void addChild(ControlElement child) {
    String position = child.properties.get("position");
    if (position != null) position = Character.toUpperCase(position.charAt(0)) + position.substring(1);
    ((Container) getObject()).add((Component) child.getObject(), position);
  }
  /** The linked properties take their values again */
  protected void update() { links.forEach((property, link) -> apply(property, control.valueOf(link))); }
  /** Forgets what it gathered */
  protected void reset() { }

  /** Runs the method string that the property holds, if any */
  protected void run(String property) {
    if (properties.containsKey(property)) control.invoke(properties.get(property));
  }
  /** A user action: the element's action, then its second action */
  protected void runAction(String property) {
    if (!control.updateSimulation) return;
    run(property);
    run("_ejs_SecondAction_");
  }
  /** A user change of the element's variable: it goes into the model through the listeners, then the action runs */
  protected void userChange(Object value) {
    String variable = links.get("variable");
    control.blockVariable(variable);
    control.table.put(variable, value);
    for (String method : control.listeners.getOrDefault(variable, List.of())) control.invoke(method);
    runAction("action");
  }
  protected Image getImage(String file) { return ResourceLoader.getImage(file, control.userCodebase); }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble((String) value);
  }
  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : "true".equals(value);
  }
  protected static int[] toInts(Object value) {
    return Arrays.stream(((String) value).split(",")).mapToInt(s -> Integer.parseInt(s.trim())).toArray();
  }
  protected static Color toColor(Object value) {
    String text = (String) value;
    if (text.contains(",")) {
      int[] rgb = toInts(text);
      return new Color(rgb[0], rgb[1], rgb[2]);
    }
    try { return (Color) Color.class.getField(text.toUpperCase()).get(null); }
    catch (ReflectiveOperationException e) { return Color.BLACK; }
  }
  /** BORDER:h,v, border, FLOW:left|center|right,h,v */
  protected static LayoutManager toLayout(Object value) {
    String[] part = ((String) value).toUpperCase().split("[:,]");
    if (part[0].equals("FLOW")) {
      return new FlowLayout(List.of("LEFT", "CENTER", "RIGHT").indexOf(part[1]), Integer.parseInt(part[2]), Integer.parseInt(part[3]));
    }
    return part.length > 1 ? new BorderLayout(Integer.parseInt(part[1]), Integer.parseInt(part[2])) : new BorderLayout();
  }
}
