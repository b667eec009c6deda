/*
 * On invoke, logs the install-attribution and register events with the given values only while the
 * first-launch preference is true, then clears it so they are not sent again. In every case it
 * then starts deep link processing in the deep link view model's scope.
 */
package app.init

import app.eventlog.EventTracker
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.prefs.AppPrefs

class InstallTrackingAction(private val from: String, private val deeplinkUrl: String, private val values: Map<String, Any?>, private val flag: Boolean) : () -> Unit {
    override fun invoke() {
        // 首次安装时上报归因与注册事件
        val appFirstInstall = AppPrefs.isFirstLaunchItem
        if (appFirstInstall.value == true) {
            EventTracker.logEvent("af_attribute_install_${from}", *values.toList().toTypedArray())
            EventTracker.logEvent("register", *values.toList().toTypedArray())
            appFirstInstall.value = false
        }

        DeepLinkManager.deepLinkViewModel.value.viewModelScope.launch {
            DeepLinkProcessor(flag, deeplinkUrl).invoke(this)
        }
    }
}
