/*
 * Renders the search-history panel as a full-width column: a top bar with a delete icon wired to
 * onDeleteClick, above a fade box that lays out the history keys with the search and remove
 * callbacks. The object offers the same composable under a qualified name for callers that use
 * that form.
 */
package app.home2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.comics.ui.FadeProgressBox
import com.toonink.funcomics.R

/**
 * 显示搜索历史记录的面板。
 * 包含一个工具栏（带清空按钮）和一个历史记录流容器。
 */
@Composable
fun showSearchHistory(
    histories: List<Any?>,
    onSearch: (Any?) -> Unit,
    onRemove: (Any?) -> Unit,
    onDeleteClick: (() -> Unit)?
) {
    // Children stack from the top and are centered horizontally; a null onDeleteClick is handed to
    // TopBar as it is, so how a missing handler behaves is up to TopBar.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 顶部工具栏
        TopBar(
            title = stringResource(R.string.search_history),
            painter = painterResource(R.drawable.ic_delete_icon),
            onClick = onDeleteClick
        )
        // 内容区域
        FadeProgressBox(width = androidx.compose.ui.unit.Dp(26f)) {
            // 历史记录流
            ComicKeyFunction(
                keys = histories,
                onSearch = onSearch,          // 直接传递原回调
                onRemove = onRemove
            )
        }
    }
}

/** showSearchHistory in the form its callers use: SearchHistoryPanel.showSearchHistory(...). */
object SearchHistoryPanel {
    /**
     * Forwards every argument unchanged; the fully qualified name is required because an
     * unqualified call inside the object would resolve to this member and call itself.
     */
    @Composable
    fun showSearchHistory(histories: List<Any?>, onSearch: (Any?) -> Unit, onRemove: (Any?) -> Unit, onDeleteClick: (() -> Unit)?) =
        app.home2.showSearchHistory(histories, onSearch, onRemove, onDeleteClick)
}
