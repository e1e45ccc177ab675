/* Stand-in for EJS's org.colos.ejs.library.View: what the model and the simulation call on a view. */
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  Component getComponent(String name);
  ControlElement getElement(String name);
  void update();
  void reset();
}
