// Stand-in for a solver of the outside physics library: the Runge-Kutta-Fehlberg 7(8) method, going on
// with the eighth order solution.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;

public class Fehlberg8 extends ButcherTableauSolver {
  public Fehlberg8(ODE ode) { super(ode, Fehlberg78.A, Fehlberg78.B8, Fehlberg78.ERROR, 8); }
}
