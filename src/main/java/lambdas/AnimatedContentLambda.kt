package lambdas

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.runComposable

/** Compiled four-argument lambda (scope, value, composer, changed flags) implemented as a class. */
interface AnimatedContentLambda : Function4<Any?, Any?, Any?, Any?, Any?> {
    /** Runs the source-level form that the implementer overrides (the other one draws nothing). */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = (p3 as Composer).runComposable {
        if (p1 is LazyItemScope && p2 is Int) invoke(p1, p2)
        invoke(p1 ?: Unit, p2)
    }

    /** Source-level forms: an implementer overrides the one its scope and value take. */
    @Composable operator fun invoke(scope: LazyItemScope, index: Int) {}
    @Composable operator fun invoke(scope: Any, value: Any?) {}
}
