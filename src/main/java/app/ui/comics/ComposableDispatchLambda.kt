/*
 * Picks one of eight composables by kind and passes onSelect as its callback. Kinds 0 to 6 each
 * have a fixed target, and every other value, including negatives, shows SettingsPanel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.comics

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui3.MangaComposables
import app.premium.ShowSuccessDialog
import app.premium.BenefitsPanel
import app.reader.ReaderScaffold
import app.reader.ReaderSettingsPanels
import app.compose.runComposable

/** Recomposes the composable selected by [kind], passing it the click callback. */
class ComposableDispatchLambda(private val `$changed`: Int, private val `kind`: Int, private val onSelect: Function0<*>) : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    // Adding 1 sets the force bit in the changed flags. Only kind 2 uses the result.
    val changedFlags = updateChangedFlags(`$changed` or 1)
    when (kind) {
      0 -> composer.runComposable { RoundedButton(onSelect as () -> Unit) }
      1 -> composer.runComposable { EmptyState(onSelect as () -> Unit) }
      // ThumbnailImage takes the flags and composer directly, and here onSelect must return a
      // String rather than Unit.
      2 -> MangaComposables.ThumbnailImage(changedFlags, composer, onSelect as () -> String)
      3 -> composer.runComposable { BenefitsPanel(onSelect as () -> Unit) }
      4 -> composer.runComposable { ShowSuccessDialog(onSelect as () -> Unit) }
      5 -> composer.runComposable { ReaderScaffold.ReaderIconButton(onSelect as () -> Unit) }
      6 -> composer.runComposable { ReaderScaffold.ReaderSurface(onSelect as () -> Unit) }
      else -> composer.runComposable { ReaderSettingsPanels.SettingsPanel(onSelect as () -> Unit) }
    }
  }
}
