/* Stand-in for EJS's org.colos.ejs.library.control.swing.ControlPanel: a JPanel holding other elements. */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel(new BorderLayout());

  public Object getObject() { return panel; }
  protected void apply(String property, Object value) {
    // Only layout is applied here, unlike EJS's panel.
    if (property.equals("layout")) panel.setLayout(toLayout(value));
  }
}
