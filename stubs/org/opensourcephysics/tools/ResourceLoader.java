/* Stand-in for OSP's org.opensourcephysics.tools.ResourceLoader: finds resources on the class path
 * under its search paths. */
package org.opensourcephysics.tools;

import java.awt.Image;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addSearchPath(String path) { searchPaths.add(path); }

  /** The image under a search path on the class path, else under the codebase; null if there is none */
  public static Image getImage(String name, URL codebase) {
    if (name.startsWith("./")) name = name.substring(2);
    for (String path : searchPaths) {
      URL url = ResourceLoader.class.getResource("/" + path + name);
      if (url != null) return new ImageIcon(url).getImage();
    }
    try { return codebase == null ? null : new ImageIcon(new URL(codebase, name)).getImage(); }
    catch (MalformedURLException e) { return null; }
  }
}
