/*
 * Runs a daily clock-in. It returns early with a toast when v_2.l on the last reward time is true.
 * Otherwise it shows an ad, calls the weekly clock-in API on the IO dispatcher, and reads a result
 * from the success body or, failing that, the error body. Rewards are refreshed either way.
 * Success logs an event and shows a reward dialog with the coins added, while anything else shows
 * a failure toast and schedules another ad. onComplete runs last, unless an early return skipped
 * it.
 */
package app.comics

import com.google.common.reflect.v_2
import com.google.firebase.auth.FirebaseAuth
import com.britevo.comics.model.dto.ClockInRespModel
import com.britevo.comics.model.dto.UserInfoReqModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dialog.DynamicEvent
import ui.toast.ToastMessage
import ui.toast.ToastStyle
import ui.toast.ToastUtil
import util.ActivityTracker
import app.logging.EventTracker
import app.util.AppLog.logError

suspend fun clockInCoroutine(taskVM: RewardAdViewModel, fromDialog: Boolean, onComplete: () -> Unit) {
    if (v_2.l(taskVM.lastRewardTime.value)) {
        val toast = ToastMessage()
        toast.style = ToastStyle(5)
        toast.duration = 3000
        toast.message = "You have already clocked in today"
        ToastUtil.show(toast)
        return
    }

    // With no signed-in user the function returns silently, with no toast and no onComplete call.
    val userId = FirebaseAuth.getInstance().currentUser?.uid ?: return

    RewardAdViewModel.showAd(taskVM)
    val call = taskVM.rewardApi.weekClockIn(UserInfoReqModel(userId))

    // A thrown network error becomes a null response, which ends in the failure branch.
    val resp = runCatching {
        withContext(Dispatchers.IO) { call.execute() }
    }.getOrNull()

    // Without a body, try to parse the error body into the same model
    val result = resp?.body() ?: run {
        com.facebook.appevents.i.h().adapter(ClockInRespModel::class.java)
            .let { adapter ->
                resp?.errorBody()?.let { eb ->
                    try { adapter.fromJson(eb.source()) }
                    catch (e: Throwable) { logError("[API ERROR] ${call.toString()}: ${e.message}", e); null }
                }
            }
    }

    taskVM.refreshRewards()

    if (result?.success == true) {
        if (fromDialog) EventTracker.track("dialog_sign_reward")
        else EventTracker.track("sign_reward")
        val activity = runCatching { ActivityTracker.currentActivity() }.getOrNull()
        activity?.let { app.dialog.HostComposables.hostOf(it) }?.let { host ->
            host.setValue(DynamicEvent {
                app.clockin.showRewardDialog(result.coinsAdded) { host.hide() }
            }); host.show()
        }
    } else {
            val toast = ToastMessage()
            toast.style = ToastStyle(5)
            toast.duration = 3000
            toast.message = "Failed to receive. Try again later."
            ToastUtil.show(toast)
        taskVM.showAdWithDelay()
    }
    onComplete()
}
