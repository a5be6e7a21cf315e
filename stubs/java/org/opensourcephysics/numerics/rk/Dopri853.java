// Stand-in for a solver of the outside physics library: the Dormand-Prince 8(5,3) method, handed on to Apache Commons Math.
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.DormandPrince853Integrator;
import org.opensourcephysics.numerics.ODE;

public class Dopri853 extends CommonsMathSolver {
  public Dopri853(ODE ode) { super(ode); }

  protected FirstOrderIntegrator integrator() { return new DormandPrince853Integrator(0, internalStepSize, absoluteTolerance, relativeTolerance); }
}
