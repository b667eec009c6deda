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
import kotlin.text.d_2
import u0.b_2
import u0.f
import u0.y_2
import java.util.UUID

/**
 * Each index selects one action or value. Unknown indices and the empty branches yield Unit.
 */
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
                b_2.f()
            }.getOrNull()
        }

        5 -> {
            b_2.g().toString()
        }

        6 -> {
            b_2.h()
        }

        7 -> {
            DeviceIds.advertisingId()
        }

        8 -> {
            DeviceIds.fallbackId
        }

        9 -> {
            GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(b_2.d()).toString()
        }

        10 -> {
            "${System.currentTimeMillis()}"
        }

        11 -> {
            FirebaseAnalytics.getInstance(b_2.d())
        }

        12 -> {
            (DeviceIds.advertisingId()?.takeIf { it.isNotBlank() }
                ?.takeIf { it != "00000000-0000-0000-0000-000000000000" }
                ?: DeviceIds.fallbackId?.takeIf { it.isNotBlank() })
        }

        13 -> {
            // Any failure, such as Play services being unavailable, becomes null instead of
            // propagating.
            kotlin.runCatching {
                AdvertisingIdClient.getAdvertisingIdInfo(b_2.d()).id
            }.getOrNull()
        }


        14 -> {
            val widevineUUID = UUID(-1301668207276963122L, -6645017420763422227L)
            // Widevine device ID
            runCatching {
                val wvDrm = MediaDrm(widevineUUID)
                try {
                    val widevineId = wvDrm.getPropertyByteArray("deviceUniqueId")
                    d_2.d(widevineId)
                } catch (e: Exception) {
                    f.a(e.message)
                    null
                } finally {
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
            // This only builds the list. Nothing is initialized here.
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
            // Only splash activities are finished, and without a closing animation.
            for (activity in y_2.i.c()) {
                if (activity::class.java == SplashActivity::class.java) {
                    activity.finish()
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
