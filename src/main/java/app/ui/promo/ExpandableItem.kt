package app.ui.promo

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.home2.SearchHistoryPanel

// AnimatedVisibility 中显示的按钮内容。
fun ExpandableItem(
    onContinueWatching: () -> Unit,
    onPayAndWatch: () -> Unit,
    onItemClick: () -> Unit,
    onToggle: () -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    VideoRewardButton(onContinueWatching, onPayAndWatch, onItemClick, { onToggle() })
}

// 折叠区域中显示的搜索历史内容。
fun ExpandableItem(
    onItemClick: (String) -> Unit,
    onToggle: (String) -> Unit,
    entries: () -> List<String>,
    isExpanded: () -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    SearchHistoryPanel.showSearchHistory(entries.invoke(), onItemClick, onToggle, isExpanded)
}
