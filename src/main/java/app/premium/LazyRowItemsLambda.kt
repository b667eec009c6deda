/*
 * A function object for a LazyList content block that adds one item per subscription entry. Each
 * item is drawn by SubscriptionPlanItem with the shared width, unit labels and selection
 * callbacks.
 */
package app.premium

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.mellato.comics.common.model.SubscriptionData

class LazyRowItemsLambda(
    private val subscription: List<Any?>,
    private val cardWidth: Float,
    private val selectedItem: () -> Any?,
    private val yearUnit: String,
    private val monthUnit: String,
    private val dayUnit: String,
    private val onSelectItem: (Any?) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The casts assume subscription holds only SubscriptionData and that selectedItem returns
        // SubscriptionData or null. An empty list adds no items.
        scope.items(subscription.size) { index ->
            SubscriptionPlanItem(subscription as List<SubscriptionData>, cardWidth, selectedItem as () -> SubscriptionData?, yearUnit, monthUnit, dayUnit, onSelectItem).invoke(this, index)
        }
    }
}
