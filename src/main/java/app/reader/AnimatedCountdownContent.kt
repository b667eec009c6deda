/*
 * Chooses what an animated content slot shows: the settings panel when the target is Settings,
 * otherwise the reader settings row. A null target also takes the row branch.
 */
package app.reader

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.comics.ComicDetailViewModel2
import app.reader.PanelMode as TitleTextLambda

@Composable
fun AnimatedCountdownContent(scope: AnimatedContentScope, target: TitleTextLambda?, state: ComicDetailViewModel2, showContent: () -> Boolean, content: @Composable () -> Unit) {
    scope.apply {
        if (target == TitleTextLambda.Settings) {
            // Keyed on state, so the action object is rebuilt only when a different view model
            // instance is passed.
            val onAction = remember(state) { DetailAction(state, 10) }
            SettingsPanel(onAction)
        }
        else ReaderSettingsRow(showContent(), content, state)
    }
}
