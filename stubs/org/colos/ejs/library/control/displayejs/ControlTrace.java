/* Stand-in for EJS's org.colos.ejs.library.control.displayejs.ControlTrace: an InteractiveTrace
 * that adds the point (x, y) at each update and forgets its points at each reset. */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.opensourcephysics.displayejs.InteractiveTrace;

public class ControlTrace extends ControlShape2D {
  private final InteractiveTrace trace;

  public ControlTrace() {
    super(new InteractiveTrace());
    trace = (InteractiveTrace) element;
  }
  protected void apply(String property, Object value) {
    switch (property) {
      case "norepeat" -> trace.norepeat = toBoolean(value);
      case "connected" -> trace.connected = toBoolean(value);
      case "stroke" -> trace.stroke = (float) toDouble(value);
      default -> super.apply(property, value);
    }
  }
  protected void update() {
    super.update();
    trace.addPoint(trace.x, trace.y);
  }
  protected void reset() { trace.clear(); }
}
