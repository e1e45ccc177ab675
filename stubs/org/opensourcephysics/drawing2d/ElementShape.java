/* Stand-in for OSP's org.opensourcephysics.drawing2d.ElementShape: a filled ellipse centred on x, y. */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Rectangle;

public class ElementShape extends Element {
  public void draw(Graphics2D g, PlottingPanel2D panel) {
    Rectangle area = getPixelBounds(panel);
    g.setColor(color);
    g.fillOval(area.x, area.y, area.width, area.height);
  }
}
