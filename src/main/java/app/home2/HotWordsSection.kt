/*
 * Stacks a TopBar carrying the hot-words heading above the word chips in a full-width,
 * horizontally centred column, with the chips wrapped in FadeProgressBox. Taps on a chip reach
 * onWordClick through HotWordChips.
 */
package app.home2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.comics.ui.FadeProgressBox
import com.toonink.funcomics.R

@Composable
fun HotWordsSection(words: List<String>, onAction: () -> Unit, onWordClick: (String) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {


        TopBar(
            stringResource(R.string.hot_words)
        )
        FadeProgressBox(progressMin = .6f, width = androidx.compose.ui.unit.Dp(26f)) {
            // A new HotWordChips is built on each composition and called directly with
            // currentComposer and zero changed flags, so its content composes inline inside the
            // box.
            HotWordChips(words, onWordClick)(currentComposer, 0)
        }


    }
}
