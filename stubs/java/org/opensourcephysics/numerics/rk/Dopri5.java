// Stand-in for a solver of the outside physics library: the Dormand-Prince 5(4) method, handed on to Apache Commons Math.
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.DormandPrince54Integrator;
import org.opensourcephysics.numerics.ODE;

public class Dopri5 extends CommonsMathSolver {
  public Dopri5(ODE ode) { super(ode); }

  protected FirstOrderIntegrator integrator() { return new DormandPrince54Integrator(0, internalStepSize, absoluteTolerance, relativeTolerance); }
}
