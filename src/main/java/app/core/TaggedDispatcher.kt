/*
 * Packs many unrelated callback, factory and builder roles into one class. The integer tag picks
 * the role, and payload holds the object that role works on. Each method casts payload to the type
 * its role expects, so calling it on an instance built for another role fails with a cast
 * exception. The secondary constructors pair each payload type with its tag; for example, a Lock
 * gets 2, the settings file gets 26 and a reflection container gets 23. In the settings flow, an
 * instance holding a SettingsLoader fetches settings and hands the JSON to two other instances it
 * gets from the loader: the parser, which calls parseSettings, and the cache, whose file payload
 * readCachedSettings also reads. Only provide, accept and toString branch on tag; every other
 * method assumes the caller chose the right instance.
 */
package app.core

import analytics.MessageListener
import android.content.Context
import android.os.Bundle
import android.util.Log
import annotations.AnnotationSet
import assembly.CompositeProvider
import binary.BinaryClass
import binary.SilentErrorReporter
import caching.LoaderCache
import cells.ValueCell
import cells.ValueCells
import com.google.android.gms.internal.ads.ia_2
import com.google.android.gms.internal.ads.o9_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import app.comics.MarkFlagTrueAction
import components.DeserializationSetup
import components.SettingsLoader
import crashsettings.SettingsData
import crashsettings.SettingsRequest
import crashsettings.SettingsTransform
import declarations.DeclarationNode
import declarations.DescriptorVisitor
import declarations.FunctionCopyBuilder
import declarations.FunctionNode
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.MemberKind
import declarations.ModalityKind
import declarations.VisibilityKind
import descriptors.ConstructorNode
import descriptors.GetterNode
import descriptors.ModuleNode
import descriptors.PropertyNode
import descriptors.ReceiverNode
import descriptors.SetterNode
import app.location.AppModule
import app.location.ModuleProvider
import emitters.EventEmitter
import encoding.BaseCodec
import errors.ErrorFunction
import factories.StubClassFactory
import files.FileStore
import flags.DeserializationFlags
import fragments.FragmentProvider
import headers.HeaderBuilder
import inject.ProviderRef
import jsonenc.EncoderConfig
import jsonenc.JsonEncoderContext
import jvmbuiltins.PlatformBuiltIns
import labels.TextLabel
import loaders.Loader
import loaders.LoaderFactory
import loaders.LoaderRegistry
import locking.Lockable
import logging.LogSink
import messaging.AnalyticsEventsHub
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import names.Identifier
import of.q0_2
import platform.DeclarationFilter
import platform.ExtraPartsProvider
import platform.PlatformDefaults
import preconditions.Checks
import props.PropertyBundle
import props.PropertyDefaults
import props.PropertySource
import protodefaults.ExtensionDefaults
import providers.CachedProviders
import reflection.FunctionRef
import reflection.MutablePropertyRef0
import reflection.MutablePropertyRef1
import reflection.MutablePropertyRef2
import reflection.PropertyRef0
import reflection.PropertyRef1
import reflection.PropertyRef2
import reflection.ReflectContainer
import reflection.ReflectionError
import relay.TaskRelay
import remote.SettingsFetcher
import storage.Storage
import storage.StorageHook
import streams.EmitterSource
import timing.ClockSource
import tracing.TraceMarks
import transforms.SettingsV3Transform
import transport.OutboundStream
import transport.StreamState
import typecheck.TypeChecker
import types.TypeRef
import urlloading.UrlLoader
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.io.StringWriter
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.Lock
import org.json.JSONException
import org.json.JSONObject

// Shared implementation of many callbacks; which behaviour applies depends on [tag].
open class TaggedDispatcher(
    var payload: Any?,
    val tag: Int
) : Continuation<Any?, Any?>, StorageHook, LoaderFactory, OnSuccessListener<Any?>, FunctionCopyBuilder,
    LogSink, Lockable, MessageListener, DescriptorVisitor, EmitterSource, SuccessContinuation<Any?, Any?> {

    /**
     * Leaves payload null, so the caller must assign it before calling any method that casts it,
     * as subscribe does for tag 20.
     */
    constructor(tag: Int) : this(null, tag)

    /**
     * Tag 5 instances serve onSuccess, which forwards each task result to this action.
     */
    constructor(function: MarkFlagTrueAction) : this(function, 5)

    constructor(binaryClass: BinaryClass) : this(binaryClass, 14)

    /**
     * Tag 23 instances act as the descriptor visitor: visitFunction and visitProperty wrap each
     * descriptor together with this container.
     */
    constructor(container: ReflectContainer) : this(container, 23)

    /**
     * Starts with a null payload so the non-null check runs before the executor is stored. Under
     * tag 10, provide returns the executor and accept ignores its value.
     */
    constructor(executor: Executor) : this(null, 10) {
        Checks.checkNotNull(executor, "object")
        payload = executor
    }

    /**
     * The tag 26 payload is the settings cache file inside the store's files directory.
     * readCachedSettings reads it, and the network continuation writes it through the loader's
     * cache instance.
     */
    constructor(fileStore: FileStore) : this(File(fileStore.filesDir, "com.crashlytics.settings.json"), 26)

    /**
     * Copies the builder's entries into a String array sized to them. Under tag 21, toString reads
     * that array as alternating names and values.
     */
    constructor(builder: HeaderBuilder) : this(null, 21) {
        val entries = builder.entries
        payload = entries.toArray(arrayOfNulls<String>(entries.size))
    }

    /**
     * Tag 2 instances adapt this lock to Lockable through lock and unlock.
     */
    constructor(lock: Lock) : this(lock, 2)

    constructor(
        storageManager: Storage,
        moduleDescriptor: ModuleNode,
        classDataFinder: ClassDataLookup,
        annotationAndConstantLoader: ia_2,
        packageFragmentProvider: FragmentProvider,
        notFoundClasses: NotFoundClasses,
        kotlinTypeChecker: TypeChecker,
        typeAttributeTranslators: com.google.android.gms.location.l_2
    ) : this(null, 13) {
        // Fixed choices for the deserialization setup: a silent error reporter and the default
        // flags.
        val errorReporter = SilentErrorReporter.INSTANCE
        val builtIns = moduleDescriptor.builtIns
        // Only a PlatformBuiltIns module contributes its customizer. Any other builtIns leaves
        // this null, so the two defaults below apply.
        val platformBuiltIns: PlatformBuiltIns? = if (builtIns is PlatformBuiltIns) builtIns else null
        val deserializationFlags = DeserializationFlags.DEFAULT
        val emptyValues = q0_2.b
        // The same customizer serves as both the extra-parts provider and the declaration filter.
        // When there is none, no extra parts are added and all declarations pass the filter.
        val extraParts: ExtraPartsProvider =
            platformBuiltIns?.customizer() ?: PlatformDefaults.NO_EXTRA_PARTS
        val declarationFilter: DeclarationFilter =
            platformBuiltIns?.customizer() ?: PlatformDefaults.ALLOW_ALL
        val extensions = ExtensionDefaults.DEFAULT
        val classFactory = StubClassFactory(storageManager, emptyValues)
        val translators = typeAttributeTranslators.b
        // All inputs, including the ones chosen above, are gathered into one DeserializationSetup
        // that becomes the tag 13 payload.
        payload = DeserializationSetup(
            storageManager,
            moduleDescriptor,
            classDataFinder,
            annotationAndConstantLoader,
            packageFragmentProvider,
            errorReporter,
            deserializationFlags,
            emptyValues,
            notFoundClasses,
            extraParts,
            declarationFilter,
            extensions,
            kotlinTypeChecker,
            classFactory,
            translators,
            262144
        )
    }

    /**
     * The default instance uses tag 3 and holds a LoaderCache built with 27. createLoader hands
     * that one cache to every UrlLoader it makes, so all loaders from this instance share it.
     */
    constructor() : this(LoaderCache(27), 3)

    private fun ignore(value: Any?) {}

    override fun createLoader(registry: LoaderRegistry): Loader = UrlLoader(this.payload as LoaderCache)

    /**
     * Encodes value as JSON into an in-memory writer. The encoders and the null-value policy come
     * from the EncoderConfig payload.
     */
    fun serializeToString(value: Any?): String {
        val writer = StringWriter()
        try {
            // Only IOException is caught below, so a payload that is not an EncoderConfig throws a
            // ClassCastException out of this method.
            val config = this.payload as EncoderConfig
            val context = JsonEncoderContext(
                writer,
                config.objectEncoders,
                config.valueEncoders,
                config.fallbackEncoder,
                config.ignoreNullValues
            )
            // The value is added first, then the context is finished and its writer flushed, in
            // that order, before the text is read below.
            context.add(value)
            context.finish()
            context.writer.flush()
        } catch (e: IOException) {
            // whatever was written before the failure is returned
        }
        return writer.toString()
    }

    /**
     * Under tag 10 this returns the stored executor itself. Every other tag treats payload as a
     * ValueCell and reads its current value.
     */
    fun provide(): Any? = when (this.tag) {
        10 -> (this.payload as Executor)
        else -> ValueCells.read(this.payload as ValueCell)
    }

    /**
     * Runs while holding the CrashController payload's monitor, so uncaught exceptions arriving
     * from different threads are handled one at a time.
     */
    fun handleUncaughtException(
        settingsProvider: SettingsLoader,
        thread: Thread,
        e: Throwable
    ) {
        val controller = this.payload as CrashController
        synchronized(controller) {
            val msg = "Handling uncaught exception \"$e\" from thread ${thread.name}"
            // Level 3 is Log.DEBUG, so the message is logged only when debug logging is enabled
            // for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", msg, null as Throwable?)
            }
            // Captured before submitting, so the timestamp passed to the task does not include any
            // wait on the worker queue.
            val currentTimeMillis = System.currentTimeMillis()
            val task = controller.worker.submit(
                UncaughtExceptionTask(
                    controller,
                    currentTimeMillis,
                    e,
                    thread,
                    settingsProvider
                )
            )
            try {
                // The crashing thread waits here. A TimeoutException is logged as a settings-fetch
                // timeout and any other exception as a handling error; neither is rethrown.
                TaskAwaiter.await(task)
            } catch (e2: TimeoutException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Cannot send reports. Timed out while fetching settings.",
                    null as Throwable?
                )
            } catch (e3: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e3)
            }
        }
    }

    @Throws(JSONException::class)
    fun parseSettings(obj: JSONObject): SettingsData {
        // getInt throws JSONException when settings_version is missing or not a number, and this
        // method passes that exception on.
        val version = obj.getInt("settings_version")
        // Only version 3 has its own transform. Any other version, for example 2 or 4, logs an
        // error and falls back to a ClockSource(21) transform.
        val transform: SettingsTransform = if (version != 3) {
            val msg =
                "Could not determine SettingsJsonTransform for settings version $version. Using default settings values."
            Log.e("FirebaseCrashlytics", msg, null as Throwable?)
            ClockSource(21)
        } else {
            SettingsV3Transform(21)
        }
        // The chosen transform parses obj together with this instance's ClockSource payload, so
        // the parser instance must be built around a ClockSource.
        return transform.parse(this.payload as ClockSource, obj)
    }

    /**
     * Returns the cached settings JSON from the tag 26 file, or null when that file is missing or
     * cannot be read or parsed.
     */
    fun readCachedSettings(): JSONObject? {
        var stream: FileInputStream? = null
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null as Throwable?)
        }
        try {
            val file = this.payload as File
            if (!file.exists()) {
                // Level 2 is Log.VERBOSE; a missing file is expected on first use, so it is
                // reported only at that level.
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v(
                        "FirebaseCrashlytics",
                        "Settings file does not exist.",
                        null as Throwable?
                    )
                }
                return null
            } else {
                // The stream is kept in the outer variable so the finally block can close it on
                // every path, including a JSON parse failure after opening.
                stream = FileInputStream(file)
                val content = IoUtils.readFully(stream!!)
                return JSONObject(content)
            }
        } catch (e: Exception) {
            // Read and parse failures are logged and turned into null, so callers treat a corrupt
            // cache the same as a missing one.
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            // Runs on all three exits, including the missing-file return, where the stream was
            // never opened.
            IoUtils.closeQuietly(stream, "Error while closing settings cache file.")
        }
    }

    /**
     * Under tag 10 the value is dropped. Otherwise it is written into the ValueCell payload, the
     * counterpart of the read in provide.
     */
    fun accept(value: Any?) {
        when (this.tag) {
            10 -> { }
            else -> {
                ValueCells.write(this.payload as ValueCell, value)
            }
        }
    }

    fun sendRequest(
        priority: TextLabel,
        data: ByteArray?
    ) {
        // The trace started here is stopped in the finally block below, so it is closed even if
        // onHeaders throws.
        TraceMarks.start()
        // The path is a slash followed by the full name of the OutboundStream payload's method.
        var path: Any =
            "/${(this.payload as OutboundStream).method.fullName}"
        // When data is present, the stream is switched to GET and the data is appended
        // Base64-encoded as the query. For example, a method named X with bytes {1,2,3} gives
        // /X?AQID.
        if (data != null) {
            (this.payload as OutboundStream).useGet = true
            val withQuery = "$path?"
            val prefix = withQuery
            val codec = BaseCodec.BASE64
            path = prefix + codec.encode(data)
        }
        try {
            val state = (this.payload as OutboundStream).state
            val stateLock = state.lock
            // onHeaders runs while holding the state's lock. That lock must be non-null, or the
            // non-null assertion throws before any headers are sent.
            synchronized(stateLock!!) {
                val streamState = state
                StreamState.onHeaders(
                    streamState,
                    priority,
                    path as String
                )
            }
        } finally {
            TraceMarks.stop()
        }
    }

    /**
     * Every copy-builder setter in this class ignores its argument and returns this. A chain of
     * setters therefore leaves the builder unchanged, and build still returns the stored
     * ErrorFunction.
     */
    override fun setParameters(parameters: List<*>): FunctionCopyBuilder {
        return this
    }

    /**
     * Sends each message to every sink in the array payload, in array order. An empty array drops
     * the message.
     */
    override fun log(tag: String, message: String) {
        val sinks = this.payload as Array<LogSink>
        for (sink in sinks) {
            sink.log(tag, message)
        }
    }

    /**
     * Returns the same ErrorFunction payload on every call, whatever setters were called before.
     */
    override fun build(): FunctionNode {
        return this.payload as ErrorFunction
    }

    override fun setOwner(owner: DeclarationNode): FunctionCopyBuilder {
        return this
    }

    /**
     * Wraps the emitter in a new tag 20 dispatcher and registers it with the hub's connector under
     * fiam. The returned handle is stored on the hub, and that dispatcher's onMessage forwards
     * events to the emitter.
     */
    override fun subscribe(emitter: EventEmitter) {
        com.google.common.reflect.v_2.m("Subscribing to analytics events.")
        val hub = this.payload as AnalyticsEventsHub
        val bridge = hub.connector
        val listener = TaggedDispatcher(20)
        listener.payload = emitter
        hub.handle = bridge.register("fiam", listener)
    }

    override fun markSignatureChanged(): FunctionCopyBuilder {
        return this
    }

    /**
     * Constructors, getters and setters all become FunctionRef through visitFunction.
     */
    override fun visitConstructor(descriptor: ConstructorNode, data: Any?): Any? {
        return visitFunction(descriptor, data)
    }

    override fun preserveSource(): FunctionCopyBuilder {
        return this
    }

    override fun visitGetter(descriptor: GetterNode, data: Any?): Any? {
        return visitFunction(descriptor, data)
    }

    /**
     * Picks the reference class from mutability and receiver count. For example, a var with only
     * an extension receiver gives a count of 1 and so a MutablePropertyRef1, while a val with both
     * receivers gives PropertyRef2.
     */
    override fun visitProperty(descriptor: PropertyNode, data: Any?): Any? {
        val receiverCount = (if (descriptor.dispatchReceiver != null) 1 else 0) +
            (if (descriptor.extensionReceiver != null) 1 else 0)
        val isVar = descriptor.isVar
        val container = this.payload as ReflectContainer
        if (isVar) {
            if (receiverCount == 0) {
                return MutablePropertyRef0(container, descriptor)
            }
            if (receiverCount == 1) {
                return MutablePropertyRef1(container, descriptor)
            }
            if (receiverCount == 2) {
                return MutablePropertyRef2(container, descriptor)
            }
        } else {
            if (receiverCount == 0) {
                return PropertyRef0(container, descriptor)
            }
            if (receiverCount == 1) {
                return PropertyRef1(container, descriptor)
            }
            if (receiverCount == 2) {
                return PropertyRef2(container, descriptor)
            }
        }
        throw ReflectionError("Unsupported property: $descriptor")
    }

    override fun dropOriginal(): FunctionCopyBuilder {
        return this
    }

    /**
     * Wraps every function-like descriptor with the ReflectContainer payload, so only tag 23
     * instances can be used as this visitor.
     */
    override fun visitFunction(descriptor: FunctionNode, data: Any?): Any? {
        return FunctionRef(this.payload as ReflectContainer, descriptor)
    }

    override fun onMessage(id: Int, bundle: Bundle) {
        // Only message id 2 is handled. Its events string goes to the emitter and is null when the
        // bundle has no such key.
        if (id == 2) {
            val string = bundle.getString("events")
            (this.payload as EventEmitter).emit(string)
        }
    }

    /**
     * Delegates to the Lock payload; callers must pair it with unlock, as with the Lock itself.
     */
    override fun lock() = (this.payload as Lock).lock()

    override fun setContextParameters(parameters: q0_2): FunctionCopyBuilder {
        return this
    }

    override fun setName(name: Identifier): FunctionCopyBuilder {
        return this
    }

    override fun hideForClash(): FunctionCopyBuilder {
        return this
    }

    /**
     * Passes each success result to the MarkFlagTrueAction payload set by the tag 5 constructor.
     */
    override fun onSuccess(result: Any?) {
        val function = (this.payload as MarkFlagTrueAction)
        function.invoke(result)
    }

    override fun visitSetter(descriptor: SetterNode, data: Any?): Any? {
        return visitFunction(descriptor, data)
    }

    override fun setVisibility(visibility: VisibilityKind): FunctionCopyBuilder {
        return this
    }

    override fun setUserData(): FunctionCopyBuilder {
        return this
    }

    override fun setAdditionalAnnotations(additionalAnnotations: AnnotationSet): FunctionCopyBuilder {
        return this
    }

    override fun setReturnType(type: TypeRef): FunctionCopyBuilder {
        return this
    }

    /**
     * Copies the outcome of task into the relay's completion source: its result on success,
     * otherwise its exception. Returns null in both cases.
     */
    override fun then(task: Task<Any?>): Any? {
        if (task.isSuccessful) {
            val taskRelay = this.payload as TaskRelay
            val source = taskRelay.completionSource
            val taskCompletionSource = source as TaskCompletionSource<Any?>
            taskCompletionSource.setResult(task.result)
        } else {
            val taskRelay = this.payload as TaskRelay
            val source = taskRelay.completionSource
            val taskCompletionSource = source as TaskCompletionSource<Any?>
            taskCompletionSource.setException(task.exception!!)
        }
        return null
    }

    override fun toString(): String = when (this.tag) {
        21 -> {
            // payload holds alternating names and values
            val builder = StringBuilder()
            val array = this.payload as Array<String>
            // Pairs are counted by halving with integer division, so an odd trailing name is left
            // out. For example, ["a","1","b","2","c"] prints "a: 1\nb: 2\n", with a trailing
            // newline.
            val length = array.size / 2
            var i = 0
            while (i < length) {
                val j = i * 2
                val name = if (j < 0 || j >= array.size) null else array.get(j)
                builder.append(name)
                builder.append(": ")
                builder.append(if (j + 1 < 0 || j + 1 >= array.size) null else array.get(j + 1))
                builder.append("\n")
                i = i + 1
            }
            builder.toString()
        }
        else -> super.toString()
    }

    override fun setReceiver(receiver: ReceiverNode?): FunctionCopyBuilder {
        return this
    }

    override fun unlock() = (this.payload as Lock).unlock()

    override fun setKind(kind: MemberKind): FunctionCopyBuilder {
        return this
    }

    override fun setModality(modality: ModalityKind): FunctionCopyBuilder {
        return this
    }

    override fun hideForResolution(): FunctionCopyBuilder {
        return this
    }

    fun buildComponent(): o9_2 {
        // Fails with IllegalStateException when no AppModule payload was set, before any provider
        // is built.
        val module = this.payload as AppModule?
        if (module == null) {
            throw IllegalStateException(AppModule::class.java.canonicalName + " must be set")
        }
        val component = o9_2()
        // Providers 0 and 2 from the module are cached, and provider 1 is used directly. b, c and
        // d must be assigned before the composites below, which read them back from the component.
        component.b = CachedProviders.cached(ModuleProvider(module, 0))
        val cachedSecond: ProviderRef = CachedProviders.cached(ModuleProvider(module, 2))
        component.c = cachedSecond
        val directFirst = ModuleProvider(module, 1)
        component.d = directFirst
        val base = component.b as ProviderRef
        // Each of the four composites gets the same three module providers and a different index
        // (2, 3, 0, 1), and is then wrapped in a cache.
        component.f_3 = CachedProviders.cached(CompositeProvider(base, cachedSecond, directFirst, 2))
        val baseG = component.b as ProviderRef
        val secondG = component.c as ProviderRef
        val firstG = component.d as ModuleProvider
        component.g = CachedProviders.cached(CompositeProvider(baseG, secondG, firstG, 3))
        val baseH = component.b as ProviderRef
        val secondH = component.c as ProviderRef
        val firstH = component.d as ModuleProvider
        component.h = CachedProviders.cached(CompositeProvider(baseH, secondH, firstH, 0))
        val baseI = component.b as ProviderRef
        val secondI = component.c as ProviderRef
        val firstI = component.d as ModuleProvider
        component.i = CachedProviders.cached(CompositeProvider(baseI, secondI, firstI, 1))
        return component
    }

    fun buildPropertyBundle(): PropertyBundle {
        // Pairs the properties map from the PropertySource payload with fresh defaults. checkState
        // requires that map to be empty, so a non-empty source makes this throw before the bundle
        // is filled.
        val map = (this.payload as PropertySource).properties()
        val defaults = PropertyDefaults()
        val bundle = PropertyBundle()
        Checks.checkState(map.isEmpty())
        bundle.properties = map
        bundle.defaults = defaults
        return bundle
    }

    @Throws(JSONException::class)
    override fun then(arg: Any?): Task<Any?> {
        val loader = this.payload as SettingsLoader
        val request = loader.request as SettingsRequest
        val fetcher = loader.fetcher as SettingsFetcher
        val url = fetcher.url

        var obj: JSONObject? = null
        try {
            // The query parameters come from the request. The fixed user-agent and developer-token
            // headers are set before applyHeaders adds the request's own headers.
            val map = SettingsFetcher.queryParams(request)
            val builder = com.facebook.applinks.b_2(map, url)
            val requestHeaders = builder.f_3 as HashMap<String, String>
            requestHeaders["User-Agent"] = "Crashlytics Android SDK/18.3.3"
            requestHeaders["X-CRASHLYTICS-DEVELOPER-TOKEN"] =
                "YOUR_CRASHLYTICS_DEVELOPER_TOKEN"
            SettingsFetcher.applyHeaders(builder, request)

            var msg = "Requesting settings from $url"
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", msg, null as Throwable?)
            }
            msg = "Settings query params were: $map"
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", msg, null as Throwable?)
            }
            val httpResponse = fetcher.parseResponse(builder.l())
            obj = httpResponse
        } catch (e: IOException) {
            val msg = "Settings request failed."
            Log.e("FirebaseCrashlytics", msg, e)
        }
        if (obj != null) {
            val settingsData = (loader.parser as TaggedDispatcher).parseSettings(obj)
            val expiresAt = settingsData.expiresAt
            val dataStore = loader.cache as TaggedDispatcher

            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v(
                    "FirebaseCrashlytics",
                    "Writing settings to cache file...",
                    null as Throwable?
                )
            }
            var writer: FileWriter? = null
            try {
                // Stores expires_at in the JSON before writing, so the cached copy carries the
                // expiry taken from the parsed settings.
                obj.put("expires_at", expiresAt)
                // Writes to the cache instance's file, the same tag 26 file that
                // readCachedSettings reads.
                val dataFile = dataStore.payload as File
                writer = FileWriter(dataFile)
                writer.write(obj.toString())
                writer.flush()
            } catch (e: Exception) {
                // A failed write is only logged; the settings are still applied in memory below.
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                IoUtils.closeQuietly(writer, "Failed to close settings writer.")
            }

            SettingsLoader.logSettings("Loaded settings: ", obj)
            val instanceId =
                request.instanceId

            val context = loader.context as Context
            val str = "com.google.firebase.crashlytics"
            val editor = context.getSharedPreferences(str, 0).edit()
            // Saves the request's instance id in shared preferences. apply schedules the disk
            // write without blocking this thread.
            editor.putString("existing_instance_identifier", instanceId)
            editor.apply()

            // The new settings are stored first, then the pending completion source is completed.
            // trySetResult leaves an already completed source unchanged, so only the first
            // successful fetch resolves waiters.
            val settingsRef = loader.settings as AtomicReference<SettingsData?>
            settingsRef.set(settingsData)

            val pendingRef = loader.pendingSettings as AtomicReference<*>
            val completion = pendingRef.get() as TaskCompletionSource<SettingsData?>
            completion.trySetResult(settingsData)
        }
        // Every path returns an already successful task holding null.
        return Tasks.forResult(null)
    }
}
