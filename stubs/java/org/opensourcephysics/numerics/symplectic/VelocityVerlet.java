// Plain stand-in for the velocity Verlet solver of the outside physics library: it integrates with the
// classical fourth order Runge-Kutta method instead.
package org.opensourcephysics.numerics.symplectic;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.rk.RK4;

public class VelocityVerlet extends RK4 {
  public VelocityVerlet(ODE ode) { super(ode); }
}
