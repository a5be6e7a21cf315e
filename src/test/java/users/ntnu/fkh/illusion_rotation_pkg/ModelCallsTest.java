/*
 * Calls the model's public methods directly on a model started as main does: swapping ODE solvers
 * by name or by class, enabling and disabling pages, finding HTML page info by locale, launcher
 * information, and the dialog shown when a step fails. printed captures what a call writes to
 * System.err or System.out, so tests can check the messages for unknown names. The tests that step
 * by hand pause first, so the Swing timer does not step the model between their reads.
 */
package users.ntnu.fkh.illusion_rotation_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.Test;
import org.opensourcephysics.numerics.rk.RK4;

/** Jobs 9 to 13: the model's public calls, on the model as main starts it */
public class ModelCallsTest extends ModelFixture {

  /** What the action prints on System.err, or on System.out */
  static String printed(boolean err, Runnable action) {
    // The PrintStream flushes on each println, so the buffer holds the text before toString reads
    // it.
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    PrintStream old = err ? System.err : System.out, capture = new PrintStream(bytes, true);
    if (err) System.setErr(capture); else System.setOut(capture);
    try {
      action.run();
    } finally {
      // Restored in finally so a failing action does not leave the stream redirected; output from
      // other threads during the action is captured too.
      if (err) System.setErr(old); else System.setOut(old);
    }
    return bytes.toString();
  }

  /**
   * Class name of the solver inside the event solver of the ODE named "Evol Page".
   */
  String solverName() { return model._getEventSolver("Evol Page").getSolver().getClass().getName(); }

  @Test
  public void solverNamesSwapTheirSolverInAndTheModelGoesOn() throws Exception {
    start();
    onEdt(() -> { model._pause(); return null; });
    // Each pair is a name passed to _setSolverClass and the class expected under
    // org.opensourcephysics.numerics; "Runge-Kutta" and "RK4" both give rk.RK4.
    String[][] families = { { "Euler", "rk.Euler" }, { "Euler-Richardson", "rk.EulerRichardson" },
        { "Velocity Verlet", "symplectic.VelocityVerlet" }, { "Runge-Kutta", "rk.RK4" }, { "RK4", "rk.RK4" },
        { "Bogacki-Shampine", "rk.BogackiShampine23" }, { "Cash-Karp", "rk.CashKarp45" },
        { "Fehlberg 7(8)", "rk.Fehlberg78" }, { "Fehlberg 8", "rk.Fehlberg8" }, { "Dormand-Prince 5", "rk.Dopri5" },
        { "Dopri 8", "rk.Dopri853" }, { "Radau 5", "rk.Radau5" }, { "QSS3", "qss.Qss3" } };
    for (String[] family : families) {
      String className = "org.opensourcephysics.numerics." + family[1];
      assertEquals(className, model._setSolverClass("Evol Page", family[0]));
      assertEquals(className, solverName());
      double angle = model.angle, t = model.t;
      model._stepModel();
      // The family name is the assertion message, so a failure names the solver; every solver must
      // give the same step to within 1e-9.
      assertEquals(family[0], angle + model.w * 0.01, model.angle, 1e-9);
      assertEquals(family[0], t + 0.01, model.t, 1e-12);
    }
    // An unknown solver name returns null, prints the name in lower case, and leaves the last
    // solver, Qss3, in place, as the next line checks.
    assertTrue(printed(true, () -> assertNull(model._setSolverClass("Evol Page", "Leapfrog")))
        .contains("There is no solver with this name leapfrog"));
    assertEquals("org.opensourcephysics.numerics.qss.Qss3", solverName());
    assertTrue(printed(true, () -> assertNull(model._setSolverClass("Nope", "RK4"))).contains("There is no ODE with this name Nope"));
    // The overload that takes a class prints the same message for an unknown ODE name.
    assertTrue(printed(true, () -> model._setSolverClass("Nope", RK4.class)).contains("There is no ODE with this name Nope"));
    model._setSolverClass("Evol Page", RK4.class);
    assertEquals(RK4.class.getName(), solverName());
    // The ODE's event solver and the one looked up by page name must be the same object.
    assertSame(model._getODE("Evol Page").getEventSolver(), model._getEventSolver("Evol Page"));
    assertNull(model._getODE("Nope"));
    assertNull(model._getEventSolver("Nope"));
  }

  @Test
  public void pageSwitchesFreezeTheAngleAndKeepTheWedges() throws Exception {
    start();
    // With the evolution page off, the timer keeps playing but angle must not change.
    model._setPageEnabled("Evol Page", false);
    assertFrozen();
    assertTrue(model._simulation.isPlaying());
    model._setPageEnabled("Evol Page", true);
    assertTurnsAtW();
    model._setPageEnabled("Init Page", false);
    // With "Init Page" off, _initialize leaves the wedges at 0.2 even though xc is now 0.4; turned
    // back on, the next _initialize moves them to 0.4.
    onEdt(() -> { model.xc = 0.4; model._initialize(); return null; });
    assertWedgesAt(0.2);
    model._setPageEnabled("Init Page", true);
    onEdt(() -> { model._initialize(); return null; });
    assertWedgesAt(0.4);
    // An unknown page name is reported on System.out, not System.err.
    assertTrue(printed(false, () -> model._setPageEnabled("Help Page", false)).contains("Page not found: Help Page"));
  }

  @Test
  public void descriptionPageOfTheLocaleElseTheDefault() {
    start();
    // "Intro" has Spanish, default and xx_ZZ entries; "Notes" has only a Spanish one; "Credits"
    // has none.
    illusion_rotation._addHtmlPageInfo("Intro", "es", "users/ntnu/fkh/", "intro_es.html");
    illusion_rotation._addHtmlPageInfo("Intro", "default", "users/ntnu/fkh/", "intro.html");
    illusion_rotation._addHtmlPageInfo("Intro", "xx_ZZ", "users/ntnu/fkh/", "unknown.html");
    illusion_rotation._addHtmlPageInfo("Notes", "es", "users/ntnu/fkh/", "notes_es.html");
    LocaleItem spanish = LocaleItem.getLocaleItem("es"), french = LocaleItem.getLocaleItem("fr");
    // Spanish finds its own entry, French falls back to the default, "Notes" has no default so
    // French gets null, and "Credits" gives null for any locale.
    assertEquals(spanish, illusion_rotation._getHtmlPageClassInfo("Intro", spanish).getLocaleItem());
    assertTrue(model._getHtmlPageInfo("Intro", french).getLocaleItem().isDefaultItem());
    assertNull(illusion_rotation._getHtmlPageClassInfo("Notes", french));
    assertNull(illusion_rotation._getHtmlPageClassInfo("Credits", spanish));
  }

  @Test
  public void launcherInformation() {
    start();
    // The model file path starts with a slash while the directory does not, and no extra resources
    // are listed.
    assertEquals("/users/ntnu/fkh/illusion_rotation.ejs", model._getClassEjsModel());
    assertEquals("users/ntnu/fkh/", model._getClassModelDirectory());
    assertEquals(Set.of(), model._getClassEjsResources());
    assertEquals(new Dimension(601, 522), illusion_rotation._getEjsAppletDimension());
  }

  /** Waits for the error dialog, checks its texts and answers it */
  static void answerErrorDialog(int option) throws Exception {
    // Scans the windows up to 100 times, sleeping 50 ms after each scan, so about 5 s, until a
    // JDialog is showing.
    for (int i = 0; i < 100; i++, Thread.sleep(50))
      for (Window window : Window.getWindows())
        if (window instanceof JDialog && window.isShowing()) {
          // Setting the value of the first JOptionPane on the EDT answers the dialog as if that
          // button had been pressed.
          JOptionPane pane = components((JDialog) window, JOptionPane.class).get(0);
          assertEquals(Simulation.getEjsString("Error"), ((JDialog) window).getTitle());
          assertEquals(Simulation.getEjsString("ODEError.Continue"), pane.getMessage());
          onEdt(() -> { pane.setValue(option); return null; });
          return;
        }
    throw new AssertionError("no error dialog");
  }

  /**
   * The timeout ends the test if a modal dialog is never answered.
   */
  @Test(timeout = 30000)
  public void failedStepShowsTheContinueDialog() throws Exception {
    start();
    // With w set to NaN, each step's result is not finite; setting it on the EDT after pausing
    // keeps the timer from stepping with it.
    onEdt(() -> { model._pause(); model.w = Double.NaN; return null; });
    double angle = model.angle;
    String err = printed(true, () -> {
      try {
        // invokeLater, not onEdt: the step waits on the EDT while its modal dialog is open, so the
        // test thread must stay free to answer it.
        SwingUtilities.invokeLater(model::_stepModel);
        // The dialog text maps Yes to ignoring further errors, No to going on and Cancel to
        // pausing; No lets the next step show the dialog again.
        answerErrorDialog(JOptionPane.NO_OPTION);
        SwingUtilities.invokeLater(model::_stepModel);
        // After Yes, later failures show no dialog, so the third step can be waited for on the
        // EDT.
        answerErrorDialog(JOptionPane.YES_OPTION);
        onEdt(() -> { model._stepModel(); return null; }); // errors ignored now: no dialog
      } catch (Exception exc) {
        throw new AssertionError(exc);
      }
    });
    // The message printed on System.err must mention "not finite", and the failed steps must leave
    // angle unchanged.
    assertTrue(err, err.contains("not finite"));
    assertEquals(angle, model.angle, 0);
  }
}
