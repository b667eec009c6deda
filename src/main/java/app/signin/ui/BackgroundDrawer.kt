package app.signin.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.google.android.gms.internal.auth.x0_2

class BackgroundDrawer(
    private val useBrush: State<Boolean>,
    private val brush: Brush,
    private val solidColor: Long
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // The current value of useBrush is read on every call, so each draw uses either the brush
        // or the solid color.
        if (useBrush.value) {
            x0_2.j(scope, brush, 0L, 0L, 0.0f, null, null, 0, 126)
        } else {
            x0_2.k(scope, solidColor, 0L, 0L, 0.0f, null, null, 126)
        }
    }
}
