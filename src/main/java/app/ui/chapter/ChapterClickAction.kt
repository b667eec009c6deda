/*
 * Runs one of three chapter actions, picked by the mode fixed at construction. Mode 0 either shows
 * a toast or toggles the chapter index in a SnapshotStateList. Mode 1 adds the index to, or
 * removes it from, a HashSet based on the unlock flag and download state. Any other mode, which
 * the four-argument constructor always uses, returns the icon from getIconRes. The payload and
 * index collection are cast only inside invoke, so the caller must pass the types that match the
 * mode, or a ClassCastException is thrown.
 */
package app.ui.chapter

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.comics.ChapterDownloadState
import app.comics.ChapterDownloadState.CompletedState
import app.comics.ChapterDownloadState.PausedState
import com.britevo.comics.model.po.ChapterPo
import com.britevo.comics.model.po.ComicsPo
import com.britevo.comics.model.po.utils.getIconRes
import ui.toast.ToastMessage
import ui.toast.ToastStyle
import ui.toast.ToastUtil

/**
 * 章节点击动作
 *
 * 处理章节的选择状态、提示以及图标计算
 */
class ChapterClickAction private constructor(
    private val mode: Int,
    private val chapter: ChapterPo,
    private val payload: Any?,
    private val flag: Boolean,
    private val chapterIdxCollection: Collection<Int>,
) : () -> Any? {

    /**
     * Fixes mode 2: comicData becomes the payload, isVipUser the flag and downloadedChapterIdx the
     * collection.
     */
    constructor(
        chapter: ChapterPo,
        comicData: ComicsPo?,
        isVipUser: Boolean,
        downloadedChapterIdx: List<Int>,
    ) : this(2, chapter, comicData, isVipUser, downloadedChapterIdx)

    /**
     * The caller picks mode 0 or 1; downloadState becomes the payload and isUnlocked the flag.
     */
    constructor(
        isUnlocked: Boolean,
        downloadState: ChapterDownloadState?,
        chapterIdxCollection: Collection<Int>,
        chapter: ChapterPo,
        mode: Int,
    ) : this(mode, chapter, downloadState, isUnlocked, chapterIdxCollection)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                // The lock check comes first, so a locked chapter whose state is CompletedState
                // still gets the unlock toast.
                if (!flag) {
                    ToastUtil.show(ToastMessage().apply {
                        style = ToastStyle(5)
                        duration = 3000
                        text = "Unlock chapter first."
                    })
                } else if (payload == CompletedState) {
                    ToastUtil.show(ToastMessage().apply {
                        style = ToastStyle(5)
                        duration = 3000
                        text = "Download success."
                    })
                } else {
                    val idx = chapter.chapterIdx
                    // The cast needs a SnapshotStateList, so each add or remove is a snapshot
                    // write that Compose readers of the list observe.
                    val list = chapterIdxCollection as SnapshotStateList<Int>
                    if (list.contains(idx)) {
                        list.remove(chapter.chapterIdx)
                    } else {
                        list.add(chapter.chapterIdx)
                    }
                }
                Unit
            }

            1 -> {
                // An unlocked chapter goes into the set when its state is null or PausedState and
                // is removed otherwise. For example, unlocked with CompletedState removes it, and
                // locked always removes it.
                val set = chapterIdxCollection as HashSet<Int>
                if (flag) {
                    val state = payload as ChapterDownloadState?
                    if (state == null || state == PausedState) {
                        set.add(chapter.chapterIdx)
                    } else {
                        set.remove(chapter.chapterIdx)
                    }
                } else {
                    set.remove(chapter.chapterIdx)
                }
                Unit
            }

            else -> {
                // A null comicData counts as not VIP.
                val comicData = payload as ComicsPo?
                val isVip = comicData != null && comicData.vipBook
                val contains = (chapterIdxCollection as List<Int>).contains(chapter.chapterIdx)
                chapter.getIconRes(isVip, flag, contains)
            }
        }
    }
}
