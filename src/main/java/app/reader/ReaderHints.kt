/*
 * Draws the reader's on-screen hint overlay. AnimatedPanel watches the shared ReaderState.showMenu
 * flag: it calls onDismiss each time the flag becomes true, picks the three-zone tap layout when
 * the flag is null and the double-tap scaling hint otherwise, and shows the overlay only while the
 * flag is not true. Both layouts are stacks of equal-weight bands inside a Column, each band a
 * MessageBubble with an optional icon above a rounded label.
 */
package app.reader

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.britevo.comics.viewmodel.ReaderState

/**
 * Splits the column into three equal bands labelled with the up, menu and down tap areas, shading
 * the middle one with 30% black.
 */
@Composable
fun ColumnScope.ScrollHints() {
    MessageBubble(
        modifier = Modifier.weight(1f).fillMaxWidth(),
        message = "Click here to Scroll up"
    )
    MessageBubble(
        modifier = Modifier
            // Tints the middle tap zone
            .drawBehind { drawRect(Color.Black.copy(alpha = 0.3f)) }
            .weight(1f)
            .fillMaxWidth(),
        message = "Click here to Open menu",
        content = { Icon(Icons.Filled.Menu, contentDescription = null, tint = Color.White) }
    )
    MessageBubble(
        modifier = Modifier.weight(1f).fillMaxWidth(),
        message = "Click here to Scroll down"
    )
}

/**
 * Puts the scale hint in the middle third, with empty bands of equal weight above and below it to
 * centre it.
 */
@Composable
fun ColumnScope.DoubleClickHint() {
    Spacer(modifier = Modifier.weight(1f).fillMaxWidth())
    MessageBubble(
        modifier = Modifier.weight(1f).fillMaxWidth(),
        message = "Double click to scale",
        content = { Icon(Icons.Filled.Search, contentDescription = null, tint = Color.White) }
    )
    Spacer(modifier = Modifier.weight(1f).fillMaxWidth())
}

/**
 * Stacks the optional content above a bold white label on a faint black pill, 16dp apart and
 * centred horizontally.
 */
@Composable
fun MessageBubble(
    modifier: Modifier,
    message: String,
    content: (@Composable () -> Unit)? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (content != null) {
            content()
        }
        Text(
            text = message,
            modifier = Modifier
                .clip(CircleShape)
                .background(Color.Black.copy(alpha = 0.1f))
                .padding(horizontal = 16.dp, vertical = 12.dp),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}


@Composable
fun AnimatedPanel(
    modifier: Modifier,
    onDismiss: () -> Unit
) {
    val showMenu = ReaderState.showMenu
    // Keyed on Unit, so one collector lives as long as the panel stays composed; snapshotFlow
    // emits the current value first, so a flag that is already true calls onDismiss at once.
    LaunchedEffect(Unit) {
        snapshotFlow { showMenu.value }.collect { if (it == true) onDismiss() }
    }
    // Rebuilt only when showMenu changes. Null picks ScrollHints, and false or true picks
    // DoubleClickHint.
    val panel = remember(showMenu.value) {
        mutableStateOf<@Composable ColumnScope.() -> Unit>(
            if (showMenu.value == null) { { ScrollHints() } } else { { DoubleClickHint() } }
        )
    }
    AnimatedVisibility(
        visible = !(showMenu.value ?: false),
        modifier = Modifier.fillMaxSize()
    ) {
        Column(modifier = modifier) {
            val hint = panel.value
            hint()
        }
    }
}
