/*
 * Orders qg.f values by the key from vh.e.g(...).b(), compared through qf.a_2.a.
 */
package app.descriptor;

import java.util.Comparator;

import qg.f;
import vh.e;

public final class ByNameComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return qf.a_2.a(e.g((f)first).b(), e.g((f)second).b());
   }
}
