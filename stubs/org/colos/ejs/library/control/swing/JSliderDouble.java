/* Stand-in for EJS's org.colos.ejs.library.control.swing.JSliderDouble: a JSlider over a double
 * between a minimum and a maximum. A value set from code fires no change. */
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

public class JSliderDouble extends JSlider {
  private double minimum, maximum = 1, value;
  private boolean setting;

  public JSliderDouble() { super(0, 1000, 0); }
  public double getDoubleValue() { return value; }
  public void setDoubleValue(double value) {
    this.value = value;
    place();
  }
  public void setDoubleMinimum(double minimum) {
    this.minimum = minimum;
    place();
  }
  public void setDoubleMaximum(double maximum) {
    this.maximum = maximum;
    place();
  }
  /** Moves the knob to the value */
  private void place() {
    setting = true;
    setValue((int) Math.round(getMaximum() * (value - minimum) / (maximum - minimum)));
    setting = false;
  }
  /** The user moved the knob: the value follows it */
  protected void fireStateChanged() {
    if (setting) return;
    value = minimum + (maximum - minimum) * getValue() / getMaximum();
    super.fireStateChanged();
  }
}
