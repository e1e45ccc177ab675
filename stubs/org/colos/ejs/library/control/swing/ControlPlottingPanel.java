/* Stand-in for EJS's org.colos.ejs.library.control.swing.ControlPlottingPanel: a PlottingPanel2D
 * that draws the elements put in it and repaints at each update. */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlElement {
  private final PlottingPanel2D panel = new PlottingPanel2D();

  public Object getObject() { return panel; }
  /**
   * Only these properties are read in this stub; EJS's plotting panel also takes others, such as
   * axis settings.
   */
  protected void apply(String property, Object value) {
    switch (property) {
      case "title" -> panel.title = (String) value;
      case "titleX" -> panel.titleX = (String) value;
      case "titleY" -> panel.titleY = (String) value;
      case "minimumX" -> panel.minimumX = toDouble(value);
      case "maximumX" -> panel.maximumX = toDouble(value);
      case "minimumY" -> panel.minimumY = toDouble(value);
      case "maximumY" -> panel.maximumY = toDouble(value);
      case "autoscaleX" -> panel.autoscaleX = toBoolean(value);
      case "autoscaleY" -> panel.autoscaleY = toBoolean(value);
      default -> { }
    }
  }
  protected void addChild(ControlElement child) { panel.elements.add((Element) child.getObject()); }
  protected void update() {
    super.update();
    panel.repaint();
  }
}
