/*
 * Lays out the invitation card's body as one vertical column: the invite code card, the how-to
 * steps, and an invite button that keeps pulsing in size. The invitation state and both callbacks
 * come from the caller. The state is read here, and the callbacks are handed on to the child
 * composables without change. The pulse is the only state this file owns.
 */
package app.invite

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.mellato.comics.common.model.InvitationData

@Composable
fun InvitationContent(
    invitationState: MutableState<InvitationData?>,
    onCopyClick: () -> Unit,
    onAction: () -> Unit
) {
    // The first padding argument is horizontal, so there are 12dp at the sides and 16dp at the top
    // and bottom. spacedBy puts a fixed 12dp gap between each pair of the three children.
    Column(
        modifier = Modifier.padding(12.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Reading invitationState.value during composition makes this recompose when the state
        // changes. The code is null until InvitationData is present.
        InviteCodeCard(
            modifier = Modifier.padding(horizontal = 8.dp),
            code = invitationState.value?.inviteCode,
            onCopy = onCopyClick
        )
        InviteHowToSteps("")

        // Pulsing scale for the invite button
        val scale = rememberInfiniteTransition(label = "").animateFloat(
            initialValue = 1f, targetValue = 1.1f,
            animationSpec = infiniteRepeatable(
                tween(500), repeatMode = RepeatMode.Reverse
            ),
            label = ""
        )
        // The pulse goes 1→1.1 over 500ms, then reverses, so one full cycle takes 1000ms.
        // graphicsLayer scales only the drawing, so at 1.1 the button grows about 10% past its
        // laid-out bounds without moving its neighbours.
        InviteButton(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .align(Alignment.CenterHorizontally)
                .graphicsLayer {
                    // scale.value is read inside the layer block, so each animation frame updates
                    // the layer instead of recomposing the Column.
                    scaleX = scale.value
                    scaleY = scale.value
                }
        ) {
            onAction()
        }
    }
}
