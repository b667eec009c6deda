package bg

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Compiled composable lambda (argument, composer, changed flags) implemented as a class. */
interface LazyItemContent : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = Unit

    /** Source-level forms: an implementer overrides the one its scope takes. */
    @Composable operator fun invoke(scope: LazyItemScope) {}
    @Composable operator fun invoke(scope: RowScope) {}
    @Composable operator fun invoke(scope: PaddingValues) {}
    @Composable operator fun invoke(scope: AnimatedVisibilityScope) {}
}
