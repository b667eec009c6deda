/*
 * Runs one deferred job chosen by an integer id, so the same Runnable can be posted to a Handler
 * for several jobs. Ids 4, 5 and 6, and any id not listed, do nothing.
 */
package ads

import com.applovin.impl.yp
import com.appsflyer.internal.AFi1aSDK
import com.ironsource.po
import fensatix.FensaTix

class ActionTask(val taskId: Int) : Runnable {
    override fun run() {
        when (taskId) {
            // MaxRewardedAdManager posts id 0 after a load failure; if the ad is null, nothing
            // happens.
            0 -> MaxRewardedAdManager.maxRewardedAd?.loadAd()
            1 -> yp.c()
            2 -> AFi1aSDK.e()
            3 -> com.facebook.appevents.c_2.a()
            7 -> {
                val isProcessing = com.facebook.internal.k0_2.d
                // The whole block is skipped when FensaTix reports the class as shielded.
                // Otherwise any throwable from the callbacks goes to FensaTix.reportFailure
                // instead of escaping run().
                if (!FensaTix.isShielded(com.facebook.internal.k0_2::class.java)) {
                    try {
                        try {
                            for (callback in com.facebook.internal.k0_2.b) {
                                callback.a(true)
                            }
                        } finally {
                            // The finally clears the flag even when a callback throws, and this
                            // happens before the outer catch reports the error.
                            isProcessing.set(false)
                        }
                    } catch (t: Throwable) {
                        FensaTix.reportFailure(com.facebook.internal.k0_2::class.java, t)
                    }
                }
            }
            8 -> po.f()
        }
    }
}
