/*
 * Wraps a condition and a callback as a no-argument function object, usable wherever a () -> Unit
 * is expected; the condition is re-evaluated on every call.
 */
package app.ui.promo

// i 为 0 时：条件不成立才调用 onSkip；其他情况：条件成立时调用 onSkip。
class ConditionalAction : () -> Unit {
    private val condition: () -> Boolean
    private val i: Int
    private val onSkip: () -> Unit

    constructor(condition: () -> Boolean, onSkip: () -> Unit, i: Int) {
        this.i = i
        this.condition = condition
        this.onSkip = onSkip
    }

    override fun invoke() {
        // Every nonzero i, negatives included, takes the second branch.
        when (this.i) {
            0 -> if (!this.condition.invoke()) {
                this.onSkip.invoke()
            }
            else -> {
                if (this.condition.invoke()) {
                    this.onSkip.invoke()
                }
            }
        }
    }
}
