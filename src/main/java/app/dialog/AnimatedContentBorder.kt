/*
 * Builds the content lambda for an AnimatedContent keyed on a HostEvent. An event with a non-null
 * type other than LOADING fills the area with borderColor and swallows taps, and a LOADING event
 * shows its message in the center.
 */
package app.dialog

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color

fun AnimatedContentBorder(borderColor: Color): @Composable AnimatedContentScope.(HostEvent?) -> Unit =
    { target ->
        val shouldDraw = target?.type != null && target.type != DialogState.LOADING
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .drawBehind {
                        if (shouldDraw) {
                            drawRect(borderColor)
                        }
                    }
                    .composed {
                        // composed is needed so that remember runs inside composition and keeps
                        // one interaction source across recompositions.
                        if (shouldDraw) {
                            // A clickable with no indication and an empty onClick consumes taps,
                            // so they do not reach content under the overlay, and it shows no
                            // ripple.
                            Modifier.clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = {},
                            )
                        } else {
                            Modifier
                        }
                    },
            contentAlignment = Alignment.Center,
        ) {
            if (target?.type == DialogState.LOADING) {
                // A null message becomes an empty string, so the surface is still shown.
                messageSurface(target.message.orEmpty())
            }
        }
    }
