/*
 * Wraps the invitation content in a white surface with rounded corners, ready to be placed as an
 * item in a lazy list. The state and callbacks pass straight through, unread.
 */
package app.invite

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.mellato.comics.common.model.InvitationData

@Composable
fun LazyItemScope.InvitationItem(
    invitationState: MutableState<InvitationData?>,
    onCopyClick: () -> Unit,
    onAction: () -> Unit
) {
    // Surface applies the given modifier before its background and shape. So the 16dp acts as an
    // outside margin, and the white rounded area starts inside it.
    Surface(
        Modifier.padding(horizontal = 16.dp),
        shape = RoundedCornerShape(16.dp),
        color = Color.White
    ) {
        InvitationContent(
            invitationState = invitationState,
            onCopyClick = onCopyClick,
            onAction = onAction
        )
    }
}
