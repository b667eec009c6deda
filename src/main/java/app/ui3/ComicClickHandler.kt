@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Runs [HeaderComposables.TitleRow] again with the captured arguments on recomposition. */
internal class ComicClickHandler(
    private val modifier: Modifier,
    private val title: String,
    private val onBack: Function0<Unit>?,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        HeaderComposables.TitleRow(modifier, title, onBack, composer, updateChangedFlags(changed or 1))
    }
}
