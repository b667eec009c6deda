/*
 * Draws the body of the showEvents scaffold. The caller's content is always composed, and a fading
 * overlay chosen by the current event's type is stacked above it in one full-size Box. Content and
 * overlay both read eventState, so each new event recomposes both, and AnimatedContent cross-fades
 * from the old overlay to the new one.
 */
package app.dialog

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.dialog.DialogState as ComicLazyRow

/**
 * Body of the [showEvents] scaffold: the caller's [content] for the current
 * [HostEvent] held by [eventState], with an animated overlay on top of it.
 */
class ScaffoldBodyContent(
    private val content: @Composable BoxScope.(HostEvent) -> Unit,
    private val eventState: MutableState<HostEvent>,
    private val color: Color
) {
    /**
     * Called from the Scaffold content lambda in showEvents, which passes the scaffold's inner
     * padding.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
            // Later Box children draw above earlier ones, so the overlay covers the content.
            Box(Modifier.fillMaxSize()) {
                // always compose the live user content
                content(eventState.value)

                // animated overlay for the current event
                AnimatedContent(
                    targetState = eventState.value,
                    modifier = Modifier.fillMaxSize(),
                    transitionSpec = { fadeIn() togetherWith fadeOut() },
                    label = ""
                ) { ev ->
                    when (ev.type) {
                        // LOADING dims the whole area with the scrim and centers the animation;
                        // any other type shows its message, or nothing when message is null.
                        ComicLazyRow.LOADING -> Box(
                            modifier = Modifier.fillMaxSize().background(color),
                            contentAlignment = Alignment.Center
                        ) {
                            // Takes its default message and the animation resource from
                            // loadingSpecLocal.
                            loadingIndicator()
                        }
                        else -> ev.message?.let { messageSurface(it) }
                    }
                }
            }
        }
    }
