/*
 * Shows the invitation as a lazy column holding a single item. The list gives scrolling and the
 * LazyItemScope receiver that InvitationItem needs.
 */
package app.invite

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import actions.resolvePadding
import com.mellato.comics.common.model.InvitationData

@Composable
fun InvitationList(
    contentPadding: PaddingValues,
    invitationState: MutableState<InvitationData?>,
    onCopyClick: () -> Unit,
    onAction: () -> Unit
) {
    // Before the list uses the caller's padding, it goes through resolvePadding with a
    // normalizeTop lambda that returns 0.dp.
    LazyColumn(
        contentPadding = contentPadding.resolvePadding(normalizeTop = { 0.dp }),
        content = {
            item {
                InvitationItem(invitationState, onCopyClick, onAction)
            }
        }
    )
}
