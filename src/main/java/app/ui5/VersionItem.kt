/*
 * Lazy-list item that shows the app version as name and code joined by " - ", e.g. "2.1.0 - 37",
 * in bold 12sp text with subTextColor(0.5f).
 */
package app.ui5

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AlphaColors.textColor as subTextColor
import util.ActivityTracker

val VersionItem: @Composable LazyItemScope.() -> Unit = {
    val versionName = remember {
        // Computed once while the item stays composed; any exception from the tracker leaves an
        // empty label.
        runCatching { ActivityTracker.getAppVersionName() + " - " + ActivityTracker.getAppVersionCode() }
            .getOrDefault("")
    }
    Text(
        text = versionName,
        color = subTextColor(0.5f),
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold
    )
}
