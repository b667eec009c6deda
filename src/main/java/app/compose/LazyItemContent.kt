package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Composable content slot that receives one argument (a scope or padding). The Java callers hand
 * it to composableLambda as the compiled form (argument, composer, changed flags), which runs it.
 */
interface LazyItemContent<T> : Function3<Any?, Any?, Any?, Any?> {
    @Composable
    fun invoke(scope: T)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = (p2 as Composer).runComposable { invoke(p1 as T) }
}
