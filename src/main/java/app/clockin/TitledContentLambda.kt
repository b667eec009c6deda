package app.clockin

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Recomposes gemRewardItem with the captured arguments.
class TitledContentLambda(
     val modifier: Modifier, val
          selected: Boolean, val enabled: Boolean, val title: String, val gemCount: Int,
     val onClick: () -> Unit, val changed: Int
) : Function2<Composer, Int, Unit> {
     /**
      * ORs 1 into the stored changed flags so gemRewardItem runs as a forced recomposition. The
      * force argument is ignored.
      */
     override fun invoke(composer: Composer, force: Int) {
          gemRewardItem(modifier, selected, enabled, title, gemCount, onClick, composer, updateChangedFlags(changed or 1))
     }

}
