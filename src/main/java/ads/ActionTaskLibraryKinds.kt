// Moved out of ads/ActionTask.kt (wave 2): the taskId cases 4, 5, 6, 9, 10, 11, 12, 13, 14, 15, 16, 17,
// 18, 19 and the else case of ActionTask.run(). They copy internals of the Facebook Android SDK
// (AppEventQueue flush/persist steps, ANR detector, restrictive-data rules, in-app purchase
// logging, SessionInfo restore, ModelManager, IntegrityManager, SuggestedEventsManager) and of the
// Google datatransport runtime (AlarmManagerSchedulerBroadcastReceiver lambda); these SDK internals
// are not served, so the cases stay out of the build.
package ads

import android.app.ActivityManager
import android.preference.PreferenceManager
import anr.AnrWatcher
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import eventdata.EventCollection
import eventdata.SourceApplicationInfo
import flush.FlushSettings
import iap.InAppPurchaseBillingHelper
import iap.InAppPurchaseLogger
import iap.ProductDetailsLoader
import integrity.IntegrityManager
import ml.ModelManager
import org.json.JSONException
import org.json.JSONObject
import ruleparser.RuleParser
import rules.RulesManager
import rules.RulesStore
import session.SessionInfo
import suggestions.SuggestedEventsManager
import tracking.SessionTracker
import java.util.UUID

/* when (taskId) { */
            4 -> if (!FensaTix.isShielded(com.facebook.appevents.h_2::class.java)) {
                // Every shielded case here follows one pattern: the body runs only while
                // FensaTix.isShielded returns false for the named class, and a Throwable it throws
                // goes to FensaTix.reportFailure for that same class instead of leaving run().
                try {
                    com.facebook.appevents.h_2.c = null
                    // Field c is cleared whatever the flush behaviour is; the call with TIMER
                    // follows only when the behaviour is anything other than EXPLICIT_ONLY.
                    if (FlushSettings.flushBehavior() != com.facebook.appevents.k_2.EXPLICIT_ONLY) {
                        com.facebook.appevents.h_2.d(com.facebook.appevents.p_2.TIMER)
                    }
                } catch (t: Throwable) {
                    FensaTix.reportFailure(com.facebook.appevents.h_2::class.java, t)
                }
            }
            5 -> if (!FensaTix.isShielded(com.facebook.appevents.h_2::class.java)) {
                try {
                    // The old collection is handed to i.y before the field is replaced; swapping
                    // these two lines would pass the new, empty EventCollection instead.
                    com.facebook.appevents.i.y(com.facebook.appevents.h_2.a)
                    com.facebook.appevents.h_2.a = EventCollection(1)
                } catch (t: Throwable) {
                    FensaTix.reportFailure(com.facebook.appevents.h_2::class.java, t)
                }
            }
            6 -> {
                // A HashSet, so c0_2.h runs once per distinct b value even when several keys share
                // one.
                val applicationIds = HashSet<String>()
                // keys stays null when h_2 is shielded or keys() throws, and orEmpty then turns
                // both loops into no-ops.
                var keys: Set<com.facebook.appevents.b_2>? = null
                if (!FensaTix.isShielded(com.facebook.appevents.h_2::class.java)) {
                    try {
                        keys = com.facebook.appevents.h_2.a.keys()
                    } catch (t: Throwable) {
                        FensaTix.reportFailure(com.facebook.appevents.h_2::class.java, t)
                    }
                }
                for (pair in keys.orEmpty()) {
                    applicationIds.add(pair.b)
                }
                for (applicationId in applicationIds) {
                    // This call is outside the shielded try, so a throw from it is not caught or
                    // reported by this case.
                    com.facebook.internal.c0_2.h(applicationId, true)
                }
            }
            9 -> if (!FensaTix.isShielded(AnrWatcher::class.java)) {
                // The first catch drops every Exception without a report; only other Throwables,
                // such as Errors, reach reportFailure.
                try {
                    val activityManager = com.facebook.x.a().getSystemService("activity") as ActivityManager
                    AnrWatcher.checkErrorState(activityManager)
                } catch (e: Exception) {
                } catch (t: Throwable) {
                    FensaTix.reportFailure(AnrWatcher::class.java, t)
                }
            }
            /**
             * Reading the field is the whole case; no shield check wraps it.
             */
            10 -> AlarmManagerSchedulerBroadcastReceiver.a
            11 -> if (!FensaTix.isShielded(RulesManager::class.java)) {
                try {
                    val context = com.facebook.x.a()
                    val appSettings = com.facebook.internal.b_2.a(context)
                    // Rules are reloaded only when there is no app settings object or its e flag
                    // is false; otherwise the case does nothing.
                    if (appSettings == null || !appSettings.e) {
                        // This check passes the RulesManager object itself, not its class, so both
                        // must be unshielded for the rules to load.
                        if (!FensaTix.isShielded(RulesManager)) {
                            try {
                                val settings = com.facebook.internal.c0_2.h(com.facebook.x.b(), false)
                                if (settings != null) {
                                    val rulesFromServer = settings.k
                                    if (rulesFromServer != null) {
                                        try {
                                            // The store is cleared before parsing, so server rules
                                            // replace the old ones; if the text is not valid JSON,
                                            // the JSONException is dropped and the store stays
                                            // empty.
                                            RulesStore.rules().clear()
                                            RuleParser.loadRules(JSONObject(rulesFromServer))
                                        } catch (je: JSONException) {
                                        }
                                    }
                                }
                            } catch (t: Throwable) {
                                FensaTix.reportFailure(RulesManager, t)
                            }
                        }
                        // Set once the settings gate passes, even when the inner shield blocked
                        // the load, the settings were null or no rules arrived.
                        RulesManager.enabled = true
                    }
                } catch (t: Throwable) {
                    FensaTix.reportFailure(RulesManager::class.java, t)
                }
            }
            12 -> {
                val context = com.facebook.x.a()
                val inAppPurchases =
                    InAppPurchaseBillingHelper.getInAppPurchases(context, InAppPurchaseLogger.billingService)
                var purchases: ArrayList<String>? = inAppPurchases
                // If getInAppPurchases returns a non-empty list, that list is logged as it is and
                // the history is never queried.
                if (inAppPurchases.isEmpty()) {
                    // Nothing bought right now: fall back to the purchase history
                    val billingService = InAppPurchaseLogger.billingService
                    var history: ArrayList<String>? = null
                    if (!FensaTix.isShielded(InAppPurchaseBillingHelper::class.java)) {
                        try {
                            val emptyHistory = ArrayList<String>()
                            // With no billing service, or a service class without
                            // getPurchaseHistory, the history is an empty list. It stays null when
                            // the helper is shielded or the lookup throws.
                            history = if (billingService != null) {
                                val serviceClass = InAppPurchaseBillingHelper.findClass(
                                    context,
                                    "com.android.vending.billing.IInAppBillingService"
                                )
                                if (serviceClass != null &&
                                    InAppPurchaseBillingHelper.findMethod(serviceClass, "getPurchaseHistory") != null
                                ) {
                                    InAppPurchaseBillingHelper.filterPurchases(
                                        InAppPurchaseBillingHelper.getPurchaseHistory(context, billingService)
                                    )
                                } else {
                                    emptyHistory
                                }
                            } else {
                                emptyHistory
                            }
                        } catch (t: Throwable) {
                            FensaTix.reportFailure(InAppPurchaseBillingHelper::class.java, t)
                        }
                    }
                    purchases = history
                }
                // Logs with false, like the in-app purchases in case 13; only the subscriptions
                // there are logged with true.
                InAppPurchaseLogger.logPurchases(context, purchases, false)
            }
            13 -> {
                val context = com.facebook.x.a()
                // The current purchases are logged outside any shield, before the subscription
                // query, so a throw here stops the subscriptions from being logged.
                InAppPurchaseLogger.logPurchases(
                    context,
                    InAppPurchaseBillingHelper.getInAppPurchases(context, InAppPurchaseLogger.billingService),
                    false
                )
                val billingService = InAppPurchaseLogger.billingService
                var subscriptions: ArrayList<String>? = null
                if (!FensaTix.isShielded(InAppPurchaseBillingHelper::class.java)) {
                    try {
                        // The query uses the "subs" type; subscriptions stays null when the helper
                        // is shielded or the query throws.
                        subscriptions = InAppPurchaseBillingHelper.filterPurchases(
                            InAppPurchaseBillingHelper.queryPurchases(context, billingService, "subs")
                        )
                    } catch (t: Throwable) {
                        FensaTix.reportFailure(InAppPurchaseBillingHelper::class.java, t)
                    }
                }
                InAppPurchaseLogger.logPurchases(context, subscriptions, true)
            }
            14 -> if (!FensaTix.isShielded(ProductDetailsLoader::class.java)) {
                try {
                    ProductDetailsLoader.load()
                } catch (t: Throwable) {
                    FensaTix.reportFailure(ProductDetailsLoader::class.java, t)
                }
            }
            /**
             * Same body as case 14: both kinds load the product details under the
             * ProductDetailsLoader shield.
             */
            15 -> if (!FensaTix.isShielded(ProductDetailsLoader::class.java)) {
                try {
                    ProductDetailsLoader.load()
                } catch (t: Throwable) {
                    FensaTix.reportFailure(ProductDetailsLoader::class.java, t)
                }
            }
            /**
             * A session that is already tracked is never replaced.
             */
            16 -> if (SessionTracker.currentSession == null) {
                // Restore the last stored session, if one was saved completely
                val preferences = PreferenceManager.getDefaultSharedPreferences(com.facebook.x.a())
                val sessionStartTime =
                    preferences.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0L)
                val sessionEndTime =
                    preferences.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0L)
                val sessionIdStr = preferences.getString("com.facebook.appevents.SessionInfo.sessionId", null)
                var session: SessionInfo? = null
                // All three stored values must be present: a zero start or end time, or a missing
                // id, leaves session null, and currentSession is set to null.
                if (sessionStartTime != 0L && sessionEndTime != 0L && sessionIdStr != null) {
                    session = SessionInfo(sessionStartTime, sessionEndTime)
                    session.interruptionCount =
                        preferences.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0)
                    val sourcePreferences = PreferenceManager.getDefaultSharedPreferences(com.facebook.x.a())
                    var sourceApplicationInfo: SourceApplicationInfo? = null
                    if (sourcePreferences.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                        val callingApplicationPackage = sourcePreferences.getString(
                            "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage",
                            null
                        )
                        val openedByAppLink = sourcePreferences.getBoolean(
                            "com.facebook.appevents.SourceApplicationInfo.openedByApplink",
                            false
                        )
                        // The source info is built only when the calling-package key exists;
                        // otherwise the restored session keeps a null source.
                        sourceApplicationInfo = SourceApplicationInfo(5, callingApplicationPackage, openedByAppLink)
                    }
                    session.sourceApplicationInfo = sourceApplicationInfo
                    // The last event time is not read from storage; it becomes the moment of the
                    // restore.
                    session.sessionLastEventTime = System.currentTimeMillis()
                    // UUID.fromString throws IllegalArgumentException on a malformed id, and it is
                    // not caught here, so currentSession would not be assigned.
                    session.sessionId = UUID.fromString(sessionIdStr)
                }
                SessionTracker.currentSession = session
            }
            17 -> if (!FensaTix.isShielded(ModelManager::class.java)) {
                try {
                    val preferences = com.facebook.x.a()
                        .getSharedPreferences("com.facebook.internal.MODEL_STORE", 0)
                    val cachedModels = preferences.getString("models", null)
                    // A missing or empty cached string gives an empty JSONObject, which can never
                    // count as a valid cache.
                    var models = if (cachedModels != null && cachedModels.length != 0) {
                        JSONObject(cachedModels)
                    } else {
                        JSONObject()
                    }
                    val requestTimestamp = preferences.getLong("model_request_timestamp", 0L)
                    val modelRequestEnabled =
                        com.facebook.internal.v_2.b(com.facebook.internal.t_2.ModelRequest)
                    var cacheValid = false
                    // Example: models cached one day ago with the request feature on and a
                    // non-zero timestamp pass this check, so the cached models are used and
                    // nothing is fetched.
                    if (modelRequestEnabled && models.length() != 0 &&
                        !FensaTix.isShielded(ModelManager) && requestTimestamp != 0L
                    ) {
                        try {
                            // Cached models are reused for three days
                            cacheValid = System.currentTimeMillis() - requestTimestamp < 259200000L
                        } catch (t: Throwable) {
                            FensaTix.reportFailure(ModelManager, t)
                        }
                    }
                    if (!cacheValid) {
                        // A null fetch returns from run() itself, so no models are added and the
                        // cache and timestamp stay unchanged.
                        models = ModelManager.fetchModels() ?: return
                        // The timestamp is written together with the models, so the next run
                        // measures the cache age from this fetch.
                        preferences.edit().putString("models", models.toString())
                            .putLong("model_request_timestamp", System.currentTimeMillis()).apply()
                    }
                    // Models are added before the features are enabled.
                    ModelManager.addModels(models)
                    ModelManager.enableFeatures()
                } catch (e: Exception) {
                } catch (t: Throwable) {
                    // As in case 9, an ordinary Exception, such as a JSONException from a corrupt
                    // cache, is dropped without a report.
                    FensaTix.reportFailure(ModelManager::class.java, t)
                }
            }
            18 -> if (!FensaTix.isShielded(ModelManager::class.java)) {
                try {
                    // This is gated and reported under ModelManager, not under
                    // SuggestedEventsManager.
                    SuggestedEventsManager.enable()
                } catch (t: Throwable) {
                    FensaTix.reportFailure(ModelManager::class.java, t)
                }
            }
            19 -> if (!FensaTix.isShielded(ModelManager::class.java)) {
                try {
                    if (!FensaTix.isShielded(IntegrityManager::class.java)) {
                        try {
                            // enabled is already true if reading the sample flag throws. Inner
                            // failures are reported against IntegrityManager, outer ones against
                            // ModelManager.
                            IntegrityManager.enabled = true
                            IntegrityManager.isSampleEnabled = com.facebook.internal.x.b(
                                "FBSDKFeatureIntegritySample",
                                com.facebook.x.b(),
                                false
                            )
                        } catch (t: Throwable) {
                            FensaTix.reportFailure(IntegrityManager::class.java, t)
                        }
                    }
                } catch (t: Throwable) {
                    FensaTix.reportFailure(ModelManager::class.java, t)
                }
            }
            else -> if (!FensaTix.isShielded(SuggestedEventsManager::class.java)) {
                try {
                    val initialized = SuggestedEventsManager.initialized
                    if (!initialized.get()) {
                        // The flag is set before initialize runs, so an initialize that throws is
                        // reported once and is not retried by later calls.
                        initialized.set(true)
                        SuggestedEventsManager.initialize()
                    }
                } catch (t: Throwable) {
                    FensaTix.reportFailure(SuggestedEventsManager::class.java, t)
                }
            }
/* } */
