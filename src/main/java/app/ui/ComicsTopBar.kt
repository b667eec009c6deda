package app.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.foundation.layout.RowScope
import bg.LazyItemContent

/**
 * Height in dp shared by the outer Box and the inner Row, so both stay the same height.
 */
internal val BarHeight = 56f

/**
 * Full top navigation bar row.
 *
 * @param modifier Bar container modifier.
 * @param compact Whether the title is drawn centered over the whole bar instead of next to the leading icon.
 * @param title Title shown by the default title slot.
 * @param tint Icon/text tint.
 * @param titleContent Title composable slot.
 * @param trailingContent Trailing actions slot.
 * @param iconContent Leading icon slot.
 */
@Composable
@JvmName("ChapterItemRow")
fun ChapterItemRow(
    modifier: Modifier = Modifier,
    compact: Boolean = false,
    title: String? = null,
    tint: ULong = contentColorFor(MaterialTheme.colors.primary).value,
    titleContent: @Composable (Color) -> Unit = { color -> AnimatedTitle(title.orEmpty(), color.value) },
    trailingContent: (@Composable RowScope.(Color) -> Unit)? = {},
    iconContent: (@Composable (Color) -> Unit)? = { color -> BackButton(color.value) },
) {
    // The Box centres its children, so a compact title lies over the whole bar whatever the widths
    // of the leading icon and trailing actions.
    Box(
        modifier = modifier
            .statusBarsPadding()
            .padding(horizontal = 10.dp)
            .fillMaxWidth()
            .height(BarHeight.dp),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().height(BarHeight.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null iconContent leaves no leading icon, so the title row starts at the left edge.
            iconContent?.invoke(Color(tint))
            // Weight 1 takes all width left over, which pushes the trailing actions to the end.
            // When compact, this row stays empty and only acts as a spacer.
            Row(
                modifier = Modifier.fillMaxHeight().weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The title is drawn in exactly one place: here, or centred in the Box below.
                if (!compact) {
                    ProvideTextStyle(MaterialTheme.typography.h6) {
                        titleContent(Color(tint))
                    }
                }
            }
            Row(
                modifier = Modifier.fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                trailingContent?.invoke(this, Color(tint))
            }
        }
        // Placed after the Row, so it is drawn on top of it and centred over the full bar.
        if (compact) {
            ProvideTextStyle(MaterialTheme.typography.h6) {
                titleContent(Color(tint))
            }
        }
    }
}

@Composable
fun AnimatedTitle(title: String, color: ULong) {
    // Keyed on the title text, so a new title animates in place of the old one.
    AnimatedContent(
        targetState = title,
        label = "",
    ) { text ->
        Text(
            text = text,
            color = Color(color),
        )
    }
}

@Composable
fun BackButton(tint: ULong) {
    // This may be null when no dispatcher owner is provided. Then a click does nothing.
    val dispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    IconButton(onClick = {
        dispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
    }) {
        Icon(Icons.Filled.ArrowBack, null, tint = Color(tint))
    }
}

/**
 * [ChapterItemRow] in the form the Java callers use: the tint as a plain Long and the trailing
 * actions as a composable lambda taking the row scope and the tint.
 */
@Composable
fun ComicsTopBar(
    modifier: Modifier = Modifier,
    compact: Boolean = false,
    title: String? = null,
    tint: Long = contentColorFor(MaterialTheme.colors.primary).value.toLong(),
    titleContent: (@Composable (Color) -> Unit)? = null,
    trailingContent: ComposableLambda? = null,
    iconContent: (@Composable (Color) -> Unit)? = { color -> BackButton(color.value) },
) {
    val actions: (@Composable RowScope.(Color) -> Unit)? = trailingContent?.let { lambda -> { color -> lambda(this, color, currentComposer, 0) } }
    ChapterItemRow(modifier, compact, title, tint.toULong(), titleContent ?: { color -> AnimatedTitle(title.orEmpty(), color.value) }, actions, iconContent)
}
