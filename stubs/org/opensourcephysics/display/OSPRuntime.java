/* Stand-in for OSP's org.opensourcephysics.display.OSPRuntime: the look and feel of the program. */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  /** No OSP Launcher is here */
  public static boolean isLauncherMode() { return false; }

  /** An installed look and feel's name (Nimbus, Metal) or a class name; frames and dialogs then decorated
   *  by it or not. An unknown name keeps the default and says so. */
  public static void setLookAndFeel(boolean decorateWindows, String name) {
    String className = name;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    }
    try {
      UIManager.setLookAndFeel(className);
      JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
      JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
    }
    catch (Exception e) { System.err.println("Look and feel not found: " + name + ". The default stays."); }
  }
}
