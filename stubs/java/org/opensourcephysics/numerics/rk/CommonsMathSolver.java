// Part of the stand-in for the ODE solvers of the outside physics library: hands the integration on
// to an Apache Commons Math integrator.
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public abstract class CommonsMathSolver extends ODESolverInterpolator {
  protected CommonsMathSolver(ODE ode) { super(ode); }

  protected abstract FirstOrderIntegrator integrator();

  protected void advance(double[] state, double h) {
    FirstOrderIntegrator integrator = integrator();
    integrator.setMaxEvaluations(maximumInternalSteps);
    integrator.integrate(new FirstOrderDifferentialEquations() {
      public int getDimension() { return state.length; }
      public void computeDerivatives(double t, double[] y, double[] rate) { ode.getRate(y, rate); }
    }, 0, state, h, state);
  }
}
