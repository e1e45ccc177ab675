/* Stand-in for OSP's org.opensourcephysics.drawing2d.ElementImage: a picture centred on x, y. */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

public class ElementImage extends Element {
  public Image image;

  public void draw(Graphics2D g, PlottingPanel2D panel) {
    Rectangle area = getPixelBounds(panel);
    g.drawImage(image, area.x, area.y, area.width, area.height, null);
  }
}
