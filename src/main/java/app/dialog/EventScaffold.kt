/*
 * Hosts caller content in a Scaffold whose overlay follows a stream of HostEvents. showEvents
 * collects the FlowDelegate's flow into one remembered state, runs a dismiss timer for each event
 * it shows, and hands that same state to ScaffoldBodyContent, which draws both the content and the
 * overlay.
 */
package app.dialog

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import app.userdata.FlowDelegate
import app.dialog.DialogState as ComicLazyRow

    /**
     * Used by ScaffoldBodyContent for non-loading events that carry a message.
     */
    @Composable
    fun messageSurface(text: String){
        Surface(
                shape = RoundedCornerShape(16.dp),
                elevation = 2.dp
            ) {

            }
    }

    /**
     * Until the flow emits, initialEvent is shown; the default LOADING event has duration -1, so
     * onDismiss fires at once.
     */
    @Composable
    fun showEvents(event: FlowDelegate<HostEvent>,
                   initialEvent: HostEvent = HostEvent(ComicLazyRow.LOADING),
                   onDismiss: () -> Unit = {},
                   onBack: () -> Unit = {},
                   content: @Composable (BoxScope.(HostEvent) -> Unit)
    ){
        val scaffoldState = rememberScaffoldState()
        val eventState = remember { mutableStateOf(initialEvent) }

        // Remembered so the 60%-opaque black scrim is built once and passed to every overlay.
        val color = remember { Color.Black.copy(alpha = 0.6f) }
        // Keyed on Unit, so collection starts once and lasts while this composable stays in
        // composition.
        LaunchedEffect(Unit) {
            event.flow.collect { newEvent ->
                eventState.value = newEvent
            }
        }

        // The effect is keyed on the event, so a new event cancels the pending delay of the
        // previous one.
        eventState.value.let { ev ->
            LaunchedEffect(ev) {
                // a non-positive duration dismisses right away
                if (ev.duration <= 0L) {
                    // onDismiss runs first here, because showSnackbar suspends until the snackbar
                    // closes.
                    onDismiss()
                    scaffoldState.snackbarHostState.showSnackbar("Dismissed at 0ms")
                } else {
                    // For example, with duration 1500 the snackbar appears 1.5 s after the event
                    // arrives.
                    delay(ev.duration)
                    scaffoldState.snackbarHostState.showSnackbar("Dismissed after ${ev.duration}ms")
                    // On this path onDismiss waits until the snackbar has closed.
                    onDismiss();
                }
            }

            Scaffold(
                scaffoldState = scaffoldState,
                content = { ScaffoldBodyContent(content, eventState, color).invoke(it) }
            )
        }
    }
