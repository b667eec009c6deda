package app.reward

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayout

/*
 * The pieces of GradientButtonKt.GradientButton (Java) on the public Compose and ConstraintLayout
 * API, in a form Java can call: colours come as packed Color values (Color.value as a Long).
 */

/** The startColor-to-endColor gradient that fills the button. */
fun gradientBrush(startColor: Long, endColor: Long): Brush =
    Brush.linearGradient(listOf(Color(startColor.toULong()), Color(endColor.toULong())))

/** [modifier] made clickable with [onClick], the platform's default indication and role. */
fun clickableRow(modifier: Modifier, onClick: () -> Any?): Modifier = modifier.clickable { onClick() }

/** The balance card laid out by a ConstraintLayout over [modifier], with [text] as the amount. */
@Composable
fun BalanceCardLayout(modifier: Modifier, text: String, textColor: Long) {
    // BalanceCardContent marks every pass in this state, as the layout's own content tracker.
    val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
    ConstraintLayout(modifier) {
        BalanceCardContent(contentTracker, this, Color(textColor.toULong()), text)()
    }
}
