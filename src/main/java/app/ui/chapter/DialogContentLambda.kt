/*
 * A composable lambda that draws one of three panels, chosen by the stored mode. Mode 0 passes a
 * String title, the enabled flag and a click callback to TitleBar. Mode 1 turns content into a
 * composable and shows ReaderSettingsPanels with the reader view model from target. Other modes
 * show ImagePager with a list and an item callback. The changd argument from the caller is not
 * read; the flags come from the value captured at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.chapter

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.compose.asComposable
import app.compose.runComposable
import app.comics.ui.ImagePager
import app.reader.ReaderSettingsPanels
import titlebar.TitleBar
import app.comics.ComicDetailViewModel2 as ReaderViewModel

/**
 * 可组合内容Lambda
 *
 * 根据模式显示标题栏、阅读设置面板或图片分页
 */
class DialogContentLambda(
    private val enabled: Boolean,
    private val content: Any?,
    private val target: Any?,
    private val changed: Int,
    private val mode: Int,
) : (Composer, Int) -> Unit {

    /**
     * Maps title to content, showDialog to enabled and comicState to target, and fixes mode 0.
     */
    constructor(
        title: String,
        showDialog: Boolean,
        comicState: () -> Unit,
        changed: Int,
    ) : this(showDialog, title, comicState, changed, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        changd: Int,
    ) {
        when (mode) {
            0 -> {
                val title = content as String
                // Sets bit 1 in the captured flags before TitleBar.Content receives them.
                val changed = updateChangedFlags(this.changed or 1)
                TitleBar.Content(title, enabled, target as () -> Unit, composer, changed)
            }

            1 -> {
                val settings = target as ReaderViewModel
                val changed = updateChangedFlags(this.changed or 1)
                composer.runComposable { ReaderSettingsPanels.Content(enabled, content.asComposable(), settings) }
            }

            else -> {
                val changed = updateChangedFlags(this.changed or 1)
                // Both casts are unchecked. A content that is not a List or a target that is not a
                // one-argument function fails here with a ClassCastException.
                val items = content as List<Any>
                val onClick = target as (Any) -> Unit
                composer.runComposable { ImagePager.Content(enabled, items, onClick) }
            }
        }
    }
}
