/*
 * Checks a recharge: if the view model is in the foreground, it shows a progress indicator in the
 * current host, counts purchases on the IO dispatcher, refreshes the balance, then hands a result
 * to showDialogAndWait.
 */
package app.comics

import app.dialog.HostComposables
import app.dialog.ProgressIndicatorState
import app.dialog.ProgressIndicatorSuccess
import util.ActivityTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.comics.InAppViewModel as PurchaseViewModel3

// 显示加载提示，统计购买记录后刷新余额并弹出结果。
class RechargeCheckFn(private val viewModel: PurchaseViewModel3) {
    suspend fun run() {
        // Returns before any UI or counting when not in the foreground.
        if (!viewModel.isForeground) return
        val tracker = ActivityTracker
        val act = tracker.currentActivity()
        if (act != null) {
            val owner = HostComposables.hostOf(act)
            if (owner != null) {
                owner.setValue(ProgressIndicatorState)
                owner.show()
            }
        }
        val pair = withContext(Dispatchers.IO) { UnacknowledgedPurchaseCounter(viewModel).run(this) }
        val total = (pair.first as Number).toInt()
        val _consumed = (pair.second as Number).toInt()
        // A first count of 2 gives ProgressIndicatorSuccess; a count of 0 gives null.
        val result = if (total > 0) ProgressIndicatorSuccess else null
        viewModel.userVM.refreshBalance()
        viewModel.showDialogAndWait(result)
    }
}
