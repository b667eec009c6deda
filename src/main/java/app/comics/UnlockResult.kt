package app.comics

import ui.toast.ToastMessage
import ui.toast.ToastStyle
import ui.toast.ToastUtil

/** Outcome of a chapter unlock with coins. */
enum class UnlockResult {
    SUCCESS,
    INSUFFICIENT_COINS,
    FAILURE,
    CREDENTIALS_ERROR;

    companion object {
        /**
         * The server's payStatus: 1 unlocked, 2 not enough coins, 0 failed. No reply at all (signed
         * out, or no answer) is a credentials error. Any other value gives null.
         */
        fun fromPayStatus(payStatus: Long?): UnlockResult? = when (payStatus) {
            null -> CREDENTIALS_ERROR
            1L -> SUCCESS
            2L -> INSUFFICIENT_COINS
            0L -> FAILURE
            else -> null
        }

        /**
         * The toast after an unlock. Results outside the four show none; failures show the
         * server's [serverMessage], or "Error" when there is none.
         */
        fun showToast(result: UnlockResult?, serverMessage: String?) {
            val text = when (result) {
                SUCCESS -> "Unlock Successfully."
                INSUFFICIENT_COINS -> "Coins no enough."
                FAILURE, CREDENTIALS_ERROR -> serverMessage ?: "Error"
                null -> return
            }
            ToastUtil.show(ToastMessage().apply { style = ToastStyle(5); duration = 3000; message = text })
        }
    }
}
