/*
 * Builds the content lambda for an AnimatedContent that renders an expand or collapse control: a
 * small rounded label with an arrow beside it. The label uses R.string.collapse with an up arrow
 * when the rendered value is true, and R.string.expend with a down arrow when it is false. A click
 * inverts the caller's MutableState. The enclosing AnimatedContent observes that state, so the
 * click changes its target and this lambda is invoked again with the new value.
 */
package app.comics.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toonink.funcomics.R

/**
 * The state parameter is the value AnimatedContent is currently drawing, which during a cross-fade
 * can be the outgoing one. Label and icon follow it rather than expanded.value, so each fading
 * copy stays consistent.
 */
fun ExpandIconContent(expanded: MutableState<Boolean>): @Composable AnimatedContentScope.(Boolean) -> Unit = { state ->
    val description = stringResource(if (state) R.string.collapse else R.string.expend)
    val icon = if (state) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown
    Row(
        modifier = Modifier
            .padding(end = 16.dp)
            .clip(CircleShape)
            .clickable {
                // Flips the shared flag. Whoever observes it, such as FadeProgressBox's height
                // animation, reacts to this change.
                expanded.value = !expanded.value
            }
            .padding(horizontal = 10.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Text(
                text = description,
                color = MaterialTheme.colors.primary,
                fontSize = 12.sp,
                lineHeight = 14.sp
            )
            Icon(icon, "", modifier = Modifier.size(16.dp), tint = MaterialTheme.colors.primary)
        }
    )
}
