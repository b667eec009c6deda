package app.reward

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.toonink.funcomics.R

/** Shared slot contents of the invite-friend code input. */
object InviteFriendSingletons {
    /** Hint shown in the empty code field. */
    val placeholder: @Composable () -> Unit = {
        Text(stringResource(R.string.enter_invite_code), Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
    }

    /** Label of the submit button. */
    val submitLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.confirm), Modifier.padding(horizontal = 16.dp))
    }
}
