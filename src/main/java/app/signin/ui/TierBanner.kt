/*
 * Wraps composable content in a background that depends on the tier string. The exact value "VIP"
 * gets a half-transparent drawable backdrop through PainterBackgroundBox. Any other value gets a
 * rectangle filled with the theme's surface colour, with the content centred. The content lambda
 * is drawn once in either branch, so callers only choose the tier.
 */
package app.signin.ui

import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import app.reward.PainterBackgroundBox
import com.toonink.funcomics.R

class TierBanner(private val tier: String) : @Composable (@Composable () -> Unit) -> Unit {
    /** Function3.invoke: the Compose compiler leaves it out of a class of a composable type. */
    fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? = (composer as Composer).runComposable { invoke(p1 as @Composable () -> Unit) }

    @Composable
    override fun invoke(content: @Composable () -> Unit) {
        // Exact, case-sensitive comparison: "vip" or "VIP " fall to the plain branch.
        if (tier == "VIP") {
            PainterBackgroundBox(
                modifier = Modifier.alpha(0.5f),
                painter = painterResource(R.drawable.ic_vip_subscribe_bg),
                color = Color.Transparent,
                content = { content() }
            )
        } else {
            // MaterialTheme is read here, so the fill follows whichever theme encloses this call.
            Box(
                modifier = Modifier.background(MaterialTheme.colors.surface, RectangleShape),
                contentAlignment = Alignment.Center
            ) {
                content()
            }
        }
    }
}
