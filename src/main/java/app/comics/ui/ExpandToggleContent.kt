/*
 * Adapts ExpandToggle to the BoxScope slot type so FadeProgressBox can use it as the default
 * toggle.
 */
package app.comics.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

val ExpandToggleContent: @Composable BoxScope.(MutableState<Boolean>) -> Unit = {
    ExpandToggle(it)
}
