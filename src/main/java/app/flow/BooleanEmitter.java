/*
 * On subscription, passes b_2.INSTANCE to the observer's b, then succeeds with false.
 */
package app.flow;

import qe.n_2;
import qe.o_2;

import ve.b_2;

public final class BooleanEmitter extends n_2 {
   @Override
   public final void c(o_2 observer) {
      observer.b(b_2.INSTANCE);
      observer.onSuccess(Boolean.FALSE);
   }
}
