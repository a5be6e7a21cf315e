/*
 * Checks two ways of hosting the model other than main: the applet opened through AppletHost or
 * given a bare stub, and the pane from getModelPane placed in a launcher's frame. Both tests judge
 * motion by painting the drawing panel into an image twice, 300 ms apart, and comparing the
 * pixels. The first test also resets and stops the hosted applet and checks what that leaves.
 */
package users.ntnu.fkh.illusion_rotation_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

import host.AppletHost;

/** Jobs 7 and 8: the applet in its host, and the pane embedded in another program's frame */
@SuppressWarnings({ "deprecation", "removal" })
public class HostsTest extends ModelFixture {
  // Each entry is in name=value form; AppletHost splits an entry at its first '=' to build its
  // parameter map.
  static final String[] MOODLE = { "moodle_upload_file=results.txt", "ejsapp_id=7", "user_id=3", "context_id=11", "language=en", "username=ana" };

  // Paints on the EDT into an RGB image of the component's current size; a component never laid
  // out has width or height zero, and BufferedImage then throws.
  static int[] pixels(JComponent component) throws Exception {
    BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
    onEdt(() -> { component.paint(image.getGraphics()); return null; });
    return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
  }

  // True when two paintings 300 ms apart differ in any pixel; a panel that repaints the same image
  // counts as still.
  static boolean turns(DrawingPanel2D panel) throws Exception {
    int[] before = pixels(panel);
    Thread.sleep(300);
    return !Arrays.equals(before, pixels(panel));
  }

  @Test
  public void appletShowsTheModelInsideItselfWithOrWithoutAFrame() throws Exception {
    // Copying into an array one slot longer adds locale=es without changing the shared MOODLE
    // array that the second half's stub reads.
    String[] parameters = Arrays.copyOf(MOODLE, MOODLE.length + 1);
    parameters[MOODLE.length] = "locale=es";
    illusion_rotationApplet applet = (illusion_rotationApplet) AppletHost.open(illusion_rotationApplet.class.getName(), parameters);
    model = (illusion_rotation) applet._model;
    assertNotNull(applet.getParentFrame());
    assertTrue(SwingUtilities.isDescendingFrom(model._view.drawingPanel, applet));
    // The panel is expected inside the applet while the model's own frame stays hidden.
    assertFalse(model._view.drawingFrame.isShowing());
    assertTrue(turns(model._view.drawingPanel));
    assertNotNull(applet._simulation.eMersion);
    assertEquals(LocaleItem.getLocaleItem("es"), applet._simulation.getLocaleItem());
    applet._reset();
    // Reset may restart play, so the 0.05 tolerance allows a few 0.01 steps of t before this read.
    assertEquals(0.0, model.t, 0.05);
    // stop() is expected to halt the timer and leave model.x null.
    applet.stop();
    assertFalse(applet._simulation.isPlaying());
    assertNull(model.x);

    illusion_rotationApplet alone = new illusion_rotationApplet();
    alone.setStub(new AppletStub() { // no frame, and no username
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return null; }
      public URL getCodeBase() { return null; }
      public String getParameter(String name) {
        // Appending '=' keeps a short name from matching a longer one: "user" does not match
        // "user_id=3".
        for (String parameter : MOODLE) if (parameter.startsWith(name + "=") && !"username".equals(name)) return parameter;
        return null;
      }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    // init() runs without start() and without the applet being added to any window, so
    // getParentFrame finds no Frame ancestor.
    alone.init();
    model = (illusion_rotation) alone._model;
    assertNull(alone.getParentFrame());
    assertTrue(SwingUtilities.isDescendingFrom(model._view.drawingPanel, alone));
    assertFalse(model._view.drawingFrame.isShowing());
    // The model is expected to be playing after init() alone.
    assertTrue(alone._simulation.isPlaying());
    // With no username given, no eMersion object is expected.
    assertNull(alone._simulation.eMersion);
  }

  @Test
  public void modelPaneWorksInsideAnotherFrame() throws Exception {
    JFrame frame = new JFrame("Launcher");
    JComponent pane = illusion_rotation.getModelPane(new String[0], frame);
    frame.setContentPane(pane);
    // 601 by 522 is the size _getEjsAppletDimension returns, as ModelCallsTest asserts.
    frame.setSize(601, 522);
    onEdt(() -> { frame.setVisible(true); return null; });
    // The first DrawingPanel2D found depth-first in the pane's component tree.
    DrawingPanel2D panel = components(pane, DrawingPanel2D.class).get(0);
    assertTrue(turns(panel));
    // The first JButton found depth-first is expected to stop the turning.
    click(components(pane, JButton.class).get(0));
    assertFalse(turns(panel));
  }
}
