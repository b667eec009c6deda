package app.reward

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

internal object GetNowButtonContent : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // The brush is remembered, so the two-colour gradient is built on the first composition
        // and not on every recomposition.
        val bg: Brush = remember {
            Brush.Companion.a(
                listOf(
                    ColorKt.d(0xFFFA61FF),
                    ColorKt.d(0xFFE33B62)
                )
            )
        }
        // The background comes before the padding, so the gradient also fills the padded area.
        Text(
            text = "GET NOW",
            modifier = PaddingKt.g(
                BackgroundKt.a(SizeKt.e(Modifier, 1.0f), bg),
                50.dp,
                16.dp
            ),
            color = Color.f,
            textAlign = TextAlign(3),
            fontWeight = FontWeight.k,
            fontFamily = FontFamily.b
        )
    }
}
