/*
 * Reads or flips a value held in a Compose MutableState by mode. The held value must have the type
 * that the mode casts to.
 */
package reward

import androidx.compose.runtime.MutableState

import com.britevo.comics.viewmodel.UserState

class UiStateLambda(private val mode: Int, private val stateRef: MutableState<Any?>) : Function0<Any> {
    override fun invoke(): Any {
        when (this.mode) {
            // A missing user info or coin value gives 0.
            0 -> return ((this.stateRef.value as UserState).userInfo?.coins ?: 0)
            1 -> return ((this.stateRef.value as CharSequence).length > 0)
            // Mode 2 and every unlisted mode negate the stored Boolean and return Unit.
            2 -> {
                this.stateRef.value = !(this.stateRef.value as Boolean)
            }
            else -> {
                this.stateRef.value = !(this.stateRef.value as Boolean)
            }
        }
        return Unit
    }
}
