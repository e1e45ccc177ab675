/* Stand-in for EJS's org.colos.ejs.library.control.swing.ControlTwoStateButton: a JButton with two
 * states. Its variable true shows textOn and a click runs actionOn; false shows textOff and runs actionOff. */
package org.colos.ejs.library.control.swing;

public class ControlTwoStateButton extends ControlButton {
  private boolean on = true;

  protected void clicked() { runAction(on ? "actionOn" : "actionOff"); }
  protected void apply(String property, Object value) {
    if (property.equals("variable")) on = toBoolean(value);
    button.setText(properties.get(on ? "textOn" : "textOff"));
  }
}
