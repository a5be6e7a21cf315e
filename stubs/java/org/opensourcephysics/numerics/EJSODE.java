// Stand-in for the model ODE interface of the outside physics library.
package org.opensourcephysics.numerics;

public interface EJSODE extends ODE {
  ODEInterpolatorEventSolver getEventSolver();
  void setSolverClass(Class<?> solverClass);
  String setSolverClass(String solverClassName);
  void initializeSolver();
}
