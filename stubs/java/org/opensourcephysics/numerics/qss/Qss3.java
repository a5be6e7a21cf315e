// Plain stand-in for the quantized state (QSS3) solver of the outside physics library: it integrates
// with the Cash-Karp 5(4) method instead.
package org.opensourcephysics.numerics.qss;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.rk.CashKarp45;

public class Qss3 extends CashKarp45 {
  public Qss3(ODE ode) { super(ode); }
}
