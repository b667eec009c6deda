/*
 * One object stands behind many unrelated callback, factory and delegate interfaces. Each
 * constructor stores an integer kind and a single target, and each overridden method casts target
 * to the type its role needs and forwards the call to it. Only accept and createInstance branch on
 * kind; every other method relies on the constructor having stored a target of the matching type,
 * and a target of another type makes its cast throw. Calls come in from location, reactive, task,
 * install-referrer, analytics and encoding callers and end in the target, in shared preferences or
 * on a crash-reporter worker. setAnalyticsReceiver is the only method that reassigns target, and
 * logAnalyticsEvent records nothing until it has run.
 */
package app.gatekeeper

import analytics.EventBus
import android.content.Context
import android.content.res.Configuration
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import app.instance.ConstructorRegistry
import app.instance.InstanceFactory
import app.typing.ByteArrayPool
import bindings.TypeBindingMap
import breadcrumbs.BreadcrumbSource
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.facebook.x
import com.google.android.gms.auth.AccountChangeEventsRequest
import com.google.android.gms.auth.AccountChangeEventsResponse
import com.google.android.gms.auth.zzl
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.api.internal.zabe
import com.google.android.gms.common.internal.zaj
import com.google.android.gms.internal.auth.zze
import com.google.android.gms.internal.consent_sdk.zzdq
import com.google.android.gms.internal.location.zzaz
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.o_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.reflect.e0_2
import com.google.common.reflect.j0_2
import com.google.common.reflect.j_2
import crash.CrashReporter
import app.core.StatementCallable
import crashanalytics.AnalyticsEventLogger
import crashanalytics.AnalyticsEventReceiver
import fensatix.FensaTix
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import descriptors.ClassDescriptorFinder
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment
import encoding.DataEncoder
import encoding.EncodeOptions
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt
import functions.ConfigFactory
import helpers.SubscriptionHelper
import loader.BoundedCache
import loader.CountedPool
import loader.Encoder
import loader.EventStore
import loader.PoolEncoder
import loader.TypeVisitor
import mapping.ValueMapper
import kotlin.reflect.jvm.internal.impl.name.ClassId
import observers.Subscriber
import reactive.SwitchingMaybeObserver
import operators.ViewHolder
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import referrer.ReferrerListener
import reflection.ReflectionHelper
import ui.toast.ToastStyle
import subscriptions.Subscription2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONException
import org.json.JSONObject

open class AppEventBridge : Subscriber, ValueMapper, ClassDescriptorFinder, AnalyticsEventReceiver, BreadcrumbSource,
    AnalyticsEventLogger, AdViewParentApi, InstallReferrerStateListener, com.google.android.gms.auth.a_2, zaj, zzdq,
    RemoteCall<zzaz, Any?>, InstanceFactory, TypeVisitor, DataEncoder, Continuation<Any?, Any?> {

    /**
     * Fixed at construction; accept tests for 16 and 17 and createInstance tests for 23, and any
     * other value takes their default branch.
     */
    val kind: Int
    /**
     * The one shared slot every role reads; constructors fill it, and only setAnalyticsReceiver
     * replaces it afterwards.
     */
    var target: Any?

    constructor(type: Int, flag: Boolean) {
        this.kind = type
        this.target = null
    }

    /**
     * The generic constructor: the caller must pair a kind with a target of the type the intended
     * method casts to, for example kind 16 with a Location for accept.
     */
    constructor(value: Any?, type: Int) {
        this.kind = type
        this.target = value
    }

    /**
     * Runs a location call against the given client; kind decides which target type is expected
     * and how the task completion source gets settled.
     */
    override fun accept(arg1: zzaz, arg2: TaskCompletionSource<Any?>) {
        when (this.kind) {
            16 -> {
                val zzazVar = arg1
                val taskCompletionSource = arg2
                zzazVar.zzJ(this.target as Location)
                // Settled with null only after zzJ returns; if zzJ throws, this line is never
                // reached and the source is not settled here.
                taskCompletionSource.setResult(null)
            }
            17 -> {
                val zzazVar = arg1
                val taskCompletionSource = arg2
                // The source is not settled here; it is passed on, wrapped in o_2, together with
                // the settings request.
                zzazVar.zzL(this.target as LocationSettingsRequest, o_2(taskCompletionSource), null)
            }
            else -> {
                val zzazVar = arg1
                // Any other kind hands both the client and the source to the target's zzd, so
                // target must be a FusedLocationProviderClient.
                val taskCompletionSource = arg2
                (this.target as FusedLocationProviderClient).zzd(zzazVar, taskCompletionSource)
            }
        }
    }

    override fun apply(arg1: Any?): Any? {
        // Wraps the single argument in a one-element array before handing it to the ConfigFactory
        // held as the target's mapper; a mapper of another type makes the cast throw.
        return ((this.target as ViewHolder).mapper as ConfigFactory).apply(arrayOf(arg1))
    }

    override fun onSubscribe(subscription: Subscription2) {
        // Together with onSuccess, onError and onComplete, this lets the object act as the inner
        // subscriber of a SwitchingMaybeObserver: the subscription is attached to that observer
        // and every signal goes on to its downstream.
        SubscriptionHelper.attach(this.target as SwitchingMaybeObserver, subscription)
    }

    override fun createEncoder(eventStore: EventStore): Encoder? {
        // The second argument here is 1, while TaggedContainer passes 2 to the same constructor;
        // the event store is not used.
        return PoolEncoder(this.target as CountedPool, 1)
    }

    /**
     * Copies the stream into the file through a pooled buffer; returns `false` when writing fails.
     */
    override fun encodeStream(data: Any?, file: File, options: EncodeOptions?): Boolean {
        val input = data as InputStream
        val bufferPool = this.target as ByteArrayPool
        // Requested from the pool with size 65536 and handed back in finally on every path,
        // including failure.
        val buffer = bufferPool.get(ByteArray::class.java, 65536) as ByteArray
        var os: OutputStream? = null
        return try {
            os = FileOutputStream(file)
            while (true) {
                // read returns -1 only at end of stream; an empty input still creates or truncates
                // the file, writes nothing and returns true.
                val len = input.read(buffer)
                if (len == -1) break
                os.write(buffer, 0, len)
            }
            // Closing inside try makes a failure while flushing or closing count as a failed
            // encode, so the result is false rather than true.
            os.close()
            true
        } catch (e: IOException) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for the StreamEncoder tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            false
        } finally {
            try {
                // Needed for the path where the file opened but a write threw; after a successful
                // close this second close has no effect, and any error from it is ignored.
                os?.close()
            } catch (e: IOException) {
            }
            bufferPool.put(buffer)
        }
    }

    /**
     * Records the analytics event as a breadcrumb once a receiver is registered.
     */
    override fun logAnalyticsEvent(bundle: Bundle, name: String) {
        // Null until setAnalyticsReceiver has run; events logged before then are dropped without
        // any message.
        val crashlytics = this.target as CrashReporter?
        if (crashlytics != null) {
            try {
                // Example: name "purchase" with a bundle holding value=5 gives
                // $A$:{"name":"purchase","parameters":{"value":5}}.
                val message = "\$A\$:" + toEventJson(bundle, name)
                val controller = crashlytics.core
                // The breadcrumb time is measured from controller.startTime, not as wall-clock
                // time.
                val timestamp = System.currentTimeMillis() - controller.startTime
                val r = controller.crashController
                val command = StatementCallable(r, timestamp, message)
                // Writing the breadcrumb is queued on the controller's worker, so this method
                // returns before it is recorded.
                r.worker.submit(command)
            } catch (e: JSONException) {
                // A bundle value that JSONObject rejects, such as a non-finite double, drops the
                // whole event, and only a warning is logged.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    override fun setAnalyticsReceiver(crashlytics: CrashReporter) {
        // Replaces whatever target held before; from now on logAnalyticsEvent sends breadcrumbs to
        // this reporter.
        this.target = crashlytics
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * Resolves the type variable from the bindings, falling back to a variable with resolved bounds.
     */
    fun resolveTypeVariable(typeVariable: TypeVariable<*>, table: com.google.common.reflect.f): Type {
        // The binding map held as target is searched with a key built from the variable.
        val key = com.google.common.reflect.g(typeVariable)
        val mapped = (this.target as TypeBindingMap).get(key) as Type?
        if (mapped == null) {
            val bounds = typeVariable.bounds
            // An unbound variable with no bounds is returned as it is; otherwise its bounds are
            // resolved against table.
            if (bounds.size == 0) return typeVariable

            val newBounds = j_2(table).c(bounds)
            // The original variable is kept only when e0_2.a is set and resolving changed no
            // bound; otherwise j0_2.e receives the same declaration and name with the resolved
            // bounds.
            return if (e0_2.a && bounds.contentEquals(newBounds)) {
                typeVariable
            } else {
                j0_2.e(typeVariable.genericDeclaration, typeVariable.name, newBounds)
            }
        }
        // A bound variable yields its mapped type, which is itself resolved again against table.
        return j_2(table).b(mapped)
    }

    override fun isConnected(): Boolean {
        return (this.target as zabe).isConnected()
    }

    override fun createInstance(): Any? {
        // Kind 23 treats target as a Class and leaves creation to ConstructorRegistry.allocator;
        // any other kind invokes target as a no-argument Constructor.
        when (this.kind) {
            23 -> {
                val clazz = this.target as Class<*>
                return try {
                    ConstructorRegistry.allocator.newInstance(clazz)
                } catch (e: Exception) {
                    // Any Exception from the allocator is rethrown as a RuntimeException that
                    // keeps it as the cause.
                    throw RuntimeException("Unable to create instance of $clazz. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e)
                }
            }
            else -> {
                val constructor = this.target as Constructor<*>
                return try {
                    constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to invoke constructor '${ReflectionHelper.describe(constructor)}' with no args", e)
                } catch (e: InvocationTargetException) {
                    // The exception thrown inside the constructor body becomes the cause, not the
                    // reflection wrapper around it.
                    throw RuntimeException("Failed to invoke constructor '${ReflectionHelper.describe(constructor)}' with no args", e.cause)
                } catch (e: IllegalAccessException) {
                    ReflectionHelper.accessor
                    throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e)
                }
            }
        }
    }

    override fun onComplete() {
        ((this.target as SwitchingMaybeObserver).downstream as Subscriber).onComplete()
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        AdView.`access$001`(this.target as AdView, configuration)
    }

    override fun onError(throwable: Throwable) {
        ((this.target as SwitchingMaybeObserver).downstream as Subscriber).onError(throwable)
    }

    /**
     * Disconnection is ignored here; nothing reconnects the client.
     */
    override fun onInstallReferrerServiceDisconnected() {
    }

    /**
     * Stores a Facebook install referrer, marks the referrer as handled and closes the connection.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Nothing runs while FensaTix is disabled for this object, and any Throwable below is
        // handed to FensaTix.handle.
        if (FensaTix.isDisabled(this)) return
        // The client stored by the two-argument constructor.
        val referrerClient = this.target as InstallReferrerClient
        try {
            // Only code 0 reads the referrer; code 2 marks it as updated without reading it, any
            // other code changes no preference, and every path except a failed read then ends the
            // connection below.
            if (responseCode != 0) {
                if (responseCode == 2) {
                    val context = x.a()
                    context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                        .edit()
                        .putBoolean("is_referrer_updated", true)
                        .apply()
                }
            } else {
                val response = try {
                    referrerClient.installReferrer
                } catch (e: RemoteException) {
                    // A failed read ends the connection and returns without setting
                    // is_referrer_updated, so the referrer is not marked as handled.
                    try {
                        referrerClient.endConnection()
                    } catch (e2: Exception) { }
                    return
                }
                val referrerUrl = response.installReferrer
                // A null referrer, or one that b0_2.v does not accept for "fb" or "facebook", is
                // not stored, but the referrer is still marked as updated below.
                if (referrerUrl != null && (kotlin.text.b0_2.v(referrerUrl, "fb") || kotlin.text.b0_2.v(referrerUrl, "facebook"))) {
                    val cleaner = com.facebook.appevents.m_2.c
                    val context2 = x.a()
                    context2.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                        .edit()
                        .putString("install_referrer", referrerUrl)
                        .apply()
                }
                // apply writes the preference asynchronously, so the callback thread does not wait
                // on disk.
                val context3 = x.a()
                context3.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                    .edit()
                    .putBoolean("is_referrer_updated", true)
                    .apply()
            }
            try {
                // Failures while ending the connection are ignored, so they never reach
                // FensaTix.
                referrerClient.endConnection()
            } catch (e: Exception) { }
        } catch (th: Throwable) {
            FensaTix.handle(this, th)
        }
    }

    override fun onSuccess(value: Any?) {
        ((this.target as SwitchingMaybeObserver).downstream as Subscriber).onSuccess(value)
    }

    /**
     * The finished task itself is ignored; the continuation's result is whatever the stored
     * Callable returns, and an exception from it fails the continuation task.
     */
    override fun then(task: Task<Any?>): Any? {
        return (this.target as Callable<*>).call()
    }

    /**
     * The target bus receives "clx" and "_ae" together with the unchanged bundle.
     */
    override fun logAutoAppEvent(bundle: Bundle) {
        (this.target as EventBus).logEvent("clx", "_ae", bundle)
    }

    override fun zza(): Any? {
        return com.google.android.gms.internal.consent_sdk.c_2((this.target as com.google.android.gms.internal.consent_sdk.b_2).a)
    }

    override fun zza(binder: IBinder): Any? {
        // The request held as target, possibly null, is sent through the binder, and the response
        // passes zzl.zzc before its events are returned.
        val response: AccountChangeEventsResponse = zze.zzb(binder).zzh(this.target as AccountChangeEventsRequest?)
        zzl.zzc(response)
        return response.getEvents()
    }

    constructor(type: Int) {
        this.kind = type
        // Kind 19 takes the shared default binding map, 25 a synchronized HashMap, 26 and 27 a
        // pool and a cache, and every other kind a ConcurrentHashMap.
        this.target = when (type) {
            19 -> TypeBindingMap.DEFAULT
            25 -> Collections.synchronizedMap(HashMap<Any?, Any?>())
            26 -> CountedPool(7)
            27 -> BoundedCache(500L)
            else -> ConcurrentHashMap<Any?, Any?>()
        }
    }

    /**
     * Kind 3; resolveClass searches this provider.
     */
    constructor(pkgFragmentProvider: PackageFragmentProvider) {
        this.kind = 3
        this.target = pkgFragmentProvider
    }

    /**
     * Builds the dialog URI for the action; gaming dialogs use their own domain.
     */
    constructor(action: String, params: Bundle?) {
        this.kind = 10
        // A null params is replaced by an empty bundle, so the URI is always built from a bundle.
        val data = params ?: Bundle()

        val allDialogNames = com.facebook.internal.d0_2.values()
        val dialogNames = ArrayList<String>(allDialogNames.size)
        // Gathers field b of every d0_2 value so the action can be matched against that list.
        for (item in allDialogNames) {
            dialogNames.add(item.b)
        }

        // Matching actions pass a value formatted from "fb.gg" and the path "/dialog/" plus the
        // action; any other action passes j_2.c() and puts x.d() in front of the path, e.g. x.d()
        // followed by "/dialog/share".
        val uri: Uri = if (dialogNames.contains(action)) {
            com.facebook.internal.q0_2.a(
                data,
                androidx.compose.foundation.text2.input.a_2.s(1, "%s", "java.lang.String.format(format, *args)", arrayOf<Any?>("fb.gg")),
                "/dialog/$action"
            )
        } else {
            com.facebook.internal.q0_2.a(data, com.facebook.internal.j_2.c(), "${x.d()}/dialog/$action")
        }
        this.target = uri
    }

    constructor(context: Context) {
        this.kind = 4
        // Kind 4 stores a ToastStyle built from the context with 0.
        this.target = ToastStyle(context, 0)
    }

    constructor(installReferrerClient: InstallReferrerClient, listener: ReferrerListener) {
        this.kind = 11
        // Kind 11; target is the client that onInstallReferrerSetupFinished reads back.
        this.target = installReferrerClient
    }

    override fun resolveClass(classId: ClassId): ClassDescriptor? {
        // This returns the first class found by a DeserializedPackageFragment's finder. Other fragment
        // types are skipped, and null means no fragment resolved the id.
        val result = PackageFragmentProviderKt.packageFragments(this.target as PackageFragmentProvider, classId.packageFqName) as ArrayList<PackageFragmentDescriptor>
        // Fragments are checked in the order packageFragments returns them, so that order decides
        // which fragment wins when two resolve the same id.
        for (isAtomic in result) {
            if (isAtomic is DeserializedPackageFragment) {
                val deserialized = isAtomic.finder.resolveClass(classId)
                if (deserialized != null) {
                    return deserialized
                }
            }
        }
        return null
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun toEventJson(bundle: Bundle, name: String): String {
            val params = JSONObject()
            for (key in bundle.keySet()) {
                // Each bundle key becomes a parameter; putting a null value removes the key, so
                // null entries are absent from the output.
                params.put(key, bundle.get(key))
            }
            // Output shape: {"name":name,"parameters":{...}}.
            return JSONObject()
                .put("name", name)
                .put("parameters", params)
                .toString()
        }
    }
}
