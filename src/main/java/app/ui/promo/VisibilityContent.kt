/*
 * Returns a composable lambda that picks its content from i on each composition, forwarding
 * primary and secondary as given.
 */
package app.ui.promo

import androidx.compose.runtime.Composable
import app.ui.LoadingVisibilityContent as ActionItem

// i 为 0 时作为 AnimatedVisibility 的内容，其他情况作为列表 item 的内容。
fun VisibilityContent(primary: () -> Any?, secondary: () -> Unit, i: Int): @Composable Any.() -> Unit = {
    when (i) {
        // Here primary must yield a Boolean, or the cast throws.
        0 -> AutoPayRow({ primary() as Boolean }, secondary)
        else -> ActionItem({ primary() }, secondary)
    }
}
