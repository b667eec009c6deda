/*
 * Holds the arguments for one bigRewardDay call as a Function2 taking a Composer and an Int, so
 * runComposable can replay the call later.
 */
package app.clockin

import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.ui.Modifier

// Recomposes bigRewardDay with the captured arguments.
class DayLabelLambda(val modifier: Modifier, val selected: Boolean, val enabled: Boolean, val onClick: () -> Unit, val changed: Int) :
     Function2<Composer, Int, Unit> {
     override fun invoke(composer: Composer, force: Int) {
          composer.runComposable { bigRewardDay(modifier, selected, enabled, onClick) }
     }

}
