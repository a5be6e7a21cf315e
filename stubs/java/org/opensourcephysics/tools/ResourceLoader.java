// Stand-in for the resource loader of the outside physics library: a resource is looked up on the
// class path first, then in the search paths in the order they were added.
package org.opensourcephysics.tools;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  /** A path on the class path, such as "/users/" */
  public static void addAppletSearchPath(String path) { searchPaths.add("classpath:" + path); }

  /** A folder, or a URL such as an applet's code base */
  public static void addSearchPath(String path) { searchPaths.add(path); }

  public static ImageIcon getImageIcon(String name) {
    URL url = ResourceLoader.class.getResource(name);
    for (int i = 0; url == null && i < searchPaths.size(); i++) url = find(searchPaths.get(i), name);
    return url == null ? null : new ImageIcon(url);
  }

  private static URL find(String path, String name) {
    try {
      if (path.startsWith("classpath:")) return ResourceLoader.class.getResource(path.substring(10) + name);
      if (path.contains(":")) {
        URL url = new URL(path + name);
        url.openStream().close();
        return url;
      }
      File file = new File(path, name);
      return file.exists() ? file.toURI().toURL() : null;
    } catch (Exception exc) {
      return null;
    }
  }
}
