/*
 * Starts the reading-time ticker each time the activity reaches STARTED; repeatOnLifecycle cancels
 * it on stop, relaunches it on the next start, and suspends until the lifecycle is destroyed.
 */
package app.ui5

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.britevo.comics.activity.ComicsReaderActivity

/**
 * 生命周期处于 STARTED 及以上时运行阅读时长计时。
 */
object ReaderLifecycleCollector {

    suspend fun run(activity: ComicsReaderActivity) {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ReadingTimeTicker.run(this, activity)
        }
    }
}
