// Stand-in for a solver of the outside physics library: Euler's method, handed on to Apache Commons Math.
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.EulerIntegrator;
import org.opensourcephysics.numerics.ODE;

public class Euler extends CommonsMathSolver {
  public Euler(ODE ode) { super(ode); }

  protected FirstOrderIntegrator integrator() { return new EulerIntegrator(internalStepSize); }
}
