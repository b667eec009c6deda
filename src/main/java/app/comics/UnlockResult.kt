package app.comics

import app.util.AppLog
import com.toonink.funcomics.R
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
         * server's [serverMessage], or the Error text when there is none.
         */
        fun showToast(result: UnlockResult?, serverMessage: String?) {
            val text = when (result) {
                SUCCESS -> AppLog.app().getString(R.string.unlock_successfully)
                INSUFFICIENT_COINS -> AppLog.app().getString(R.string.coins_not_enough)
                FAILURE, CREDENTIALS_ERROR -> serverMessage ?: AppLog.app().getString(R.string.error)
                null -> return
            }
            ToastUtil.show(ToastMessage().apply { style = ToastStyle(5); duration = 3000; message = text })
        }
    }
}
