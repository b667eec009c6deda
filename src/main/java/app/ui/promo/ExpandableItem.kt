package app.ui.promo

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.home2.SearchHistoryPanel

// AnimatedVisibility 中显示的按钮内容。
fun ExpandableItem(
    showLabel: () -> Boolean,
    minutes: () -> Int,
    seconds: () -> Int,
    onToggle: () -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    VideoRewardButton(showLabel, minutes, seconds, { onToggle() })
}

// 折叠区域中显示的搜索历史内容。
fun ExpandableItem(
    onItemClick: (String) -> Unit,
    onToggle: (String) -> Unit,
    entries: () -> List<String>,
    isExpanded: () -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    SearchHistoryPanel.showSearchHistory(entries.invoke(), { onItemClick(it as String) }, { onToggle(it as String) }, isExpanded)
}
