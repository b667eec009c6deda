package app.init

import app.util.AppLog

/** The conversion listener handed to AppsFlyerLib.init: the attribution callbacks are logged. */
class AppsFlyerConversionLogger(private val kind: Int) {
    fun onConversionDataSuccess(data: Map<String, Any?>?) {
        AppLog.d("[AppsFlyer] onConversionDataSuccess", data)
    }

    fun onConversionDataFail(error: String?) {
        AppLog.d("[AppsFlyer] onConversionDataFail", error)
    }

    fun onAppOpenAttribution(data: Map<String, String?>?) {
        AppLog.d("[AppsFlyer] onAppOpenAttribution", data)
    }

    fun onAttributionFailure(error: String?) {
        AppLog.d("[AppsFlyer] onAttributionFailure", error)
    }
}
