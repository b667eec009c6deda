/*
 * Holds empty-state content lambdas for wallet record lists; each shows a localized message
 * through showEmptyState inside an animated visibility scope.
 */
package app.wallet.screen

import app.ui.EmptyStateView.showEmptyState
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.toonink.funcomics.R

internal object EmptyRecordContent2 {
    val CONSUME_EMPTY: @Composable AnimatedVisibilityScope.() -> Unit = {
        showEmptyState(message = stringResource(R.string.no_consume_record_found))
    }

    val RECHARGE_EMPTY: @Composable AnimatedVisibilityScope.() -> Unit = {
        showEmptyState(message = stringResource(R.string.no_recharge_record_found))
    }

    /**
     * Shows the same consume-record message as CONSUME_EMPTY.
     */
    val FALLBACK_EMPTY: @Composable AnimatedVisibilityScope.() -> Unit = {
        showEmptyState(message = stringResource(R.string.no_consume_record_found))
    }
}
