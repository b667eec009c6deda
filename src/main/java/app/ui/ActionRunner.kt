/*
 * Packs many unrelated zero-argument callbacks into one Function0 class: the constructor fixes a
 * target and an integer kind, and invoke casts the target to the type that kind expects and runs
 * that action. Side-effect kinds return Unit, while the others return something read from the
 * target, such as a DAO, an id, a size, a flag or a Koin scope. A target of the wrong type for its
 * kind fails with a cast exception only when invoke runs, not at construction. The companion
 * helper is the route by which the feedback-mail kind starts its activity.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDestination
import app.values.ValueHolder as UserAction
import app.pelnefen.AgeConfirmDialog
import app.pelnefen.HomeVipDialog
import app.pelnefen.UserVipDialog
import app.billing.ComicLocalRepository
import app.device.DeviceIds
import app.invite2.ItemModel
import app.prefs.KvListItem
import com.wyjson.router.Card as RouteBuilder
import app.prefs.CacheHolder
import com.wyjson.router.GoRouter as Routes
import app.comics.AuthSyncJob
import app.comics.FeedbackViewModel
import app.comics.HomeViewModel
import app.comics.NavigateToMineAction
import app.comics.PurchaseViewModel
import app.comics.VipViewModel
import com.safedk.android.utils.Logger
import com.britevo.comics.MainDatabase
import com.britevo.comics.activity.DetailActivity
import com.britevo.comics.activity.FloatLoginActivity
import com.britevo.comics.activity.SchemeFilterActivity
import com.britevo.comics.activity.SettingActivity
import com.britevo.comics.activity.SpecialGoodsDialogActivity
import com.britevo.comics.model.dto.Product
import com.britevo.comics.model.po.ComicsPo
import com.britevo.comics.services.DownloadPageService
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.launch
import util.ActivityTracker
import org.koin.android.scope.ScopeService
import org.koin.android.ext.android.getKoin
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.ScopeHandlerViewModel
import org.koin.androidx.scope.registerScopeForLifecycle
import org.koin.core.component.getScopeId
import org.koin.core.component.getScopeName
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.scope.ScopeCallback
import org.koin.ext.getFullName
import org.koin.androidx.scope.RetainedScopeActivity
import org.koin.androidx.scope.ScopeActivity

// Each kind runs one captured action on the target it was created with.
class ActionRunner(val target: Any?, val kind: Int) : Function0<Any?> {
    /**
     * Each branch begins by casting the target. Kinds 0, 2 and 19 use nullable casts, so a null
     * target there is a no-op or yields null. The other branches throw on null.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as OnBackPressedDispatcherOwner?)?.onBackPressedDispatcher?.onBackPressed()
            Unit
        }
        // Returns the DAO itself rather than querying it, so the caller decides what to read.
        1 -> (target as ComicLocalRepository).database.readHistoryDao()
        2 -> {
            (target as OnBackPressedDispatcher?)?.onBackPressed()
            Unit
        }
        3 -> {
            val dialog = target as AgeConfirmDialog
            // The flag is persisted before the dialog is hidden, so dismissing it always leaves
            // the confirmation stored.
            app.util.PreferenceStore.open("").preferences.edit().putBoolean("age_confirm", true).apply()
            dialog.showDialog.value = false
            Unit
        }
        4 -> {
            (target as HomeVipDialog).lastVisibleTime.value = System.currentTimeMillis()
            Unit
        }
        5 -> {
            (target as UserVipDialog).lastVisibleTime.value = System.currentTimeMillis()
            Unit
        }
        // Resolves the database from Koin on each call instead of caching it in the service.
        6 -> (target as DownloadPageService).getKoin().get<MainDatabase>().purchaseRecordDao()
        7 -> (target as Product).productId
        8 -> {
            val pair = target as Pair<*, *>
            val key = pair.first as String
            val cache = CacheHolder.CACHE
            val value = pair.second
            // A null second element clears the cached entry instead of storing null; either way
            // navigation follows.
            if (value == null) {
                cache.remove(key)
            } else {
                cache.put(key, value)
            }
            val builder = Routes.build("/pages/home/more/list")
            val extras = builder.extras
            // The same key is sent as both the screen title and the lookup key, so the opened list
            // can find what was just cached under it.
            extras.putString("title", key)
            extras.putString("comicsKey", key)
            RouteBuilder.navigate(builder, null)
            Unit
        }
        // Requires both fields to hold non-whitespace text; either one blank gives false.
        9 -> (target as FeedbackViewModel).let { it.content.value.isNotBlank() && it.contact.value.isNotBlank() }
        // Long names are shortened but kept distinct. A 25-character name becomes its first 20
        // characters plus 8 hash characters, 28 in all. Names of 20 characters or fewer pass
        // through unchanged.
        10 -> (target as KvListItem).name.let { if (it.length > 20) it.take(20) + app.dispatch.HashCombiner.hash(it).take(8) else it }
        11 -> (target as SnapshotStateList<*>).size
        12 -> (target as Map<*, *>).size
        13 -> {
            val service = target as ScopeService
            val koin = service.getKoin()
            val scopeId = service.getScopeId()
            // Reuses the scope registered under the service's scope id if there is one, otherwise
            // creates it with the service as its source.
            val registry = koin
            (registry.getScopeOrNull(scopeId)) ?: koin.createScope(service.getScopeId(), service.getScopeName(), service)
        }
        14 -> (target as HomeViewModel).loadingState.value as List<*>?
        15 -> {
            val activity = target as ScopeActivity
            val koin = activity.getKoin()
            val scopeId = activity.getScopeId()
            val registry = koin
            var scope = registry.getScopeOrNull(scopeId)
            // The close callback and lifecycle binding are attached only when the scope is first
            // created, so a repeated invoke never registers them twice.
            if (scope == null) {
                scope = activity.getKoin().createScope(activity.getScopeId(), activity.getScopeName(), activity)
                scope.registerCallback(object : ScopeCallback { override fun onScopeClose(scope: Scope) { (activity as AndroidScopeComponent).onCloseScope() } })
                activity.registerScopeForLifecycle(scope)
            }
            scope
        }
        16 -> {
            val activity = target as RetainedScopeActivity
            val factory = { activity.defaultViewModelProviderFactory }
            // The holder lives in the activity's ViewModelStore, so a scope stored on it survives
            // recreation of the activity.
            val holder = ViewModelLazy(ScopeHandlerViewModel::class, { activity.viewModelStore }, factory, { activity.defaultViewModelCreationExtras }).value
            if (holder.scope == null) {
                val koin = activity.getKoin()
                // The scope id comes from the activity class name, so every instance of that class
                // shares the id while the holder persists.
                holder.scope = koin.createScope(activity::class.getFullName(), activity.getScopeName(), null)
            }
            holder.scope!!
        }
        17 -> {
            val context = target as Context
            // Collects device, build and app identity fields as key/value pairs, written into the
            // mail body below one per line as "key: value".
            val keys = mapOf(
                Pair("abis", Build.SUPPORTED_ABIS.joinToString()),
                Pair("model", Build.MODEL?.trim()?.replace(Regex("\\s*"), "") ?: ""),
                Pair("SDKVersionCode", Build.VERSION.SDK_INT.toString()),
                Pair("SDKVersionName", Build.VERSION.RELEASE.toString()),
                Pair("isEmulator", ActivityTracker.isEmulator().toString()),
                Pair("isTablet", ((Resources.getSystem().configuration.screenLayout and 0xF) >= 3).toString()),
                Pair("isDeviceRooted", ActivityTracker.isDeviceRooted().toString()),
                Pair("isAdbEnabled", (Settings.Secure.getInt(ActivityTracker.getApp().contentResolver, "adb_enabled", 0) > 0).toString()),
                Pair("isDevelopmentSettingsEnabled", (Settings.Global.getInt(ActivityTracker.getApp().contentResolver, "development_settings_enabled", 0) > 0).toString()),
                Pair("appVersionCode", ActivityTracker.versionCode().toString()),
                Pair("appVersionName", ActivityTracker.versionName()),
                Pair("appPackageName", ActivityTracker.packageName()),
                Pair("drmId", (DeviceIds.drmId.value as String?).toString()),
                Pair("androidId", ActivityTracker.getAndroidId().toString()),
                Pair("gaid", DeviceIds.gaid().toString()),
            ).toList()
            val intent = Intent("android.intent.action.SENDTO")
            intent.data = Uri.parse("mailto:service@feedback.example")
            intent.flags = 268435456
            intent.putExtra("android.intent.extra.SUBJECT", "Contact")
            intent.putExtra(
                "android.intent.extra.TEXT",
                "<REPLACE_FEEDBACK_CONTENT>\n\n\n##########################\n" + keys.joinToString("\n") { (key, value) -> "$key: $value" },
            )
            // Routed through the companion helper so the launch is logged.
            startActivityWithLog(context, intent)
            Unit
        }
        18 -> (target as ItemModel).name
        19 -> (target as NavDestination?)?.route
        20 -> ((target as MutableState<*>).value as ComicsPo?)?.vipBook == true
        21 -> {
            (target as Function1<Int, *>).invoke(-1)
            Unit
        }
        22 -> ((target as Map.Entry<*, *>).key as com.android.billingclient.api.ProductDetails).productId
        23 -> (target as UserAction).value
        24 -> ParametersHolder(arrayOf<Any?>((target as DetailActivity).mangaId).toMutableList())
        25 -> {
            (target as FloatLoginActivity).finish()
            Unit
        }
        26 -> {
            val activity = target as SchemeFilterActivity
            // Escaping '#' keeps a fragment from being cut off when parsed. Text with no "/pages/"
            // segment becomes empty, is dropped as blank and leads to no navigation.
            val uri = activity.intent.dataString
                ?.replace("#", "%23")
                ?.substringAfter("/pages/", "")
                ?.takeIf { v -> v.isNotBlank() }
                ?.let { runCatching { Uri.parse("/pages/$it") }.getOrNull() }
            if (uri != null) {
                // Route lookup or navigation errors are printed and swallowed, so a bad link
                // cannot crash the activity.
                runCatching { RouteBuilder.navigate(Routes.fromUri(uri), null) }.exceptionOrNull()?.printStackTrace()
            }
            Unit
        }
        27 -> {
            // Reads the activity's lazy view model and launches a coroutine in its scope. That
            // coroutine outlives this call.
            val vm = ((target as SettingActivity).viewModel as Lazy<*>).value as VipViewModel
            vm.viewModelScope.launch(block = NavigateToMineAction(2, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            Unit
        }
        28 -> (target as SpecialGoodsDialogActivity).run {
            finish()
            // Called right after finish so the closing uses no transition animation; its Unit
            // result is what invoke returns.
            overridePendingTransition(0, 0)
        }
        else -> {
            // Every kind above 28, or below 0, lands here and expects a PurchaseViewModel target.
            val vm = target as PurchaseViewModel
            vm.viewModelScope.launch { AuthSyncJob(vm).sync(this) }
            Unit
        }
    }

    companion object {
        @JvmStatic
        fun startActivityWithLog(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // The log line is written before the null check, so a null intent is logged but never
            // started.
            if (intent == null) return
            context.startActivity(intent)
        }
    }
}
