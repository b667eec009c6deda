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

suspend fun clockInCoroutine(taskVM: RewardAdViewModel, fromDialog: Boolean, onComplete: () -> Unit) {
    if (v_2.l(taskVM.lastRewardTime.value)) {
        val toast = ToastMessage()
        toast.style = ToastStyle(5)
        toast.duration = 3000
        toast.message = "You have already clocked in today"
        ToastUtil.show(toast)
        return
    }

    val userId = FirebaseAuth.getInstance().currentUser?.uid ?: return

    taskVM.showAd()
    val call = taskVM.rewardApi.clockIn(UserInfoReqModel(userId))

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
        if (fromDialog) EventTracker.track("dialog_sign_reward", callback = { taskVM.refreshRewards() })
        else EventTracker.track("sign_reward", callback = { taskVM.refreshRewards() })
        val activity = runCatching { ActivityTracker.currentActivity() }.getOrNull()
        activity?.topContentHostOrNull()?.let { host ->
            host.show(DynamicEvent {
                RewardResponseDialog(result)
            })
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
