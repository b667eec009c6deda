package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import app.content.LazyItemContent

/**
 * Compose list body that keeps fourteen callbacks plus listState. Each invoke builds one
 * ComicKeyFunction and keeps it until the padding or any callback changes.
 */
class PageListContent(
    val listState: LazyListState,
    val onRetry: () -> Unit,
    val onBookmark: () -> Unit,
    val onShare: () -> Unit,
    val onDownload: () -> Unit,
    val onRead: () -> Unit,
    val onPageSelected: () -> Unit,
    val onPrevious: () -> Unit,
    val onNext: () -> Unit,
    val onZoomChange: () -> Unit,
    val onSettings: () -> Unit,
    val onClose: () -> Unit,
    val onItemChange: (String) -> Unit,
    val onItemRemove: (String) -> Unit
) : LazyItemContent {
    override fun invoke(
        padding: PaddingValues,
        composable: Composer,
        flags: Int,
    ) {
        var i = flags

        // Padding's state lives in bits 0xe. When the caller left them 0, they become 4 or 2 from
        // composable.J(padding), and only 4 forces a rebuild below.
        if ((i and 0xe) == 0) {
            i = i or if (composable.J(padding)) 4 else 2
        }
        // 0x5B keeps bit 0x1 and the 0x2 and 0x8 bits of the two low slots. The result equals 0x12
        // only when both slots read "2", so a 4 bit is ignored here.
        if ((i and 0x5B) == 0x12 && composable.h()) {
            composable.D()
        } else {
            val fillModifier = SizeKt.c
            composable.v(-1450147690)

            // the list content is rebuilt only when the padding or a callback changed
            val z =
                ((i and 0xe) == 4) or
                        (composable.J(this.onRetry) or
                                composable.J(this.onBookmark) or
                                composable.J(this.onShare) or
                                composable.J(this.onDownload) or
                                composable.J(this.onRead) or
                                composable.J(this.onPageSelected) or
                                composable.J(this.onPrevious) or
                                composable.J(this.onNext) or
                                composable.J(this.onZoomChange) or
                                composable.J(this.onSettings) or
                                composable.J(this.onClose) or
                                composable.J(this.onItemChange) or
                                composable.J(this.onItemRemove))

            var itemsContent = composable.w()

            // A slot equal to Composer.Companion.a also triggers the build, so the cast below
            // never sees it.
            if (z || itemsContent == Composer.Companion.a) {
                // Arguments bind by position, and this order differs from the field order above.
                // Keep each position aligned with ComicKeyFunction's constructor.
                val keyFunction = ComicKeyFunction(
                    onBookmark,
                    onShare,
                    onSettings,
                    onClose,
                    onItemChange,
                    onItemRemove,
                    onRetry,
                    onDownload,
                    onRead,
                    onPageSelected,
                    onPrevious,
                    onNext,
                    onZoomChange,
                    padding
                )
                composable.p(keyFunction)
                itemsContent = keyFunction
            }

            // keyFunction is the only value stored in this block, and the cast relies on that.
            val content = itemsContent as Function1<LazyListScope, Unit>
            composable.I()
            LazyDslKt.a(
                fillModifier,
                listState,
                null,
                false,
                null,
                null,
                null,
                false,
                content,
                composable,
                6,
                0xFC
            )
        }
    }
}
