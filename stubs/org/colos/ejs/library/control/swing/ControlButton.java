/* Stand-in for EJS's org.colos.ejs.library.control.swing.ControlButton: a JButton that runs its action. */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  protected final JButton button = new JButton();

  public ControlButton() { button.addActionListener(e -> clicked()); }
  public Object getObject() { return button; }
  protected void clicked() { runAction("action"); }
  protected void apply(String property, Object value) {
    // Only text is applied in this stub; EJS's button also takes other properties.
    if (property.equals("text")) button.setText((String) value);
  }
}
