/*
 * Single-argument functions that ignore their input and always return null, whatever the kind. The
 * companion exposes five shared instances for kinds 0 through 4, all with arity 1.
 */
package app.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class StubLambda(arity: Int, val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> null
        1 -> null
        2 -> null
        3 -> null
        else -> null
    }

    companion object {
        @JvmField
        val ZERO = StubLambda(1, 0)

        @JvmField
        val ONE = StubLambda(1, 1)

        @JvmField
        val TWO = StubLambda(1, 2)

        @JvmField
        val THREE = StubLambda(1, 3)

        @JvmField
        val FOUR = StubLambda(1, 4)
    }
}
