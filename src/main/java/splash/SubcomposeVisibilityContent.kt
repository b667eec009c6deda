package splash

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

import l.h0_2
import l.k_2
import l.n0_2

object SubcomposeVisibilityContent {

    val content: @Composable h0_2.() -> Unit = {
        val scope = this
        val visible = scope.b.t.value is k_2
        AnimatedVisibility(
            visible = visible,
            content = {
                n0_2.b(scope, null, null, null, null, null, 0.0f, null, false, currentComposer, 0)
            }
        )
    }
}
