/* Stand-in for EJS's org.colos.ejs.library.control.drawing2d.ControlShape2D: an ElementShape,
 * a filled ellipse of sizeX by sizeY centred on x, y. It is not draggable (enabledPosition). */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlElement {
  protected final Element element;

  public ControlShape2D() { this(new ElementShape()); }
  protected ControlShape2D(Element element) { this.element = element; }
  public Object getObject() { return element; }
  protected void apply(String property, Object value) {
    switch (property) {
      case "x" -> element.x = toDouble(value);
      case "y" -> element.y = toDouble(value);
      case "sizeX" -> element.sizeX = toDouble(value);
      case "sizeY" -> element.sizeY = toDouble(value);
      case "fillColor", "color" -> element.color = toColor(value);
      default -> { }
    }
  }
}
