package app.comics

import androidx.compose.foundation.lazy.LazyListScope
import app.comics.detail.ComicsGridLambda
import app.comics.detail.ComicsGridSingletons
import app.ui.LambdaDispatcher

/**
 * ComicDetailScreen 的 Lambda 适配器。
 * kind 为 0 时更新相关漫画列表，否则在列表中渲染相关漫画。
 */
class ComicDetailListLambda(
    private val detailVM: ViewModelHolder,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            // kind 0 stores the given list as-is, and a null clears it.
            0 -> detailVM.relatedComics.value = p1 as List<*>?
            else -> {
                val scope = p1 as LazyListScope
                val items = detailVM.relatedComics.value as List<*>?
                val onClick = LambdaDispatcher(op = 29)
                // The header and grid are added only for a non-empty list. A null or empty list
                // adds no items to the scope.
                items?.takeIf { it.isNotEmpty() }?.let { plans ->
                    scope.item(content = ComicsGridSingletons.header)
                    scope.item { ComicsGridLambda(plans, onClick).invoke() }
                }
            }
        }
    }
}
