/*
 * Shows a RoundedButton in a lazy grid cell, whose click runs an ActionThunk wrapping the
 * membership callback with code 11. The thunk is kept in a remembered slot across recompositions.
 */
package app.ui.comics

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import app.purchase.ActionThunk
import app.compose.runComposable

class GridItemPlaceholder(private val `$onSetMembershipLevel`: () -> Unit) : Function3<LazyGridItemScope, Composer, Int, Unit> {
  public override fun invoke(lazyGridItemScope: LazyGridItemScope, composer: Composer, changed: Int) {
    // The body is skipped only when the masked flags equal 16 and composer.skipping holds.
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      composer.startReplaceableGroup(1480274999)
      val haveDirtyUpdate = composer.changed(`$onSetMembershipLevel`)
      val value = composer.rememberedValue()
      // Composer.Empty marks a slot never written, so the first pass always builds the thunk.
      // Later passes rebuild it only when the callback instance changes.
      val expressionValue = if (haveDirtyUpdate || value == Composer.Empty) {
        val action = ActionThunk(`$onSetMembershipLevel`, 11)
        composer.updateRememberedValue(action)
        action
      } else {
        value
      }
      val onClick = expressionValue as Function0<*>
      composer.endReplaceableGroup()
      composer.runComposable { RoundedButton(onClick as () -> Unit) }
    }
  }
}
