/* Stand-in for EJS's org.colos.ejs.library.control.drawing2d.ControlImage2D: an ElementImage,
 * drawn sizeX*scalex by sizeY*scaley centred on x, y; imageFile is found on the search paths. */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementImage;

public class ControlImage2D extends ControlShape2D {
  public ControlImage2D() { super(new ElementImage()); }
  protected void apply(String property, Object value) {
    switch (property) {
      case "scalex" -> element.scaleX = toDouble(value);
      case "scaley" -> element.scaleY = toDouble(value);
      case "imageFile" -> ((ElementImage) element).image = getImage((String) value);
      default -> super.apply(property, value);
    }
  }
}
