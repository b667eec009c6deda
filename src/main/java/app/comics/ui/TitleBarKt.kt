/*
 * Draws a one-row title bar: a bold title on the left, then a dimmed subtitle and a small icon
 * button pushed to the right. A long press anywhere on the bar calls onLongClick, and the icon
 * button calls onClick. The overload that takes a composer turns null title and subtitle into
 * empty strings with orEmpty and hands the call to composer.runComposable. It never passes
 * onLongClick, so that path has no long-press action.
 */
package app.comics.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AlphaColors

/** Form called with an explicit composer by compiled lambdas. */
fun TitleBar(modifier: Modifier, title: String?, subtitle: String?, painter: Painter?, onClick: (() -> Unit)?, composer: Composer, changed: Int) = composer.runComposable { TitleBar(modifier, title.orEmpty(), subtitle.orEmpty(), painter, onClick) }

/**
 * Both callbacks may be null, and a null one is skipped through a safe call. pointerInput is keyed
 * on onLongClick, so the gesture detector restarts whenever a new lambda instance arrives.
 */
@Composable
fun TitleBar(
    modifier: Modifier,
    title: String,
    subtitle: String,
    painter: Painter? = null,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)? = null
) {
    // The caller's modifier is applied first, then full width, vertical padding and the long-press
    // detector. detectTapGestures is given only onLongPress, so plain taps on the bar do nothing.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp).pointerInput(onLongClick) { detectTapGestures(onLongPress = { onLongClick?.invoke() }) }
    ) {
        // weight(1f) gives the title all width left over by the right-hand group, which pushes
        // that group to the end.
        Text(
            text = title, color = MaterialTheme.colors.onSurface,
            fontSize = 18.sp, modifier = Modifier.weight(1f),
            fontWeight = FontWeight.Bold
        )
        // offset only moves where the group is drawn and leaves its measured size alone. The
        // subtitle's own offset adds to this one, so the subtitle is drawn 24dp right and the icon
        // 12dp right.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.offset(12.dp)
        ) {
            Text(
                text = subtitle,
                fontSize = 12.sp, lineHeight = 12.sp, color = AlphaColors.textColor(0.4f),
                modifier = Modifier.offset(12.dp)
            )
            // The button is laid out and clickable even when painter is null; it then shows
            // nothing.
            IconButton(
                content = {
                    if (painter != null) Icon(
                        painter,
                        contentDescription = "Exit Reader",
                        modifier = Modifier.size(16.dp),
                        tint = MaterialTheme.colors.onSurface.copy(alpha = 0.40f)
                    )
                },
                onClick = { onClick?.invoke() }
            )
        }
    }

}
