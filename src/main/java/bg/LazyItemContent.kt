package bg

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.runComposable

/** Compiled composable lambda (argument, composer, changed flags) implemented as a class. */
interface LazyItemContent : Function3<Any?, Any?, Any?, Any?> {
    /** Runs the source-level form that the implementer overrides (the others draw nothing). */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = (p2 as Composer).runComposable {
        if (p1 is LazyItemScope) invoke(p1)
        if (p1 is RowScope) invoke(p1)
        if (p1 is PaddingValues) invoke(p1)
        if (p1 is AnimatedVisibilityScope) invoke(p1)
    }

    /** Source-level forms: an implementer overrides the one its scope takes. */
    @Composable operator fun invoke(scope: LazyItemScope) {}
    @Composable operator fun invoke(scope: RowScope) {}
    @Composable operator fun invoke(scope: PaddingValues) {}
    @Composable operator fun invoke(scope: AnimatedVisibilityScope) {}
}
