/* Stand-in for EJS's org.colos.ejs.library.control.swing.ControlFrame: a view's window, a JFrame.
 * It shows at the view's reset when visible, unless its content went to a caller (getComponent).
 * Closing it runs onExit, then ends the program when exit is true; else the window just closes. */
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private boolean visible, captured;

  public ControlFrame() {
    frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        run("onExit");
        if (toBoolean(properties.get("exit"))) System.exit(0);
        frame.setVisible(false);
      }
    });
  }
  public Object getObject() { return frame; }
  /** The window's content, for the caller to hold: the window is not shown from then on */
  public Component getComponent() {
    captured = true;
    frame.setVisible(false);
    return frame.getContentPane();
  }
  protected void apply(String property, Object value) {
    switch (property) {
      case "title" -> frame.setTitle((String) value);
      case "layout" -> frame.setLayout(toLayout(value));
      case "background" -> frame.getContentPane().setBackground(toColor(value));
      case "size" -> {
        int[] size = toInts(value);
        frame.setSize(size[0], size[1]);
      }
      case "location" -> {
        int[] at = toInts(value);
        Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()[EjsControl.getDefaultScreen()].getDefaultConfiguration().getBounds();
        frame.setLocation(screen.x + at[0], screen.y + at[1]);
      }
      case "visible" -> {
        visible = toBoolean(value);
        if (!visible) frame.setVisible(false);
      }
      default -> { }
    }
  }
  protected void reset() { if (visible && !captured) frame.setVisible(true); }
}
