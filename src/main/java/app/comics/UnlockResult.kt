package app.comics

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
    }
}
