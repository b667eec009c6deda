/*
 * Reads or flips downloadVM.expanded: mode 0 returns the negated value without writing it, and any
 * other mode stores the negation and returns Unit.
 */
package app.ui.chapter

import app.comics.DownloadQueueViewModel

/**
 * 切换下载动作
 * 读取或切换下载视图模型中的展开状态
 */
class ToggleDownloadAction(
    private val downloadVM: DownloadQueueViewModel,
    private val mode: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> !downloadVM.expanded.value
            else -> {
                val current = !downloadVM.expanded.value
                downloadVM.expanded.value = current
                Unit
            }
        }
    }
}
