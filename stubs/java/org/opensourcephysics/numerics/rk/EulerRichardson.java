// Stand-in for a solver of the outside physics library: the Euler-Richardson (midpoint) method, handed on to Apache Commons Math.
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.MidpointIntegrator;
import org.opensourcephysics.numerics.ODE;

public class EulerRichardson extends CommonsMathSolver {
  public EulerRichardson(ODE ode) { super(ode); }

  protected FirstOrderIntegrator integrator() { return new MidpointIntegrator(internalStepSize); }
}
