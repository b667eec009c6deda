/*
 * Shows a count above a fixed white "My Account" caption as a header item in a lazy list. The
 * count is read from countSupplier each time invoke composes, so it only changes on screen when
 * something makes this item recompose, and each new value cross-fades in over the old one.
 */
package app.clockin

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import app.clockin.LazyItemScopeContent as LazyItemContent

class AccountHeaderItem(
    private val countSupplier: () -> Int
): LazyItemContent {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.Start) {
            // The content key is the count as a string: going from 4 to 5 fades "5" in while "4"
            // fades out, while a recomposition that still gives 4 starts no transition.
            AnimatedContent(countSupplier().toString(), Modifier.fillMaxWidth(), transitionSpec = { fadeIn() togetherWith fadeOut() }, label = "") {
                Text(it)
            }
            // The caption text and its white colour are fixed here and do not depend on the count.
            Text("My Account", color = Color.White, fontSize = 18.sp)
        }
    }
}
