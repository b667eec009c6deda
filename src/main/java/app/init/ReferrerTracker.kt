/*
 * Classifies the install referrer string by trying three sources in order: a base64 JSON payload
 * with fbclid, an encrypted utm_content payload, then an AppsFlyer pid match. The first match goes
 * to LambdaDispatcher, and the method returns. Each attempt sits in a do/while(false) block, so
 * break moves on to the next attempt. When none matches, a deep link is registered without a URL,
 * with TikTok parameters only for a tiktokglobal_ prefix.
 */
package app.init

import android.content.Context
import app.boot.GlobalConfigHolder
import app.util.AppLog
import app.ui.LambdaDispatcher
import com.britevo.comics.model.dto.GlobalConfigRespModel
import java.net.URLDecoder
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import org.json.JSONObject

class ReferrerTracker(
    val context: Context,
    val config: GlobalConfigRespModel,
) {
    @OptIn(ExperimentalEncodingApi::class)
    suspend fun track() {
        // 尝试获取原生数据
        val referrerUrl = runCatching {
            // This waits up to 30 s, and a failure or null referrer becomes an empty string, which
            // fails the pixel and encrypted checks.
            DeepLinkManager.fetchInstallReferrer(context, 30_000L)?.installReferrer
        }.getOrNull().orEmpty()

        // pixel: the referrer is a base64 encoded JSON object carrying fbclid
        var pixelResolved = false
        do {
            AppLog.d("[PixelReferrer]: referrerUrl", referrerUrl)
            // Spaces are turned back into '+', a character base64 uses that may have become a
            // space in transit.
            val base64ReferrerUrl = referrerUrl.trim().replace(' ', '+')
            AppLog.d("[PixelReferrer]: encodedUrl", base64ReferrerUrl)
            val decodedStr = runCatching {
                Base64.decode(base64ReferrerUrl).decodeToString()
            }.getOrNull()
            if (decodedStr != null) {
                AppLog.d("[PixelReferrer]: decodedStr", decodedStr)
                val json = runCatching {
                    JSONObject(decodedStr).let { obj ->
                        obj.keys().asSequence().map { it to obj.optString(it) }.toMap()
                    }
                }.getOrNull()
                // An empty or non-JSON payload, or one without a non-blank fbclid, moves on to the
                // encrypted check.
                if (json.isNullOrEmpty()) {
                    break
                }
                val fbclid = json["fbclid"]
                if (fbclid.isNullOrBlank()) {
                    break
                }
                LambdaDispatcher(6).invoke(json)
                pixelResolved = true
            }
        } while (false)
        if (pixelResolved) return

        val fbDecryptKey = config.fbConfig?.putKey
        // This only logs; the block below checks the key again and skips itself when it is blank.
        if (fbDecryptKey.isNullOrBlank()) {
            AppLog.d("fb decryptKey is null")
        }
        var fbResolved = false
        do {
            val decryptKey = config.fbConfig?.putKey ?: ""
            if (decryptKey.isBlank()) {
                break
            }
            // Splits key=value pairs on '&'. Pieces without exactly one '=' are dropped, and a
            // repeated key keeps its last value, so "a=1&b&a=2" gives {a=2}.
            val params = referrerUrl.split('&')
                .map { it.split('=').takeIf { it.size == 2 }.orEmpty() }
                .mapNotNull { if (it.isNotEmpty()) it[0] to it[1] else null }
                .toMap()
            val utmContent = params["utm_content"]
                ?.let { runCatching { URLDecoder.decode(it, "UTF-8") }.getOrNull() }
            if (utmContent.isNullOrBlank()) {
                break
            }
            // utm_content holds an encrypted payload under source.data with its nonce
            val decrypted = runCatching {
                // A missing source, data or nonce, a failed decryption or non-JSON plaintext gives
                // null, and the ?: then breaks.
                val source = JSONObject(utmContent).getJSONObject("source")
                val data = source.getString("data")
                val nonce = source.getString("nonce")
                JSONObject(DeepLinkManager.decryptAesGcm(decryptKey, data, nonce))
            }.getOrNull() ?: break

            // Values are flattened to strings with optString, and an object with no keys means no
            // dispatch.
            val extendData = runCatching {
                decrypted.keys().asSequence()
                    .map { it to decrypted.optString(it) }
                    .toMap()
                    .takeIf { it.isNotEmpty() }
            }.getOrNull()

            if (extendData.isNullOrEmpty()) {
                break
            }

            LambdaDispatcher(7).invoke(extendData)
            fbResolved = true
        } while (false)

        if (fbResolved) return

        var shouldRegisterTiktokGlobal = false
        // AppsFlyer media source
        do {
            val params = referrerUrl.split('&')
                .map { it.split('=').takeIf { it.size == 2 }.orEmpty() }
                .mapNotNull { if (it.isNotEmpty()) it[0] to it[1] else null }
                .toMap()
            val pid = params["pid"]
            val afMatchPid = GlobalConfigHolder.getConfig()?.afMatchPid.orEmpty()
            // A pid in the fixed list or in the configured afMatchPid dispatches the params and
            // returns, skipping the registration below.
            if ((pid in listOf("metaweb_int", "moloco_int")) || (pid in afMatchPid)) {
                LambdaDispatcher(8).invoke(params)
            } else {
                break
            }
            return
        } while (false)

        // The prefix match is case-sensitive. Any other referrer registers with "any", no params
        // and requestUpdate false.
        if (referrerUrl.startsWith("tiktokglobal_", false)) {
            shouldRegisterTiktokGlobal = true
        }
        if (shouldRegisterTiktokGlobal) {
            DeepLinkManager.registerDeepLinkWithoutUrl(
                updateInfo = "tiktok",
                params = mapOf(
                    "publisher_platform" to "tiktok_source",
                    "campaign_group_name" to "tiktok_series",
                    "campaign_name" to "tiktok_class",
                    "adgroup_name" to "tiktok_data"
                ),
                requestUpdate = true
            )
        } else {
            DeepLinkManager.registerDeepLinkWithoutUrl("any", emptyMap(), false)
        }
    }
}
