package app.reader

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui5.SettingsItemContent

/** One-argument lambdas chosen by the case number. */
@Suppress("UNCHECKED_CAST")
class IndexedLambda<P, R>(private val kind: Int) : (P) -> R {
    override fun invoke(p: P): R = when (kind) {
        // Padding providers: the edge padding grows by 16 dp.
        9, 27, 28 -> (p as Dp) + 16.dp
        // The settings list: personal settings, then the other settings.
        29 -> (p as LazyListScope).run {
            item(content = SettingsItemContent.PersonalSettings)
            item(content = SettingsItemContent.OtherSettings)
        }
        else -> throw IllegalArgumentException("IndexedLambda($kind)")
    } as R
}
