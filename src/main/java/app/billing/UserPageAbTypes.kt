package app.billing

import android.content.Context
import android.net.ConnectivityManager
import app.logging.AnalyticsTracker
import com.britevo.comics.model.dto.UserPageABRespModel
import com.google.gson.reflect.TypeToken
import util.ActivityTracker

/** The connectivity manager the VPN check reads, or null when the service is unavailable. */
val AnalyticsTracker.connectivityManager: Lazy<ConnectivityManager?>
    get() = lazy { ActivityTracker.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager }

/** The type the error body of the user page A/B request is parsed as. */
class UserPageAbExecuteOrNull2 : TypeToken<UserPageABRespModel>()
