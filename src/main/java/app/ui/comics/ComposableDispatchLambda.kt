@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.comics

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui3.MangaComposables
import app.premium.MembershipSuccessKt
import app.premium.PremiumBenefitsKt
import app.reader.ReaderScaffold
import app.reader.ReaderSettingsPanels

/** Recomposes the composable selected by [kind], passing it the click callback. */
class ComposableDispatchLambda(private val `$changed`: Int, private val `kind`: Int, private val onSelect: Function0<*>) : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    // The low bit is set on the captured flags, and the invoke argument is not used.
    val changedFlags = updateChangedFlags(`$changed` or 1)
    // Kinds 0 to 6 each select one composable; any other value falls back to SettingsPanel, so new
    // kinds must be added above else.
    when (kind) {
      0 -> ViewModelHolder.RoundedButton(changedFlags, composer, onSelect)
      1 -> ViewModelHolder.EmptyState(changedFlags, composer, onSelect)
      2 -> MangaComposables.ThumbnailImage(changedFlags, composer, onSelect)
      3 -> PremiumBenefitsKt.BenefitsPanel(changedFlags, composer, onSelect)
      4 -> MembershipSuccessKt.ShowSuccessDialog(changedFlags, composer, onSelect)
      5 -> ReaderScaffold.ReaderIconButton(changedFlags, composer, onSelect)
      6 -> ReaderScaffold.ReaderSurface(changedFlags, composer, onSelect)
      else -> ReaderSettingsPanels.SettingsPanel(changedFlags, composer, onSelect)
    }
  }
}
