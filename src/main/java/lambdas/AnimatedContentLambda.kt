package lambdas

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Compiled four-argument lambda (scope, value, composer, changed flags) implemented as a class. */
interface AnimatedContentLambda : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = Unit

    /** Source-level forms: an implementer overrides the one its scope and value take. */
    @Composable operator fun invoke(scope: LazyItemScope, index: Int) {}
    @Composable operator fun invoke(scope: Any, value: Any?) {}
}
