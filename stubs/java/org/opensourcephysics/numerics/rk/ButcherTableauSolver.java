// Part of the stand-in for the ODE solvers of the outside physics library: a Runge-Kutta stepper for a
// Butcher tableau. Implicit stages are solved by simple iteration; with error weights (b minus the
// weights of the embedded lower order) the step size is adapted to the tolerances.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class ButcherTableauSolver extends ODESolverInterpolator {
  private static final int ITERATIONS = 50;
  private final double[][] a;
  private final double[] b, errorWeights;
  private final int order;

  protected ButcherTableauSolver(ODE ode, double[][] a, double[] b, double[] errorWeights, int order) {
    super(ode);
    this.a = a;
    this.b = b;
    this.errorWeights = errorWeights;
    this.order = order;
  }

  protected void advance(double[] state, double h) {
    double done = 0, step = internalStepSize;
    for (int steps = 0; done < h; steps++) {
      if (steps >= maximumInternalSteps) throw new IllegalStateException("more than " + maximumInternalSteps + " internal steps");
      double dt = Math.min(step, h - done), error = 0;
      double[][] k = stages(state, dt);
      if (errorWeights != null) {
        for (int i = 0; i < state.length; i++)
          error = Math.max(error, Math.abs(dt * sum(errorWeights, k, i)) / (absoluteTolerance + relativeTolerance * Math.abs(state[i])));
        if (Double.isNaN(error)) throw new ArithmeticException("the rate is not finite");
        step = dt * Math.min(5, Math.max(0.2, 0.9 * Math.pow(error, -1.0 / order)));
      }
      if (error > 1) continue;
      for (int i = 0; i < state.length; i++) state[i] += dt * sum(b, k, i);
      done += dt;
    }
  }

  private double[][] stages(double[] state, double dt) {
    double[][] k = new double[b.length][state.length];
    double[] y = new double[state.length];
    boolean implicit = a[0].length > 0;
    for (int iteration = 0; iteration < (implicit ? ITERATIONS : 1); iteration++)
      for (int s = 0; s < b.length; s++) {
        for (int i = 0; i < state.length; i++) y[i] = state[i] + dt * sum(a[s], k, i);
        ode.getRate(y, k[s]);
      }
    return k;
  }

  private static double sum(double[] weights, double[][] k, int i) {
    double sum = 0;
    for (int s = 0; s < weights.length; s++) sum += weights[s] * k[s][i];
    return sum;
  }
}
