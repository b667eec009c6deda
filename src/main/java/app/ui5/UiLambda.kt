/*
 * Bundles one-argument UI helpers picked by kind. They cover navigation option setup, a Dp offset,
 * string and class lookups for order and coin models, screen transition specs, image request setup
 * and a dimming draw. The argument is cast to the type each kind expects, so passing the wrong
 * type throws ClassCastException.
 */
package app.ui5

import androidx.compose.animation.togetherWith
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Color
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.compose.lambda.NavGraphLambda
import androidx.compose.animation.slideOutHorizontally
import com.toonink.funcomics.R
import com.mellato.comics.common.model.NavigationItem
import com.britevo.comics.model.dto.ChapterOrderOrderArr
import com.britevo.comics.model.dto.CoinsDetailModel
import com.britevo.comics.model.dto.CoinsOrderOrderArr
import coil.request.ImageRequest.Builder as h_2

class UiLambda(
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> run {
                o as NavOptionsBuilder
                o.launchSingleTop = true
                o.restoreState = true
                // Pops inclusively up to the Discover route through kind 1, so Discover and
                // everything above it are removed from the back stack. launchSingleTop avoids a
                // duplicate top destination, and restoreState brings back saved state.
                o.popUpTo(NavigationItem.Discover.route, UiLambda(1) as (PopUpToBuilder) -> Unit)
                Unit
            }
            1 -> run {
                o as PopUpToBuilder
                o.inclusive = true
                Unit
            }
            // Adds 16 dp, so 8.dp becomes 24.dp.
            2 -> Dp((o as Dp).value + 16)
            3 -> run {
                o as CoinsOrderOrderArr
                // Falls back to toString when orderData or its orderId is null. Kinds 3, 5 and 7
                // each yield a string from their item, and kinds 4, 6 and 8 its class.
                o.orderData?.orderId ?: o.toString()
            }
            4 -> run {
                o as CoinsOrderOrderArr
                o.javaClass
            }
            5 -> run {
                o as ChapterOrderOrderArr
                o.toString()
            }
            6 -> run {
                o as ChapterOrderOrderArr
                o.javaClass
            }
            7 -> run {
                o as CoinsDetailModel
                o.toString()
            }
            8 -> run {
                o as CoinsDetailModel
                o.javaClass
            }
            // Negates the width it receives, so an exit using kind 9 slides fully to the left. A
            // width of 1080 px gives -1080.
            9 -> -(o as Int)
            10 -> run {
                val enter = slideInHorizontally(initialOffsetX = NavGraphLambda(28))
                val exit = slideOutHorizontally(targetOffsetX = UiLambda(9) as (Int) -> Int)
                enter togetherWith exit
            }
            11 -> {
                // Both halves last 500 ms, with the new content fading in from fully transparent
                // while the old content fades out.
                val enter = fadeIn(
                    tween(500),
                    initialAlpha = 0.0f,
                )
                val exit = fadeOut(
                    tween(500),
                    
                )
                enter togetherWith exit
            }
            // The same fade pair as kind 11, but with the library's default animation spec instead
            // of 500 ms.
            12 -> {
                (
                    fadeIn(
                        
                        initialAlpha = 0.0f,
                    ) togetherWith
                    fadeOut(
                        
                        
                    )
                )
            }
            13 -> run {
                o as h_2
                // Enables crossfade and shows ic_avatar_default while the image loads. The same
                // builder is returned so calls can be chained.
                o.crossfade(true)
                o.placeholder(R.drawable.ic_avatar_default)
                o
            }
            else -> {
                // Draws the content first, then a half-transparent black rectangle over the whole
                // draw area, which dims it by half.
                o as ContentDrawScope
                o.drawContent()
                o.drawRect(
                    
                    Color.Black.copy(alpha = 0.5f)
                    
                    
                    
                )
                Unit
            }
        }
    }
}
