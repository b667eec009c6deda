/*
 * Every 10 seconds, checks free-card expiry and adds 10 seconds to the persisted read-time
 * counter, but only if openedAtMillis was refreshed within the last 20 seconds.
 */
package app.ui5

import app.prefs.CounterPrefs
import com.britevo.comics.activity.ComicsReaderActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 阅读时长定时累加器，每 10 秒执行一次。
 */
object ReadingTimeTicker {
    suspend fun run(scope: CoroutineScope, activity: ComicsReaderActivity) {
        while (scope.isActive && !activity.isDestroyed) {
            val tickMs = 10_000L
            delay(tickMs)

            val viewModel = activity.viewModel
            viewModel.checkFreeCardExpired()
            // 距 openedAtMillis 不超过 20 秒时才累计阅读时长。
            if (System.currentTimeMillis() - activity.openedAtMillis.longValue <= 20_000L) {
                val counter = CounterPrefs.readTimeCounterItem
                counter.value = ((counter.value as Long?) ?: 0L) + tickMs
            }
        }
    }
}
