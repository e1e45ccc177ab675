/* Stand-in for OSP's drawing2d elements' base: what a PlottingPanel2D draws, in world units. */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public abstract class Element {
  public double x, y, sizeX = 1, sizeY = 1, scaleX = 1, scaleY = 1;
  public Color color = Color.BLUE;

  public abstract void draw(Graphics2D g, PlottingPanel2D panel);
  /** The world area it covers, {xmin, xmax, ymin, ymax}, or null: sizeX*scaleX by sizeY*scaleY centred on x, y */
  public double[] getBounds() {
    double halfWidth = sizeX * scaleX / 2, halfHeight = sizeY * scaleY / 2;
    return new double[] { x - halfWidth, x + halfWidth, y - halfHeight, y + halfHeight };
  }
  protected Rectangle getPixelBounds(PlottingPanel2D panel) {
    double[] bounds = getBounds();
    int left = panel.xToPix(bounds[0]), top = panel.yToPix(bounds[3]);
    return new Rectangle(left, top, panel.xToPix(bounds[1]) - left, panel.yToPix(bounds[2]) - top);
  }
}
