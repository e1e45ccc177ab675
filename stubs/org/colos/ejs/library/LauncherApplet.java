/* Stand-in for EJS's org.colos.ejs.library.LauncherApplet, the applet launcher. No browser runs
 * applets now: this applet only takes a view window's content into itself. */
package org.colos.ejs.library;

import java.awt.Container;

import javax.swing.JApplet;

@SuppressWarnings("removal")
public class LauncherApplet extends JApplet {
  /** The window of that name is not shown from then on: its content is in this applet */
  public void captureWindow(Model model, String name) {
    setContentPane((Container) model._getView().getComponent(name));
  }
}
