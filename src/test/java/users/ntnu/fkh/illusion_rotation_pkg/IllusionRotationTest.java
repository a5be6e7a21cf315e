/*
 * Drives the model as main would start it, through its frame's buttons and sliders, and checks the
 * wedge layout, the slider titles, the play and pause state and the turning rate that ModelFixture
 * measures. Each test calls start() for a new model, and the fixture's @After ends that model's
 * simulation and disposes every window. The closing test installs a SecurityManager to catch
 * System.exit, and the last test steps the model by hand after pausing it.
 */
package users.ntnu.fkh.illusion_rotation_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.event.WindowEvent;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.UIManager;

import org.junit.Test;
import org.opensourcephysics.display.OSPRuntime;

/** Jobs 1 to 6: the program as main starts it, used through its window */
public class IllusionRotationTest extends ModelFixture {
  @Test
  public void startOpensTheFrameWithTheTurningWedges() throws Exception {
    // Each option's value follows its flag; of these options, only the look and feel is checked
    // afterwards.
    start("-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows");
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    JFrame frame = (JFrame) model._view.drawingFrame;
    assertTrue(frame.isShowing());
    assertEquals("Frame", frame.getTitle());
    assertEquals(new Dimension(601, 497), frame.getSize());
    assertEquals(48, model.n);
    assertWedgesAt(0.2);
    assertEquals("T=1.040000", text(model._view.sliderT));
    assertEquals("xc=0.200", text(model._view.sliderxc));
    assertTrue(model._simulation.isPlaying());
    assertTrue(icon(model._view.playPauseButton).endsWith("pause.gif"));
    assertTurnsAtW();
  }

  @Test
  public void playPauseButtonPausesAndResumes() throws Exception {
    start();
    // click runs doClick on the EDT and waits, so the paused state can be read as soon as it
    // returns.
    click(model._view.playPauseButton);
    assertTrue(model._simulation.isPaused());
    assertTrue(icon(model._view.playPauseButton).endsWith("play.gif"));
    assertFrozen();
    click(model._view.playPauseButton);
    assertTrue(model._simulation.isPlaying());
    assertTrue(icon(model._view.playPauseButton).endsWith("pause.gif"));
    assertTurnsAtW();
  }

  @Test
  public void resetButtonPutsEveryValueBack() throws Exception {
    start();
    // Position 0 gives T = 0.1 and position 1000 gives xc = 0.5, as the slider tests below assert;
    // moving both gives reset something to undo.
    drag(model._view.sliderT, 0);
    drag(model._view.sliderxc, 1000);
    // Letting the timer run a while makes t positive, so the return to 0 can be seen.
    Thread.sleep(200);
    assertTrue(model.t > 0);
    // Reading t in the same EDT task as the click gets its value before the timer can step again,
    // so exactly 0 is required.
    assertEquals(0.0, onEdt(() -> { model._view.resetButton.doClick(); return model.t; }), 0);
    assertEquals(1.04, model.T, 0);
    // w is expected to equal 2π/T exactly; here 2π/1.04 ≈ 6.0415.
    assertEquals(2 * Math.PI / 1.04, model.w, 0);
    assertEquals(0.2, model.xc, 0);
    assertEquals("T=1.040000", text(model._view.sliderT));
    assertEquals("xc=0.200", text(model._view.sliderxc));
    assertWedgesAt(0.2);
    assertTrue(model._simulation.isPlaying());
    assertTurnsAtW();
  }

  @Test
  public void sliderTChangesTheTurningSpeed() throws Exception {
    start();
    drag(model._view.sliderT, 0);
    assertEquals(0.1, model.T, 1e-12);
    // At T = 0.1, w = 2π/0.1 ≈ 62.83.
    assertEquals(2 * Math.PI / 0.1, model.w, 1e-9);
    assertEquals("T=0.100000", text(model._view.sliderT));
    assertTurnsAtW();
  }

  @Test
  public void sliderXcMovesTheApexUpToHalfXmax() throws Exception {
    start();
    drag(model._view.sliderxc, 1000);
    assertEquals(0.5, model.xc, 1e-12);
    assertEquals("xc=0.500", text(model._view.sliderxc));
    assertWedgesAt(0.5);
  }

  /** Closes the frame of the model as the window manager does; returns the System.exit statuses asked for */
  List<Integer> closeFrame() throws Exception {
    JFrame frame = (JFrame) model._view.drawingFrame;
    List<Integer> exits = new ArrayList<Integer>();
    // This manager allows every other permission, records each exit status and throws, so
    // System.exit hands control back to the test instead of ending the JVM.
    System.setSecurityManager(new SecurityManager() {
      public void checkPermission(Permission permission) { }
      public void checkExit(int status) {
        exits.add(status);
        throw new SecurityException("exit caught by the test");
      }
    });
    try {
      // dispatchEvent runs the close handlers on the EDT before onEdt returns; the
      // SecurityException thrown from checkExit comes back wrapped by FutureTask.get and is
      // dropped here.
      onEdt(() -> { frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)); return null; });
    } catch (Exception exitCaught) {
    } finally {
      // Removed in finally so later tests and JUnit itself are not stopped by this manager.
      System.setSecurityManager(null);
    }
    return exits;
  }

  @Test
  public void closingTheWindowEndsTheSimulationAndTheProgram() throws Exception {
    start();
    // Exactly one exit, with status 0, is expected.
    assertEquals(List.of(0), closeFrame());
    assertFalse(model._simulation.isPlaying());
    assertNull(model.x);
    assertFrozen();
    // With this property set, closing the window is expected to stop the simulation without any
    // System.exit call.
    System.setProperty("org.osp.launcher", "true");
    try {
      start();
      assertEquals(List.of(), closeFrame()); // launcher mode: the program goes on
      assertFalse(model._simulation.isPlaying());
    } finally {
      System.clearProperty("org.osp.launcher");
      // OSPRuntime's launcher mode is switched off too, so it does not carry over into the next
      // test.
      OSPRuntime.setLauncherMode(false);
    }
  }

  @Test
  public void eachStepTurnsByWdt() throws Exception {
    start();
    // Pausing on the EDT keeps the timer from stepping between the reads and the step made here;
    // each step is expected to add 0.01 to t and w·0.01 to angle, about 0.0604 at w ≈ 6.0415.
    onEdt(() -> { model._pause(); return null; });
    double angle = model.angle, t = model.t;
    model._stepModel();
    assertEquals(angle + model.w * 0.01, model.angle, 1e-12);
    assertEquals(t + 0.01, model.t, 1e-12);
  }
}
