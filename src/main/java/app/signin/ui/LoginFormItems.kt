/*
 * Provides shared composable lambdas for list and row slots. Two lazy-list items show a localized
 * label through showTextRow, one row body is empty, and another shows a fixed "Google Login"
 * label. Because they are vals, each lambda is created once and reused.
 */
package app.signin.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.toonink.funcomics.R
import app.signin.ui.DialogComponents.showTextRow

object LoginFormItems {

    val feedbackItem: @Composable LazyItemScope.() -> Unit = {
        showTextRow(stringResource(R.string.your_feedback))
    }

    val contactItem: @Composable LazyItemScope.() -> Unit = {
        showTextRow(stringResource(R.string.contact_information))
    }

    /**
     * An empty body lets a row slot render nothing.
     */
    val emptyRowContent: @Composable RowScope.() -> Unit = {
    }

    val googleButtonItem: @Composable RowScope.() -> Unit = {
        Text("Google Login")
    }
}
