// Stand-in for a solver of the outside physics library: the implicit Radau IIA method of order 5, at
// the fixed internal step size.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

public class Radau5 extends ButcherTableauSolver {
  private static final double R = Math.sqrt(6);
  private static final double[] B = { (16 - R) / 36, (16 + R) / 36, 1 / 9.0 };

  public Radau5(ODE ode) {
    super(ode, new double[][] { { (88 - 7 * R) / 360, (296 - 169 * R) / 1800, (-2 + 3 * R) / 225 },
        { (296 + 169 * R) / 1800, (88 + 7 * R) / 360, (-2 - 3 * R) / 225 }, B }, B, null, 5);
  }
}
