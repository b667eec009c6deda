/*
 * Sets up deep-link handling at startup. It decrypts hex-encoded AES-GCM payloads. It forwards
 * update info, the deep-link URL and params to the VIP view model as an InstallTrackingAction
 * against the current activity. It also reads the Play install referrer under a timeout. Both view
 * models are held as kotlin Lazy values and read through .value.
 */
package app.init

import android.content.Context
import app.comics.HomeViewModel
import app.comics.VipViewModel
import kotlin.Lazy as LazyValue
import kotlinx.coroutines.withTimeoutOrNull
import util.ActivityTracker
import app.util.AppLog
import app.util.JsonUtils2
import app.util.PreferenceStore
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails
import com.facebook.appevents.i
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import okio.ByteString.Companion.decodeHex

object DeepLinkManager {
    val deepLinkViewModel: LazyValue<HomeViewModel> = i.r(HomeViewModel::class.java)
    val userRepository: LazyValue<VipViewModel> = i.r(VipViewModel::class.java)

    /**
     * All three arguments are hex strings. The GCM tag is 128 bits and sits at the end of the
     * ciphertext, so doFinal throws when the tag does not match the key, IV and data.
     */
    fun decryptAesGcm(
        aesKey: String,
        encryptedPayload: String,
        iv: String,
    ): String {
        val key = SecretKeySpec(aesKey.decodeHex().toByteArray(), "AES")
        val spec = GCMParameterSpec(128, iv.decodeHex().toByteArray())
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key, spec)
        return String(cipher.doFinal(encryptedPayload.decodeHex().toByteArray()))
    }

    fun registerDeepLinkWithoutUrl(
        updateInfo: String,
        params: Map<String, String?>,
        requestUpdate: Boolean,
    ) {
        // Passes an empty URL, so only the update info, params and update flag are registered.
        registerDeepLink(updateInfo, "", params, requestUpdate)
    }

    fun registerDeepLink(
        updateInfo: String,
        deepLinkUrl: String,
        params: Map<String, String?>,
        requestUpdate: Boolean,
    ) {
        // With no current activity, nothing is logged, stored or registered.
        val activity = ActivityTracker.currentActivity() ?: return
        if (ActivityTracker.isDebugMode()) {
            AppLog.d(
                "updateInfo: $updateInfo",
                "update: $requestUpdate",
                "deeplinkUrl: $deepLinkUrl",
                *params.map { "[${it.key}]: ${it.value}" }.toTypedArray()
            )
            // Only in debug mode, the params are also kept as JSON under register_params.
            PreferenceStore.getInstance("")
                .putString("register_params", JsonUtils2.toJson(params))
        }
        userRepository.value.launchWithActivity(
            activity,
            InstallTrackingAction(
                updateInfo, deepLinkUrl, params, requestUpdate
            )
        )
    }

    suspend fun fetchInstallReferrer(context: Context, timeout: Long): ReferrerDetails? {
        val referrerClient = InstallReferrerClient.newBuilder(context).build()
        val referrer = try {
            withTimeoutOrNull(timeout) { InstallReferrerConnector(referrerClient).connect() }
        } finally {
            // Runs in finally, so the client is released even when the timeout expires (giving
            // null) or the connection throws.
            referrerClient.endConnection()
        }
        return referrer
    }
}
