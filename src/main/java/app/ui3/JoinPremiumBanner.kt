/*
 * Lazy list item that shows the premium banner with a fixed title and subtitle.
 */
package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reward.renderBanner

object JoinPremiumBanner {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The negative offset draws the banner 16dp higher without changing the space it takes in
        // layout, so it overlaps whatever sits above it.
        val outerBoxModifier = Modifier
            .padding(horizontal = 16.dp)
            .offset(y = (-16).dp)
        Box(modifier = outerBoxModifier) {
            renderBanner(
                title = "JOIN Premium",
                subtitle = "Unlimited Reading Comics"
            )
        }
    }
}
