@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.purchase

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.comics.ComicDetailViewModel
import app.signin.ui.ComicsScreens

/**
 * Restarts a ComicsScreens composable with the values it last ran with: [kind] 1 ComicsScreen
 * (target is its view model), 2 SectionHeader (target is its more-click).
 */
class RecomposeAction(
    private val target: Any?,
    private val title: String,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            1 -> ComicsScreens.ComicsScreen(title, target as ComicDetailViewModel?, composer, updateChangedFlags(changed or 1))
            else -> ComicsScreens.SectionHeader(title, target as Function0<*>, composer, updateChangedFlags(changed or 1))
        }
    }
}
