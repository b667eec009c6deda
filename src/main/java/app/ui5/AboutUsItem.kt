/*
 * Supplies a lazy-list item that draws a clickable settings card labelled with the about-us
 * string. Its click handler is an AppInfoSupplier built with 25 and cast to a no-argument
 * function.
 */
package app.ui5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.toonink.funcomics.R

import app.actions.AppInfoSupplier

object AboutUsItem {

    val content: @Composable LazyItemScope.() -> Unit = {
        val modifier = Modifier.clickable(
            onClick = AppInfoSupplier(25) as () -> Unit
        )
        val text = stringResource(R.string.about_us)
        SettingsCard(
            modifier,
            text
        )
    }
}
