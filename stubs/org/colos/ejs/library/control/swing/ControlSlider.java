/* Stand-in for EJS's org.colos.ejs.library.control.swing.ControlSlider: a JSliderDouble linked to a
 * variable, its value shown in the format above it. The value the user lets go of goes into the
 * variable, then the action runs; a value from the model fires no user change. */
package org.colos.ejs.library.control.swing;

import java.awt.Dimension;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final TitledBorder label = BorderFactory.createTitledBorder("");
  private final JSliderDouble slider = new JSliderDouble() {
    public Dimension getPreferredSize() { // wide enough for the value shown above it
      Dimension size = super.getPreferredSize();
      size.width = Math.max(size.width, label.getMinimumSize(this).width + 16); // + the room around the title
      return size;
    }
  };
  private DecimalFormat format;

  public ControlSlider() {
    slider.setBorder(label);
    slider.addChangeListener(e -> {
      showValue();
      if (!slider.getValueIsAdjusting()) userChange(slider.getDoubleValue());
    });
  }
  public Object getObject() { return slider; }
  protected void apply(String property, Object value) {
    switch (property) {
      case "variable", "value" -> { if (!slider.getValueIsAdjusting()) slider.setDoubleValue(toDouble(value)); }
      case "minimum" -> slider.setDoubleMinimum(toDouble(value));
      case "maximum" -> slider.setDoubleMaximum(toDouble(value));
      case "format" -> format = new DecimalFormat((String) value);
      default -> { }
    }
    showValue();
  }
  private void showValue() {
    if (format != null) label.setTitle(format.format(slider.getDoubleValue()));
    slider.repaint();
  }
}
