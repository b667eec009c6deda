/*
 * Computes one of two values from two observed states, chosen by caseIndex: a Boolean flag in case
 * 0, otherwise a discounted price.
 */
package app.home

import androidx.compose.runtime.State

class PurchaseDerivedState(
    val state: State<Any?>,
    val secondState: State<Any?>,
    val caseIndex: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> !(state.value as Boolean) && (secondState.value as List<*>?)?.isNotEmpty() == true
            else -> {
                // The price is cut to a whole number first, so a state of 0.2 and a price of 10.7
                // give 0.8 × 10 = 8.0.
                val price = (secondState.value as Number).toInt().toFloat()
                (1.0f - (state.value as Number).toFloat()) * price
            }
        }
    }
}
