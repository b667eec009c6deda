package app.purchase

import androidx.compose.runtime.MutableState
import com.mellato.comics.common.model.ProductData
import com.mellato.comics.common.model.SubscriptionData

/** Передаёт текущее значение [state] в [onSelect]; при kind 1 и 2 — только непустое значение. */
class StateCallback<T>(
  val state: MutableState<T>,
  val onSelect: (T) -> Unit,
  val kind: Int = 0,
) : () -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke() {
    // Kind 1 expects SubscriptionData, any other non-zero kind ProductData; a null value skips
    // onSelect.
    when (kind) {
      0 -> onSelect(state.value)
      1 -> (state.value as SubscriptionData?)?.let { onSelect(it as T) }
      else -> (state.value as ProductData?)?.let { onSelect(it as T) }
    }
  }
}
