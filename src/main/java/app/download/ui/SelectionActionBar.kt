/*
 * Draws the bottom bar for chapter selection. A header row shows the selected count and an
 * underlined link, and an action row below holds buttons that depend on isAllSelected. State
 * arrives as provider lambdas that are read during composition, so a state change read through
 * them recomposes this bar. Every click goes straight to one of the caller's callbacks, and the
 * bar keeps no state of its own besides the remembered gradient brush.
 */
package app.download.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toonink.funcomics.R

/**
 * Bottom action bar for selection mode
 */
@Composable
fun SelectionActionBar(
    isAllSelected: () -> Boolean,
    onSelectModeClick: () -> Unit,
    contentColor: Color,
    selectedCountProvider: () -> Int,
    onSelectAll: () -> Unit,
    onDownload: () -> Unit,
    onPauseAll: () -> Unit
) {
    // Modifiers apply outside-in: the 16dp side and bottom margins come first, then the navigation
    // bar inset, so the content ends 16dp plus the navigation bar height above the bottom edge.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
            .navigationBarsPadding()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives this label group all the width left after the link, which pushes the
            // link to the row's end.
            Row(
                modifier = Modifier.fillMaxWidth().weight(1f),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.selected_tips),
                    fontSize = 14.sp,
                    color = contentColor.copy(alpha = 0.6f),
                    letterSpacing = 1.sp
                )
                // The count provider is invoked here, so a changing count recomposes this text.
                Text(
                    text = selectedCountProvider().toString(),
                    color = MaterialTheme.colors.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // Both branches use the same onSelectModeClick handler; only the label string differs.
            if (isAllSelected()) {
                // Clip comes before clickable so the press ripple stays inside the circle, and
                // padding comes after it so the touch target includes the padding.
                Text(
                    text = stringResource(R.string.download),
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(onClick = onSelectModeClick)
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = MaterialTheme.colors.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    textDecoration = TextDecoration.Underline
                )
            } else {
                Text(
                    text = stringResource(R.string.select_chapters_tips),
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(onClick = onSelectModeClick)
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = MaterialTheme.colors.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    textDecoration = TextDecoration.Underline
                )
            }
        }
        // Every child here has weight 1f: two buttons split the width evenly around the 16dp gap,
        // and a single button fills the row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // isAllSelected is invoked again here; when it returns true the row offers Select All
            // and Download, otherwise only Pause All.
            if (isAllSelected()) {
                // Outlined style: the border is drawn after clipping to a circle, and the text is
                // faded to half the content color's alpha.
                Text(
                    text = stringResource(R.string.select_all),
                    modifier = Modifier
                        .weight(1f)
                        .clip(CircleShape)
                        .border(
                            width = 1.dp,
                            color = contentColor.copy(alpha = 0.3f),
                            shape = CircleShape
                        )
                        .clickable { onSelectAll() }
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    textAlign = TextAlign.Center,
                    color = contentColor.copy(alpha = 0.5f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
                // Remembered so the Brush is not rebuilt on each recomposition; it lives only
                // while this branch is shown and is recreated when the branch is entered again.
                val gradient = remember {
                    Brush.linearGradient(
                        colors = listOf(
                            Color(0xFFFA61FF),
                            Color(0xFFE33B62)
                        )
                    )
                }
                // The background comes after the clip, so the gradient fills only the
                // circle-clipped shape.
                Text(
                    text = stringResource(R.string.download),
                    modifier = Modifier
                        .weight(1f)
                        .clip(CircleShape)
                        .background(brush = gradient)
                        .clickable { onDownload() }
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    textAlign = TextAlign.Center,
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            } else {
                // Uses the same outlined style as Select All, and as the row's only child, its
                // weight makes it span the full width.
                Text(
                    text = stringResource(R.string.pause_all),
                    modifier = Modifier
                        .weight(1f)
                        .clip(CircleShape)
                        .border(
                            width = 1.dp,
                            color = contentColor.copy(alpha = 0.3f),
                            shape = CircleShape
                        )
                        .clickable { onPauseAll() }
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    textAlign = TextAlign.Center,
                    color = contentColor.copy(alpha = 0.5f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}
