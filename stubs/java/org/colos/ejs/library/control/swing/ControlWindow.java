// Stand-in for the window elements of the outside simulation library: while windows are kept hidden, a
// window asked to show waits, and shows when they are released.
package org.colos.ejs.library.control.swing;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;

public abstract class ControlWindow extends ControlElement {
  private static boolean keepHidden;
  private static int defaultScreen;
  private static final List<ControlWindow> waiting = new ArrayList<ControlWindow>();
  private boolean captured;

  public static void setKeepHidden(boolean hidden) {
    keepHidden = hidden;
    if (hidden) return;
    for (ControlWindow window : waiting) window.show(true);
    waiting.clear();
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  /** From now on a host shows this window's content, and the window itself never shows */
  public void capture() { captured = true; }

  protected void show(boolean visible) {
    Window window = (Window) object;
    if (visible && (captured || isHosted())) return;
    if (visible && keepHidden) { waiting.add(this); return; }
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    if (visible && !window.isShowing() && defaultScreen < screens.length) {
      Rectangle bounds = screens[defaultScreen].getDefaultConfiguration().getBounds();
      window.setLocation(bounds.x, bounds.y);
    }
    window.setVisible(visible);
  }
}
