/*
 * Captures TabItem's eight arguments plus a changed mask, so Compose can re-invoke the item as a
 * restart lambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.download.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.compose.runComposable

/**
 * Restarts [TabItem] with the captured arguments on recomposition.
 */
class SelectableChapterItemRecompose(
    val modifier: Modifier,
    val name: String,
    val subtitle: String,
    val selected: Boolean,
    val onClick: () -> Int?,
    val onLongClick: () -> Boolean,
    val onDelete: () -> Boolean,
    val onSelected: () -> Unit,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Derives the flags from the captured mask with bit 0 set, rather than from the flags
        // argument; for example, 4 becomes 5.
        val updatedFlags = updateChangedFlags(changed or 1)
        composer.runComposable { TabItem(
            modifier,
            name,
            subtitle,
            selected,
            onClick,
            onLongClick,
            onDelete,
            onSelected,
        ) }
    }
}
