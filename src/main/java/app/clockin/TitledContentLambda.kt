/*
 * Stores the arguments for one gemRewardItem call, including its title and gemCount, as a
 * Function2 taking a Composer and an Int, so runComposable can replay that call later.
 */
package app.clockin

import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.ui.Modifier

// Recomposes gemRewardItem with the captured arguments.
class TitledContentLambda(
     val modifier: Modifier, val
          selected: Boolean, val enabled: Boolean, val title: String, val gemCount: Int,
     val onClick: () -> Unit, val changed: Int
) : Function2<Composer, Int, Unit> {
     override fun invoke(composer: Composer, force: Int) {
          composer.runComposable { gemRewardItem(modifier, selected, enabled, title, gemCount, onClick) }
     }

}
