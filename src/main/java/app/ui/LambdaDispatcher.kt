/*
 * Turns one integer case index into a single-argument callback, so a single class can serve as
 * animation specs, Dp and Int adjustments, list keys, Coil request setup, Koin view-model
 * registration and handlers for incoming referrer maps. Each call casts the untyped argument to
 * the type its case expects, so an argument of another type throws ClassCastException. The
 * referrer cases decode a deep-link path, keep it only when it starts with "/pages", and pass it
 * with the raw map to DeepLinkManager. The fbclid case also stores the last click id in the
 * preference store, which decides whether the next call counts as new.
 */
package app.ui

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.eventlog.logReadEvent
import app.comics.HomeViewModel
import app.comics.LibraryViewModel
import app.comics.UserViewModel
import app.boot.ComicNavigator
import app.eventlog.EventTracker
import app.ext.addParam
import coil.transform.CircleCropTransformation as ImageTransformation
import app.init.DeepLinkManager
import com.wyjson.router.navigate
import com.wyjson.router.GoRouter as AppRouter
import app.util.AppLog
import app.util.PreferenceStore as SpUtil
import com.mellato.comics.common.model.ComicData
import com.britevo.comics.model.dto.GlobalConfigRespModel
import com.britevo.comics.model.po.ComicsPo
import java.net.URLDecoder
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import org.json.JSONObject
import org.koin.core.module.Module

/** [caseIndex] değerine göre seçilen lambdayı çalıştırır. */
@OptIn(ExperimentalEncodingApi::class)
class LambdaDispatcher(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * The index is fixed at construction, so every call on one instance runs the same branch;
     * branches with nothing to return give Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0, 1 -> {
                return "comicsSquareStyle_row"
            }
            2 -> {
                return fadeIn() togetherWith fadeOut()
            }
            3 -> {
                // Returns the argument itself after checking that it is a Dp.
                return p1 as Dp
            }
            4 -> {
                // Negates an Int, for example 120 becomes -120.
                return -(p1 as Int)
            }
            5 -> {
                return -(p1 as Int)
            }
            6 -> {
                // Copies into a mutable map so keys can be added without writing into the caller's
                // map.
                val data = (p1 as Map<String, String?>).toMutableMap()
                data.addParam("p1", "campaign.name")
                data.addParam("p2", "campaign.id")
                data.addParam("p3", "adset.name")
                data.addParam("p4", "adset.id")
                data.addParam("p5", "ad.name")
                data.addParam("p6", "ad.id")
                // Marks the source channel before the map is handed on with the deep link.
                data["publisher_platform"] = "fb_pixel"
                // A pair is built only when its key has a value; absent keys give null and
                // filterNotNull drops them, so the events carry only the properties that are
                // present.
                val eventProperties = arrayOf(
                    data["fbclid"]?.let { "fbclid" to it },
                    data["campaign.name"]?.let { "campaign.name" to it },
                    data["campaign.id"]?.let { "campaign.id" to it },
                    data["adset.name"]?.let { "adset.name" to it },
                    data["adset.id"]?.let { "adset.id" to it },
                    data["ad.name"]?.let { "ad.name" to it },
                    data["ad.id"]?.let { "ad.id" to it },
                )
                val eventParams = eventProperties.filterNotNull()
                // Takes a non-blank "dp", Base64-decodes it to text (a decoding failure becomes
                // null), keeps it only if it starts with "/pages", and escapes "#" as "%23" so a
                // fragment stays inside the route; any failing step leaves value null.
                val value = data["dp"]
                    ?.takeIf { !it.isNullOrBlank() }
                    ?.let {
                        val decodedDp = it.runCatching { Base64.decode(this).decodeToString() }.getOrNull()
                        decodedDp
                    }
                    ?.takeIf { it.startsWith("/pages") }
                    ?.replace("#", "%23")
                    ?.takeIf { it.isNotBlank() }
                val value1 = data["fbclid"]
                // A click id counts as new only when it is non-blank and differs from the stored
                // one: with "a" stored and "b" incoming this is true and "b" is saved, so a second
                // "b" gives false.
                val fbIsNewInstall = value1 != SpUtil.getInstance("").getString("fbclid") && !value1.isNullOrBlank()
                if (fbIsNewInstall) {
                    SpUtil.getInstance("").putString("fbclid", value1)
                }
                // Both events fire on every call, while the start event below fires only for a new
                // click id.
                EventTracker.logEvent("fbapi_receive_data", *eventParams.toTypedArray())
                EventTracker.logEvent("fbapi_switch_userb", *eventParams.toTypedArray())
                if (fbIsNewInstall) {
                    EventTracker.logEvent("fbapi_deeplink_start", *eventParams.toTypedArray())
                }
                // The decoded path is registered only for a new click id; otherwise an empty path
                // is passed along with the full map.
                DeepLinkManager.registerDeepLink("fb_pixel", if (fbIsNewInstall && value != null) value else "", data, true)
                return Unit
            }
            7 -> {
                val data = p1 as Map<String, String?>
                // Logs every entry in the form "[key]: value".
                AppLog.d("handleFacebookReferrer: ", *data.map { entry -> "[${entry.key}]: ${entry.value}" }.toTypedArray())
                data["campaign_name"]?.let {
                    // Encodes "comics" when the code runs, so the campaign name can match either
                    // "ZJX" or that Base64 text.
                    val value = Base64.encode("comics".toByteArray())
                    if (it.contains("ZJX") || it.contains(value)) {
                        // Registration happens only on a match; a missing campaign_name skips it
                        // entirely.
                        DeepLinkManager.registerDeepLinkWithoutUrl("fb", data, true)
                    }
                }
                return Unit
            }
            8 -> {
                val data = p1 as Map<String, String?>
                AppLog.d("handleAppsFlyerInstallReferrer: ", *data.map { entry -> "[${entry.key}]: ${entry.value}" }.toTypedArray())
                // URL-decodes "deep_link_value", parses it as JSON and Base64-decodes its "v"
                // field; runCatching turns any parse or decode failure into null, and the "/pages"
                // and "#" handling then matches case 6.
                val value = data["deep_link_value"]
                    ?.takeIf { it.isNotBlank() }
                    ?.let {
                        it.runCatching {
                            Base64.decode(JSONObject(URLDecoder.decode(this, "UTF-8")).getString("v")).decodeToString()
                        }.getOrNull()
                    }
                    ?.takeIf { it.startsWith("/pages") }
                    ?.replace("#", "%23")
                    ?.takeIf { it.isNotBlank() }
                // Unlike case 6, a valid path is always passed here, with an empty string when
                // there is none.
                DeepLinkManager.registerDeepLink("appsflyer", value ?: "", data, true)
                return Unit
            }
            9 -> {
                val module = p1 as Module
                // Each view model becomes a singleton whose constructor arguments get() resolves
                // from the same Koin graph when it is first requested.
                module.single { LibraryViewModel(get()) }
                module.single { HomeViewModel(get(), get()) }
                module.single { UserViewModel(get()) }
                return Unit
            }
            10 -> {
                val offset = p1 as Offset
                return Unit
            }
            11 -> {
                val offset = p1 as Offset
                return Unit
            }
            12 -> {
                val data = p1 as GlobalConfigRespModel
                // Stores the config and turns three of its facts into strings, for example a null
                // fbConfig gives "fbConfigExist" to "false".
                EventTracker.config = data
                EventTracker.commonParams = mapOf(
                    "isAfLog" to data.isAfLog.toString(),
                    "isFbLog" to data.isFbLog.toString(),
                    "fbConfigExist" to (data.fbConfig != null).toString(),
                )
                return Unit
            }
            13 -> {
                // Adds 16 dp, so 8.dp becomes 24.dp.
                return (p1 as Dp) + 16.dp
            }
            14 -> {
                return (p1 as Dp) + 16.dp
            }
            15 -> {
                return (p1 as Dp) + 16.dp
            }
            16 -> {
                return (p1 as Dp) + 16.dp
            }
            17 -> {
                return (p1 as ComicData).mangaId
            }
            18, 19 -> {
                // Returns the argument's runtime class, not its id.
                return (p1 as ComicData).javaClass
            }
            20 -> {
                return (p1 as ComicData).mangaId
            }
            21 -> {
                return (p1 as ComicData).javaClass
            }
            22 -> {
                // Opens the login route with no extra arguments.
                AppRouter.navigate("/pages/login", null)
                return Unit
            }
            23 -> {
                val builder = p1 as coil.request.ImageRequest.Builder
                // Adds a circle crop and crossfade, then returns the same builder so the caller
                // can keep chaining.
                builder.transformations(arrayOf(ImageTransformation()).toList())
                builder.error(0)
                builder.crossfade(true)
                return builder
            }
            24 -> {
                return (p1 as ComicData).mangaId
            }
            25 -> {
                return "manga"
            }
            26 -> {
                val builder = p1 as coil.request.ImageRequest.Builder
                // Same builder with crossfade only and no transformation.
                builder.crossfade(true)
                return builder
            }
            27 -> {
                return true
            }
            28 -> {
                return fadeIn() togetherWith fadeOut()
            }
            else -> {
                // Every index not matched above lands here, so p1 must be a ComicsPo; the read
                // event gets its id and name through lambdas before the detail screen opens for
                // that manga id.
                val po = p1 as ComicsPo
                logReadEvent(
                    "bookinfo_simila",
                    bookId = { po.mangaId },
                    bookName = { po.name },
                )
                ComicNavigator.openDetail(po.mangaId)
                return Unit
            }
        }
    }
}
