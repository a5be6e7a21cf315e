// Stand-in for a solver of the outside physics library: the classical fourth order Runge-Kutta method, handed on to Apache Commons Math.
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.ClassicalRungeKuttaIntegrator;
import org.opensourcephysics.numerics.ODE;

public class RK4 extends CommonsMathSolver {
  public RK4(ODE ode) { super(ode); }

  protected FirstOrderIntegrator integrator() { return new ClassicalRungeKuttaIntegrator(internalStepSize); }
}
