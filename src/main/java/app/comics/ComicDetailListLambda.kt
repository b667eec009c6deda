/*
 * Acts as a one-argument callback whose behavior is fixed by kind at construction. Kind 0 stores a
 * received comic list in the manga view model's related-comics state. Any other kind treats the
 * argument as a lazy list scope and adds items rendered from that state.
 */
package app.comics

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import app.comics.detail.ComicsGridLambda
import app.comics.detail.SectionTitleLambda
import app.ui.LambdaDispatcher
import com.britevo.comics.model.po.ComicsPo

/**
 * ComicDetailScreen 的 Lambda 适配器。
 * kind 为 0 时更新相关漫画列表，否则在列表中渲染相关漫画。
 */
class ComicDetailListLambda(
    private val detailVM: MangaViewModel,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            // kind 0 stores the given list as-is.
            0 -> detailVM.relatedComics.value = p1 as List<ComicsPo>
            else -> {
                val scope = p1 as LazyListScope
                val items = detailVM.relatedComics.value as List<*>?
                val onClick = LambdaDispatcher(29)
                // Nothing is added when the stored list is null or empty. Otherwise a section
                // title item is added before the grid item.
                items?.takeIf { it.isNotEmpty() }?.let { plans ->
                    scope.item { SectionTitleLambda.SIMILAR_COMICS(this, currentComposer, 0) }
                    scope.item { ComicsGridLambda(plans as List<ComicsPo>, onClick)(this, currentComposer, 0) }
                }
            }
        }
    }
}
