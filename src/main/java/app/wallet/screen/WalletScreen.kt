/*
 * Builds the wallet header: a titled row, a gradient button carrying the given label, and a
 * dropdown whose current value lives in a caller-owned string state. The dropdown reports changes
 * through a remembered StateUpdateHandler bound to that same state, so a selection writes back
 * into inputState and triggers recomposition here.
 */
package app.wallet.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.actions.AppInfoSupplier
import app.reward.GradientButton
import app.pelnefen.StateUpdateHandler
import app.ui.ChapterItemRow
import com.toonink.funcomics.R

class WalletScreen(private val label:String, private val options: List<String>, private val inputState:MutableState<String>) {
   @Composable
   operator fun invoke() {
       Column {
           ChapterItemRow(title = stringResource(R.string.my_wallet))

           // The gradient runs from the primary colour at 80% alpha to full primary.
           GradientButton(
               modifier = Modifier.padding(horizontal = 16.dp),
               label,
               MaterialTheme.colors.primary.copy(alpha = 0.8f),
               MaterialTheme.colors.primary,AppInfoSupplier(27))

           // Without keys, the handler is created once for this position in the composition and
           // reused. The cast lets the handler write through a state typed as MutableState<Any?>.
           val onValueChange = remember { StateUpdateHandler(6, inputState as MutableState<Any?>) }
           // Reading inputState.value here subscribes this composable to it, so the shown
           // selection updates after each write.
           DropdownSelector(0, currentComposer, Modifier.padding(bottom = 8.dp),inputState.value, options,onValueChange)
       }
   }

   /** The header on a raised background surface, as the wallet's top bar shows it. */
   @Composable
   fun OnSurface() = Surface(color = MaterialTheme.colors.background, elevation = 5.dp) { invoke() }
}
