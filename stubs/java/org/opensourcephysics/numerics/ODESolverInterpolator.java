// Stand-in for the ODE solvers of the outside physics library: each solver has a public (ODE)
// constructor and advances a state by a given interval in internal steps.
package org.opensourcephysics.numerics;

public abstract class ODESolverInterpolator {
  protected final ODE ode;
  protected double internalStepSize = 0.1, absoluteTolerance = 1.0e-6, relativeTolerance = 1.0e-6;
  protected int maximumInternalSteps = 10000;

  protected ODESolverInterpolator(ODE ode) { this.ode = ode; }

  public double getInternalStepSize() { return internalStepSize; }

  /** Advances the state, in place, by the interval h; throws a RuntimeException when it can't */
  protected abstract void advance(double[] state, double h);
}
