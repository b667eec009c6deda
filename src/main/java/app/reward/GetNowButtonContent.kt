/*
 * Supplies the row content of a button: one centred, bold white label across the full width, over
 * a horizontal two-colour gradient. The object holds no state beyond the remembered brush, so one
 * shared instance serves every call.
 */
package app.reward

import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

internal object GetNowButtonContent : @Composable (RowScope) -> Unit {
    /** Function3.invoke: the Compose compiler leaves it out of a class of a composable type. */
    fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? = (composer as Composer).runComposable { invoke(p1 as RowScope) }

    @Composable
    override fun invoke(rowScope: RowScope) {
        // Remembered without keys, so the brush is built once per composition slot and reused on
        // recomposition.
        val bg: Brush = remember {
            Brush.horizontalGradient(
                listOf(
                    Color(0xFFFA61FF),
                    Color(0xFFE33B62)
                )
            )
        }
        // The background comes before the padding, so the gradient also covers the 50dp side and
        // 16dp top and bottom insets.
        Text(
            text = "GET NOW",
            modifier = (
                Modifier.fillMaxWidth(1.0f).background(bg)).padding(
                50.dp,
                16.dp
            ),
            color = Color.White,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Default
        )
    }
}
