// Stand-in for the event solver of the outside physics library: it steps the ODE's own state with its
// solver and reports a failed step through its error code. No events are ever added to it.
package org.opensourcephysics.numerics;

public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private double stepSize = 0.1, time;
  private int errorCode;
  private String errorMessage = "";

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) { this.solver = solver; }

  public ODESolverInterpolator getSolver() { return solver; }

  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    solver.internalStepSize = stepSize;
    time = 0;
    errorCode = 0;
  }

  /** The state was changed from outside: the next step starts from it */
  public void reinitialize() { errorCode = 0; }
  public void userReinitialize() { reinitialize(); }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }
  public void setInternalStepSize(double stepSize) { solver.internalStepSize = stepSize; }
  public void setMaximumInternalSteps(int steps) { solver.maximumInternalSteps = steps; }

  public void setTolerances(double absolute, double relative) {
    solver.absoluteTolerance = absolute;
    solver.relativeTolerance = relative;
  }

  // Steps always begin at the internal step size, failures are only reported through the error code,
  // and a step always ends at its full size, so these options change nothing here.
  public void setEstimateFirstStep(boolean estimate) { }
  public void setEnableExceptions(boolean enable) { }
  public void setBestInterpolation(boolean best) { }
  public void removeAllEvents() { }

  public int getErrorCode() { return errorCode; }
  public String getErrorMessage() { return errorMessage; }
  public double getIndependentVariableValue() { return time; }

  /** Advances the ODE's state by the step size; on a failure the state is left as it was */
  public double step() {
    double[] state = solver.ode.getState(), next = state.clone();
    try {
      solver.advance(next, stepSize);
      for (double value : next) if (!Double.isFinite(value)) throw new ArithmeticException("the state is not finite");
    } catch (RuntimeException exc) {
      errorCode = 1;
      errorMessage = "The ODE solver failed at time " + time + ": " + exc.getMessage();
      return 0;
    }
    errorCode = 0;
    System.arraycopy(next, 0, state, 0, state.length);
    time += stepSize;
    return stepSize;
  }

  public double maxStep() { return step(); }
}
