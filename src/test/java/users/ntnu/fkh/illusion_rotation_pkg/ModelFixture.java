/*
 * Base for the model tests: start() does what main does by running the static
 * _common_initialization and then building the model, and keeps the model in the field that the
 * assertions read. The @After method ends that simulation and disposes every window, so no timer
 * or frame carries over into the next test. Swing work goes through onEdt, which waits until the
 * EDT has run the call and rethrows its failure. turning() samples angle and t on the EDT 400 ms
 * apart, and assertTurnsAtW and assertFrozen judge motion from those two samples.
 */
package users.ntnu.fkh.illusion_rotation_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.After;

/** The model started as main starts it, and what the tests do with it */
public abstract class ModelFixture {
  illusion_rotation model;

  /** What main does */
  illusion_rotation start(String... args) {
    // A false result fails the test here, before any model is built.
    assertTrue(illusion_rotation._common_initialization(args));
    return model = new illusion_rotation(args);
  }

  @After
  public void close() throws Exception {
    // setEnded stops the timer for good; play() does nothing after it, so a late click cannot
    // restart the timer.
    if (model != null) model._simulation.setEnded();
    // Disposes every window in the JVM, including those from AppletHost, the launcher frame and
    // error dialogs.
    onEdt(() -> { for (Window window : Window.getWindows()) window.dispose(); return null; });
  }

  static <T> T onEdt(Callable<T> call) throws Exception {
    FutureTask<T> task = new FutureTask<T>(call);
    // invokeAndWait throws if called on the EDT itself; task.get rethrows the call's exception
    // wrapped in an ExecutionException.
    SwingUtilities.invokeAndWait(task);
    return task.get();
  }

  static void click(AbstractButton button) throws Exception { onEdt(() -> { button.doClick(); return null; }); }

  static void drag(JSlider slider, int position) throws Exception { onEdt(() -> { slider.setValue(position); return null; }); }

  /**
   * Reads the value shown as the title of the slider's TitledBorder, such as "T=1.040000".
   */
  static String text(JSlider slider) { return ((TitledBorder) slider.getBorder()).getTitle(); }

  /**
   * The tests compare only the end of this text, such as pause.gif.
   */
  static String icon(AbstractButton button) { return button.getIcon().toString(); }

  /**
   * Depth-first in component order; a match that is itself a container is searched as well.
   */
  static <T> List<T> components(Container container, Class<T> type) {
    List<T> found = new ArrayList<T>();
    for (Component component : container.getComponents()) {
      if (type.isInstance(component)) found.add(type.cast(component));
      if (component instanceof Container) found.addAll(components((Container) component, type));
    }
    return found;
  }

  /** The angle and t a while apart, read between two steps */
  double[][] turning() throws Exception {
    // Both values are read in one EDT task, so they come from the same state between timer steps.
    double[] before = onEdt(() -> new double[] { model.angle, model.t });
    Thread.sleep(400);
    return new double[][] { before, onEdt(() -> new double[] { model.angle, model.t }) };
  }

  void assertTurnsAtW() throws Exception {
    double[][] turn = turning();
    assertTrue(turn[1][1] > turn[0][1]);
    // The change in angle must be w times the change in t: if t grew by 0.1 at w = 2π/1.04, angle
    // grows by about 0.604.
    assertEquals(model.w * (turn[1][1] - turn[0][1]), turn[1][0] - turn[0][0], 1e-9);
  }

  void assertFrozen() throws Exception {
    double[][] turn = turning();
    // Only angle is compared, and exactly; t may still advance when the evolution page is off but
    // the timer plays.
    assertEquals(turn[0][0], turn[1][0], 0);
  }

  /**
   * For wedge i the middle direction is i·π/24 from the y axis; for i = 0 the outer vertices sit
   * at xc ± 0.8·sin(π/48) ≈ xc ± 0.0523, y ≈ 0.798; the colours alternate, starting with white.
   */
  void assertWedgesAt(double xc) {
    for (int i = 0; i < 48; i++) {
      assertEquals(xc, model.x[i][0], 0);
      assertEquals(0.0, model.y[i][0], 0);
      for (int k = 1; k <= 2; k++) { // the outer vertices, pi/48 each side of the wedge's middle
        double c = i * Math.PI / 24 + (k == 1 ? 1 : -1) * Math.PI / 48;
        assertEquals(xc + 0.8 * Math.sin(c), model.x[i][k], 1e-12);
        assertEquals(0.8 * Math.cos(c), model.y[i][k], 1e-12);
      }
      assertEquals(i % 2 == 0 ? Color.white : Color.black, model.clr[i]);
    }
  }
}
