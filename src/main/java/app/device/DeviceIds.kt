/*
 * Reads device identifiers and caches them: each Lazy runs its reader once on first access and
 * keeps that result, null included, for later reads, while fallbackId is read again on every
 * access. advertisingId and currentDrmId wrap their work in runCatching, so a missing class or a
 * failed call yields null instead of throwing.
 */
package app.device

import android.media.MediaDrm
import app.util.PreferenceStore
import util.ActivityTracker
import java.security.MessageDigest
import java.util.UUID

/** The device's advertising id, DRM id and fallback ids. */
object DeviceIds {
    private val WIDEVINE_UUID = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)

    @JvmStatic
    val gaid: Lazy<String?> = lazy { advertisingId() }

    @JvmStatic
    val drmId: Lazy<String?> = lazy { currentDrmId() }

    /**
     * Returns the same Lazy object as drmId, so both share one computed value.
     */
    @JvmStatic
    val drmIdLazy: Lazy<String?>
        get() = drmId

    @JvmStatic
    val savedDrmId: Lazy<String?> = lazy { PreferenceStore.getInstance("").getString("drmId") }

    @JvmStatic
    val deviceId: Lazy<String?> = lazy { ActivityTracker.currentId() }

    @JvmStatic
    val fallbackId: String?
        get() = ActivityTracker.getAndroidId()

    /**
     * Like the next two functions, this returns gaid's value, so advertisingId runs only on the
     * first call.
     */
    @JvmStatic
    fun gaid(): String? = gaid.value

    @JvmStatic
    @JvmName("gaidValue")
    fun getGaid(): String? = gaid.value

    @JvmStatic
    fun getAdvertisingId(): String? = gaid.value

    @JvmStatic
    fun advertisingId(): String? = runCatching {
        val info = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient")
            .getMethod("getAdvertisingIdInfo", android.content.Context::class.java)
            .invoke(null, ActivityTracker.getApp())
        info?.javaClass?.getMethod("getId")?.invoke(info) as String?
    }.getOrNull()

    @JvmStatic
    fun currentDrmId(): String? = runCatching {
        val drm = MediaDrm(WIDEVINE_UUID)
        try {
            // Each of the 32 digest bytes becomes two lowercase hex characters, which gives 64
            // characters in all.
            MessageDigest.getInstance("SHA-256").digest(drm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID))
                .joinToString("") { "%02x".format(it) }
        } finally {
            // This runs in finally, so the MediaDrm is freed even when reading the property fails.
            drm.release()
        }
    }.getOrNull()
}
