/*
 * Picks one of many small actions or lookups by a fixed integer index and returns the result as
 * Any?, so a caller holding only a no-argument function can start router navigation, read package
 * and version data, fetch device and advertising identifiers, or get ordered lists of
 * initializers. Each call works its value out again, since the class keeps no state beyond the
 * index, and indexes without a case yield Unit.
 */
package app.actions

import android.media.MediaDrm
import android.os.Build
import app.device.DeviceIds
import app.logging.EventTracker
import app.init.AppInitializer
import app.init.AppInitializerBase
import app.init.FacebookInitializer
import app.init.IronSourceInitializer
import com.wyjson.router.Navigator
import com.wyjson.router.GoRouter as RouterHolder
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.britevo.comics.activity.SplashActivity
import util.ActivityTracker
import app.util.AppLog
import java.util.UUID

class AppInfoSupplier(private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> {
            Navigator.navigate(RouterHolder.router, "/pages/premium", null)
        }

        1 -> {
            Navigator.navigate(RouterHolder.router, "/pages/wallet", null)
        }

        2 -> {
            "${EventTracker.prefix}_"
        }

        3 -> {
            FirebaseAuth.getInstance().d()
        }

        4 -> {
            kotlin.runCatching {
                // runCatching turns any exception from the package lookup into null instead of
                // letting it reach the caller.
                ActivityTracker.packageName()
            }.getOrNull()
        }

        5 -> {
            ActivityTracker.versionCode().toString()
        }

        6 -> {
            ActivityTracker.versionName()
        }

        7 -> {
            DeviceIds.advertisingId()
        }

        8 -> {
            DeviceIds.fallbackId
        }

        9 -> {
            // The availability result code is returned as a decimal string, so a code of 0 becomes
            // "0".
            GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(ActivityTracker.getApp()).toString()
        }

        10 -> {
            "${System.currentTimeMillis()}"
        }

        11 -> {
            FirebaseAnalytics.getInstance(ActivityTracker.getApp())
        }

        // Uses the advertising ID unless it is blank or equal to the all-zero string, and
        // otherwise uses fallbackId if that is non-blank; the result is null when neither
        // qualifies. For example, an advertising ID of "" with a fallback of "abc" gives "abc".
        12 -> {
            (DeviceIds.advertisingId()?.takeIf { it.isNotBlank() }
                ?.takeIf { it != "00000000-0000-0000-0000-000000000000" }
                ?: DeviceIds.fallbackId?.takeIf { it.isNotBlank() })
        }

        13 -> {
            kotlin.runCatching {
                // The Play services client call can throw, and any failure becomes null here.
                AdvertisingIdClient.getAdvertisingIdInfo(ActivityTracker.getApp()).id
            }.getOrNull()
        }


        14 -> {
            val widevineUUID = UUID(-1301668207276963122L, -6645017420763422227L)
            // Widevine device ID
            runCatching {
                // If the DRM session cannot be created, the outer runCatching maps the exception
                // to null.
                val wvDrm = MediaDrm(widevineUUID)
                try {
                    val widevineId = wvDrm.getPropertyByteArray("deviceUniqueId")
                    // Each byte becomes two lowercase hex digits, so the bytes 0x0A and 0xFF give
                    // "0aff".
                    widevineId.joinToString("") { "%02x".format(it) }
                } catch (e: Exception) {
                    // A failed property read is logged and yields null, while finally still
                    // releases the session.
                    AppLog.e(e.message)
                    null
                } finally {
                    // The session is released on every path out of the try, so a failed read does
                    // not leave it open.
                    if (Build.VERSION.SDK_INT >= 28) {
                        wvDrm.release()
                    } else {
                        wvDrm.release()
                    }
                }
            }.getOrNull()
        }

        15 -> {

        }

        16 -> {

        }

        17 -> {

        }

        18 -> {
            emptyList<Any>()
        }

        19 -> {

        }

        20 -> {

        }

        21 -> {
            true
        }

        22 -> {

        }

        23 -> {
            // Builds a new list on each call, holding seven initializers in the order written
            // here.
            listOf<AppInitializerBase>(
                AppInitializer(6),
                AppInitializer(4),
                FacebookInitializer(),
                AppInitializer(2),
                AppInitializer(3),
                AppInitializer(5),
                IronSourceInitializer()
            )
        }

        24 -> {
            listOf<AppInitializerBase>(
                AppInitializer(0),
                AppInitializer(1),
            )
        }

        25 -> {
            Navigator.navigate(RouterHolder.router, "/pages/about", null)
        }

        26 -> {
            // Iterates over a snapshot copy, so changes to ActivityTracker.activities during the
            // loop do not affect it.
            for (activity in ActivityTracker.activities.toList()) {
                // The classes must match exactly, so subclasses of SplashActivity are not
                // finished.
                if (activity::class.java == SplashActivity::class.java) {
                    activity.finish()
                    // Passing 0 for both animations removes the exit transition of the finished
                    // activity.
                    activity.overridePendingTransition(0, 0)
                }
            }
        }

        27 -> {
            Navigator.navigate(RouterHolder.router, "/pages/recharge", null)
        }

        else -> Unit
    }
}
