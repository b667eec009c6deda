/*
 * Fills the space of an empty list with a centred, theme-tinted "No content found." message. The
 * typed invoke does the drawing. The untyped three-argument invoke casts its first argument to
 * AnimatedVisibilityScope and hands the typed call to runComposable on the Composer it is given.
 * LoadingItem has the same shape for the loading state.
 */
package app.home2

import app.compose.runComposable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bg.LazyItemContent

/** Takes care of the empty column */
object EmptyContentItem : @Composable (AnimatedVisibilityScope) -> Unit {
    /** Function3.invoke: the Compose compiler leaves it out of a class of a composable type. */
    fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? = (composer as Composer).runComposable { invoke(p1 as AnimatedVisibilityScope) }


    @Composable
    override operator fun invoke(scope: AnimatedVisibilityScope) {
        // The 200dp height is fixed and does not depend on the space offered, so the placeholder
        // keeps the same size wherever it is placed, with the message centred inside it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp),
            contentAlignment = Alignment.Center
        ) {
            // The colour is the theme's content colour for the background at 60% alpha, so it
            // stays readable when the background colour changes.
            Text(
                text = "No content found.",
                color = contentColorFor(MaterialTheme.colors.background).copy(alpha = .6f),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.Default
            )
        }
    }
}
