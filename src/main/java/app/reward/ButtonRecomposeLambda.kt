package app.reward

import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Calls IconTextButton again with the captured arguments when its scope recomposes.
internal class ButtonRecomposeLambda(
    private val modifier: Modifier,
    private val labelRes: Int,
    private val iconRes: Int,
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    /** Function2.invoke: the Compose compiler leaves it out of a class of a composable type. */
    fun invoke(composer: Any?, changed: Any?): Any? = (composer as Composer).runComposable { invoke() }

    @Composable
    override fun invoke() {
        // All arguments were captured at construction, so each recomposition reuses the same
        // modifier, resources and click handler.
        ButtonComposables.IconTextButton(
            modifier = modifier,
            textRes = labelRes,
            iconRes = iconRes,
            onClick = onClick
        )
    }
}
