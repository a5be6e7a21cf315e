// Stand-in for the runtime settings of the outside physics library.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  public static boolean loadTranslatorTool = true, loadVideoTool = true, loadDataTool = true, loadExportTool = true;
  private static boolean launcherMode;

  public static boolean isLauncherMode() { return launcherMode; }
  public static void setLauncherMode(boolean mode) { launcherMode = mode; }

  /** Sets the look and feel by name (Metal, Nimbus, System, ...) or class name, and whether it decorates windows */
  public static void setLookAndFeel(boolean decorateWindows, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
    String className = "system".equalsIgnoreCase(name) ? UIManager.getSystemLookAndFeelClassName() : name;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception exc) {
      exc.printStackTrace();
    }
  }
}
