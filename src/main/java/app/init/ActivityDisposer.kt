package app.init

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult
import app.dialog.HostComposables

/**
 * What a disposable effect of CallbackDispatcher undoes when it leaves: kind 1 drops the
 * activity's dialog host; kind 0 (the shared list-state ref) keeps the last list state.
 */
class ActivityDisposer(private val target: Any?, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> {}
            else -> HostComposables.activityDialogs.remove(target as Activity)
        }
    }
}
