/*
 * Records objects whose code failed so that isShielded can report them later. When q0_2.c()
 * returns true, it also runs the Facebook SDK exception analyzer and saves the throwable as
 * crash-shield instrument data. Nothing happens while enabled is false.
 */
package fensatix

import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import com.facebook.q0_2
import java.util.Collections
import java.util.WeakHashMap

object FensaTix {
    /**
     * Backed by a WeakHashMap, the set does not keep objects alive, and a collected object drops
     * out of it.
     */
    @JvmField
    val shieldedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmField
    var enabled: Boolean = false

    @JvmStatic
    fun reportFailure(t: Any, e: Throwable) {
        if (!enabled) {
            return
        }

        // The object is marked even when q0_2.c() is false, so isShielded returns true for
        // anything reported while enabled.
        shieldedObjects.add(t)

        if (q0_2.c()) {
            ExceptionAnalyzer.execute(e)
            InstrumentData.Builder.build(e, InstrumentData.Type.CrashShield).save()
        }
    }

    @JvmStatic
    fun isShielded(any: Any): Boolean {
        // Lookup goes through equals and hashCode, as WeakHashMap keys do.
        return shieldedObjects.contains(any)
    }
}
