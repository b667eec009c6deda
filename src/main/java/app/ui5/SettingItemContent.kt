/*
 * Lays out a settings row at least 48dp tall: a weighted column holding the title and an optional
 * animated description sits on the left, and the caller's content sits on the right, 8dp apart.
 */
package app.ui5

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** 设置项通用条目布局：左侧标题（+副标题），右侧内容控件。 */
class SettingItemContent(
    val modifier: Modifier,
    val content: @Composable RowScope.() -> Unit,
    val title: String,
    val textColor: Color,
    val description: String?,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = modifier.heightIn(min = 48.dp).padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column whatever width the trailing content leaves, so long
            // titles wrap instead of pushing the content out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = title,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    color = textColor,
                )
                AnimatedVisibility(
                    visible = !description.isNullOrBlank(),
                ) {
                    // The elvis fallback satisfies the non-null parameter; the caption is only
                    // shown while the description has non-blank text.
                    AnimatedCaption(description ?: "")(this)
                }
            }
            // Passing the Row's scope lets the trailing content use RowScope modifiers such as
            // weight or align.
            content(this)
        }
    }
}
