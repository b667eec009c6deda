/*
 * Bundles many unrelated callback roles into one class: the tag passed at construction picks the
 * live role and fixes what primary and secondary hold, and each method casts those two fields to
 * the types its role needs. Some roles keep their own state in the two fields: a ring of pooled
 * keys (a sentinel LinkedEntry plus a key-to-entry HashMap), a string-keyed weak-reference cache
 * drained through a ReferenceQueue, and a reference-counted lock table. Another role loads Kotlin
 * metadata annotations: a tag-7 loader reads extension lists from protos and passes each entry to
 * a tag-8 instance, which resolves classes and builds constant values. The other roles forward
 * results from observers, data loads, location, auth, messaging and key-manager calls to the
 * objects held in the fields. A method called on an instance built for another role fails at its
 * first cast, so each instance must only be used through the methods that match its constructor.
 */
package app.dispatch

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.auth.GoogleAuthException
import com.google.android.gms.auth.zzl
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.auth.zzby
import com.google.android.gms.internal.firebase_auth_api.d2
import com.google.android.gms.internal.firebase_auth_api.t4_2
import com.google.android.gms.internal.firebase_auth_api.zzaba
import com.google.android.gms.internal.firebase_auth_api.zzabh
import com.google.android.gms.internal.firebase_auth_api.zzacc
import com.google.android.gms.internal.firebase_auth_api.zzadn
import com.google.android.gms.internal.firebase_auth_api.zzaek
import com.google.android.gms.internal.firebase_auth_api.zzax
import com.google.android.gms.internal.firebase_auth_api.zzgc
import com.google.android.gms.internal.firebase_auth_api.zzns
import com.google.android.gms.internal.firebase_auth_api.zzvf
import com.google.android.gms.internal.firebase_auth_api.zzxa
import com.google.android.gms.internal.firebase_auth_api.zzyg
import com.google.android.gms.internal.firebase_auth_api.zzzy
import com.google.android.gms.internal.location.zzam
import com.google.android.gms.internal.location.zzaz
import com.google.android.gms.location.ActivityRecognitionClient
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.SleepSegmentRequest
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

import java.lang.ref.ReferenceQueue
import java.security.GeneralSecurityException
import java.util.Locale
import java.util.concurrent.ExecutorService

import actions.ActionSignal
import analytics.AnalyticsListener
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationLoader
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer.Class as ClassProtoContainer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptorImpl
import unity.bridge.BridgeUtils
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import composite.CompositeError
import kotlin.reflect.jvm.internal.impl.resolve.constants.AnnotationValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ArrayValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ByteValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.CharValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ErrorValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.LongValue
import constants.PrimitiveValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ShortValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.TypedArrayValue
import constants.UnsignedValue
import consumers.ValueConsumer
import coroutines.PendingResume
import crashreports.ReportController
import crashreports.ReportSettingsHandler
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlinx.coroutines.DisposableHandle
import disposalhelpers.DisposalHelper
import errorhandling.ErrorConsumer
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import events.EventReceiver
import fatal.FatalErrors
import fetching.DataCallback
import holders.CallbackHolder
import loaddata.LoadData
import locking.UpdateTimes
import locking.WriteLock
import logging.Logger
import lookup.Lookups
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Annotation
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Annotation.Argument.Value
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Constructor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.EnumEntry
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Property
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.TypeParameter
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.ValueParameter
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Annotation.Argument.Value.Type as ValueType
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import observers.CallbackTarget
import observers.ConsumerTarget
import phoneauth.PhoneCredential
import pooling.LinkedEntry
import pooling.Poolable
import preconditions.Checks
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite
import reactive.MaybeResultObserver
import reactive.SingleResultObserver
import receivers.FallbackReceiver
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import kotlin.reflect.jvm.internal.impl.serialization.SerializerExtensionProtocol
import settings.AppSettings
import app.storage.KeyedWeakRef
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * Multi-purpose callback holder; [tag] selects which of the implemented roles is active
 * and how [primary] and [secondary] are interpreted.
 */
class TaggedDispatcher : DataCallback, AnalyticsListener, MaybeResultObserver, AnnotationLoader,
    InstallReferrerStateListener, com.facebook.internal.t0_2, com.google.android.gms.auth.a_2,
    zzax, zzyg, RemoteCall<zzaz, Void>, OnTokenCanceledListener, SingleResultObserver,
    SuccessContinuation<AppSettings, Void> {
    /**
     * Set once by a constructor. Only accept, setCancellable, onComplete, onError, onSuccess,
     * toString, zzb(result), zza(binder) and zza(message) branch on it; every other method relies
     * only on the casts of primary and secondary.
     */
    val tag: Int

    /**
     * Its type depends on the tag: a HashMap for tags 9 and 26, the ring's sentinel LinkedEntry
     * for other tags built by the single-argument constructor, a ModuleDescriptor for tag 8 and an
     * extension protocol for tag 7.
     */
    var primary: Any? = null
    /**
     * Companion to primary: UpdateTimes for tag 9, a ReferenceQueue for tag 26, the key-to-entry
     * HashMap for the ring, NotFoundClasses for tag 8, and a nested tag-8 dispatcher for tag 7.
     */
    var secondary: Any? = null

    /**
     * Locks the same monitor as getReference, putReference, clearAll and releaseLock, so the
     * removal cannot interleave with them. Removing a key that is absent does nothing.
     */
    @Synchronized
    fun removeKey(s: String) {
        (primary as HashMap<String, Any?>).remove(s)
    }

    /**
     * Walks the ring backwards from the sentinel's prev, which is the least recently used end. It
     * unlinks and forgets each empty entry on the way and returns the last value added to the
     * first entry that still holds one. Example: head, A[x], B[] with B at the back; B is empty,
     * so it is unlinked and its key dropped, then A yields x.
     */
    fun evictLeastRecent(): Any? {
        // The local name shadows the field. The sentinel marks both ends of the ring.
        val primary = primary as LinkedEntry
        var order = primary.prev
        while (true) {
            // Coming back to the sentinel means every remaining entry was empty, so null is
            // returned.
            if (order == primary) {
                return null
            }

            val values = order.values
            val size = values?.size ?: 0
            // Values come back last-in-first-out within one key.
            val value = if (size > 0) values!!.removeAt(size - 1) else null
            if (value != null) {
                return value
            }

            // Splices the empty entry out of the ring by joining its neighbours.
            val previous = order.prev
            previous.next = order.next
            order.next.prev = previous

            // Dropping the key from the lookup map makes a later putEntry or pollEntry create a
            // fresh entry for it.
            val key = order.key
            (secondary as HashMap<Any?, Any?>).remove(key)

            // offer() is called on each key that the map stops holding. Here that is the stored
            // key of the discarded entry; in pollEntry and putEntry it is the passed key when an
            // entry for it already exists.
            key.offer()
            // The unlinked node still keeps its prev pointer, so the walk goes on towards the
            // front.
            order = order.prev
        }
    }

    /**
     * Turns one serialized annotation argument into a constant according to its ValueType.
     * Integral kinds narrow the Long intValue with toInt and then toByte or toShort, so intValue
     * 300 read as BYTE becomes 44. The unsigned flag selects UnsignedValue, arrays recurse element
     * by element, and any other kind throws IllegalStateException. primary must be a
     * ModuleDescriptor, as in tag-8 instances.
     */
    fun createAnnotationArgument(expectedType: KotlinType, value: Value, nameResolver: NameResolver): ConstantValue {
        // The unsigned flag is read from value.flags; only the BYTE, SHORT, INT and LONG branches
        // use it.
        val isUnsigned = androidx.media3.extractor.text.webvtt.a_2.x(Flags.IS_UNSIGNED, value.flags, "IS_UNSIGNED.get(value.flags)")
        return when (value.type) {
            ValueType.BYTE -> {
                val byte = value.intValue.toInt().toByte()
                if (isUnsigned) UnsignedValue(byte) else ByteValue(byte)
            }
            // CHAR keeps only the low 16 bits and has no unsigned form.
            ValueType.CHAR -> CharValue(value.intValue.toInt().toChar())
            ValueType.SHORT -> {
                val short = value.intValue.toInt().toShort()
                if (isUnsigned) UnsignedValue(short) else ShortValue(short)
            }
            ValueType.INT -> {
                val int = value.intValue.toInt()
                if (isUnsigned) UnsignedValue(int) else IntValue(int)
            }
            ValueType.LONG -> {
                // LONG uses the full 64-bit intValue without narrowing.
                val long = value.intValue
                if (isUnsigned) UnsignedValue(long) else LongValue(long)
            }
            ValueType.FLOAT -> PrimitiveValue(value.floatValue)
            ValueType.DOUBLE -> PrimitiveValue(value.doubleValue)
            // Booleans are stored as integers, and any nonzero value counts as true.
            ValueType.BOOLEAN -> PrimitiveValue(value.intValue != 0L)
            // The string is stored as an index into the name table and resolved here.
            ValueType.STRING -> StringValue(nameResolver.getString(value.stringValue))
            // Keeps how many array levels wrap the referenced class.
            ValueType.CLASS -> ClassLiteralValue(BridgeUtils.classId(nameResolver, value.classId), value.arrayDimensionCount)
            ValueType.ENUM -> EnumValue(BridgeUtils.classId(nameResolver, value.classId), BridgeUtils.name(nameResolver, value.enumValueId))
            // A nested annotation is deserialized recursively with the same resolver.
            ValueType.ANNOTATION -> AnnotationValue(deserializeAnnotation(value.annotation, nameResolver) as Any)
            // Elements are built against the Any type, not the element type of expectedType.
            // deserializeAnnotation later checks each element against the real element type
            // through isCompatibleType.
            ValueType.ARRAY -> TypedArrayValue(
                value.arrayElements.map { element ->
                    createAnnotationArgument((primary as ModuleDescriptor).builtIns().anyType(), element, nameResolver)
                },
                expectedType
            )
            else -> throw IllegalStateException("Unsupported annotation argument type: ${value.type} (expected $expectedType)")
        }
    }

    /**
     * Builds a Message with what, arg1 set to 1, the data bundle and replyTo, and sends it on the
     * channel chosen by the IBinder constructor. The plain Messenger in primary is used when it is
     * non-null; otherwise the zzd wrapper in secondary is used. A binder failure propagates as
     * RemoteException.
     */
    @Throws(RemoteException::class)
    fun sendMessage(what: Int, data: Bundle, replyTo: Messenger) {
        // Message.obtain takes a Message from the platform's pool instead of allocating one.
        val message = Message.obtain()
        message.what = what
        message.arg1 = 1
        message.setData(data)
        message.replyTo = replyTo
        val messenger = primary as Messenger?
        if (messenger != null) messenger.send(message) else (secondary as com.google.android.gms.cloudmessaging.zzd).zzb(message)
    }

    /**
     * Reads the parameter-annotation extension list with the protocol in primary, treats a missing
     * list as empty, and deserializes each entry through the tag-8 dispatcher in secondary. Of the
     * container, only its name resolver is used; callableProto, kind and parameterIndex are
     * ignored.
     */
    override fun loadParameterAnnotations(
        container: ProtoContainer,
        callableProto: MessageLite,
        kind: AnnotatedCallableKind,
        parameterIndex: Int,
        proto: ValueParameter
    ): List<Any?> {
        val list = proto.getExtension((primary as SerializerExtensionProtocol).parameterAnnotation) as List<Annotation>?
        return (list ?: emptyList()).map { annotation ->
            (secondary as TaggedDispatcher).deserializeAnnotation(annotation, container.nameResolver as NameResolver)
        }
    }

    /**
     * Runs the remote location call chosen by the tag. Tag 21 passes a GeofencingRequest and a
     * PendingIntent to client.zzv, tag 22 passes a PendingIntent and a SleepSegmentRequest to the
     * client's zzam service, and any other tag passes an ActivityTransitionRequest and a
     * PendingIntent to client.zzr. In each case the TaskCompletionSource goes along wrapped in
     * m_2, p_2 or q_2.
     */
    @Throws(RemoteException::class)
    override fun accept(client: zzaz, source: TaskCompletionSource<Void>) {
        when (tag) {
            21 -> {
                client.zzv(
                    primary as GeofencingRequest,
                    secondary as PendingIntent,
                    com.google.android.gms.location.m_2(source)
                )
            }
            // Tag-22 instances come from the ActivityRecognitionClient constructor, which stores
            // the PendingIntent in primary and the request in secondary, the same order these
            // casts expect.
            22 -> {
                (client.getService() as zzam).zzv(
                    primary as PendingIntent,
                    secondary as SleepSegmentRequest,
                    com.google.android.gms.location.p_2(source)
                )
            }
            else -> {
                client.zzr(
                    primary as ActivityTransitionRequest,
                    secondary as PendingIntent,
                    com.google.android.gms.location.q_2(source)
                )
            }
        }
    }

    /**
     * Tags 5 and 6 attach the handle to the target in secondary through DisposalHelper. Tag 27 and
     * every other tag hand it to the SingleResultObserver in primary.
     */
    override fun setCancellable(disposable: DisposableHandle) {
        when (tag) {
            5 -> DisposalHelper.attach(secondary as CallbackTarget, disposable)
            6 -> DisposalHelper.attach(secondary as ConsumerTarget, disposable)
            27 -> (primary as SingleResultObserver).setCancellable(disposable)
            else -> (primary as SingleResultObserver).setCancellable(disposable)
        }
    }

    /**
     * Reports a failure only while the LoadData in primary is still, by identity, the request that
     * DefaultSlots is loading. A failure from an older request is ignored, so it cannot disturb a
     * newer load. For the current request, the original key, the exception, the fetcher and its
     * data source go to onFetchFailed.
     */
    override fun handleFailure(exception: Exception) {
        val slots = secondary as DefaultSlots
        val request = primary as LoadData
        val current = slots.loadingData
        if (current != null && current === request) {
            val originalKey = slots.originalKey
            val fetcher = request.fetcher
            val dataSource = fetcher.dataSource()
            slots.callback.onFetchFailed(originalKey, exception, fetcher, dataSource)
        }
    }

    /**
     * Maps over an empty list, so it always returns an empty list whatever the proto holds.
     */
    override fun loadPropertyAnnotations(container: ProtoContainer, proto: Property): List<Any?> {
        return emptyList<Annotation>().map { annotation ->
            (secondary as TaggedDispatcher).deserializeAnnotation(annotation, container.nameResolver as NameResolver)
        }
    }

    /**
     * Follows the same steps as loadParameterAnnotations but reads the typeParameterAnnotation
     * extension, and sizes the result list to the annotation count up front.
     */
    override fun loadValueParameterAnnotations(proto: TypeParameter, nameResolver: NameResolver): ArrayList<Any?> {
        val list = proto.getExtension((primary as SerializerExtensionProtocol).typeParameterAnnotation) as List<Annotation>?
        val annotations = list ?: emptyList()
        val result = ArrayList<Any?>(annotations.size)
        for (annotation in annotations) {
            result.add((secondary as TaggedDispatcher).deserializeAnnotation(annotation, nameResolver))
        }
        return result
    }

    /**
     * Always returns null, whatever the container, proto or expected type.
     */
    override fun loadDefaultValue(container: ProtoContainer, proto: Property, expectedType: KotlinType): Any? {
        return null
    }

    /**
     * Maps over an empty list, so it always returns an empty list.
     */
    override fun loadDelegateAnnotations(container: ProtoContainer, proto: Property): List<Any?> {
        return emptyList<Annotation>().map { annotation ->
            (secondary as TaggedDispatcher).deserializeAnnotation(annotation, container.nameResolver as NameResolver)
        }
    }

    /**
     * Reads the class-annotation extension from the container's class proto; a missing list gives
     * an empty result.
     */
    override fun loadClassAnnotations(container: ClassProtoContainer): ArrayList<Any?> {
        val list = container.classProto.getExtension((primary as SerializerExtensionProtocol).classAnnotation) as List<Annotation>?
        val annotations = list ?: emptyList()
        val result = ArrayList<Any?>(annotations.size)
        for (annotation in annotations) {
            result.add((secondary as TaggedDispatcher).deserializeAnnotation(annotation, container.nameResolver as NameResolver))
        }
        return result
    }

    /**
     * Reads the compileTimeValue extension of the property and converts it with
     * createAnnotationArgument against expectedType. It returns null when the extension is absent.
     */
    override fun loadAnnotationDefaultValue(
        container: ProtoContainer,
        proto: Property,
        expectedType: KotlinType
    ): Any? {
        val value = Lookups.extensionOrNull(proto, (primary as SerializerExtensionProtocol).compileTimeValue) as Value?
            ?: return null

        return (secondary as TaggedDispatcher).createAnnotationArgument(expectedType, value, container.nameResolver as NameResolver)
    }

    /**
     * Checks the proto before answering: functions pass, properties pass only for kind ordinals 1
     * to 3, and any other message throws. Every accepted proto gets an empty list.
     */
    override fun loadReceiverAnnotations(container: ProtoContainer, proto: MessageLite, kind: AnnotatedCallableKind): List<Any?> {
        when (proto) {
            is Function -> {}

            is Property -> {
                // Ordinals 1 to 3 are the same values that loadTypeUseAnnotations maps to the
                // property, getter and setter extensions.
                val ordinal = kind.ordinal
                if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                    throw IllegalStateException("Unsupported callable kind with property proto for receiver annotations: $kind")
                }
            }
            else -> throw IllegalStateException("Unknown message: $proto")
        }

        return emptyList<Annotation>().map { annotation ->
            (secondary as TaggedDispatcher).deserializeAnnotation(annotation, container.nameResolver as NameResolver)
        }
    }

    /**
     * Passes the bundle and the error to o on primary, together with secondary; the tag plays no
     * part.
     */
    override fun k(values: Bundle?, error: com.facebook.p_2?) {
        (primary as com.facebook.login.b0_2).o(secondary as com.facebook.login.p_2, values, error)
    }

    /**
     * Requires a "name" string in the extras and silently drops the message without one. It uses
     * the "params" bundle, or an empty bundle when none is given, and routes the event by the "_o"
     * entry of params. A null receiver drops the event.
     */
    override fun onAnalyticsMessage(i: Int, extras: Bundle) {
        val message = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", i, extras)
        // Level 2 is Log.VERBOSE. The formatted text is built even when it is not logged.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }

        val string = extras.getString("name") ?: return

        var params = extras.getBundle("params")
        if (params == null)
            params = Bundle()

        // Example: params with _o = "clx" go to the receiver in primary; any other _o value, or
        // none, goes to the fallback receiver in secondary.
        val listener: EventReceiver? =
            if ("clx" == params.getString("_o")) primary as com.google.firebase.messaging.m_2?
            else secondary as FallbackReceiver?

        listener?.onEvent(params, string)
    }

    /**
     * Picks the extension by proto type: constructor and function annotations directly, and for
     * properties kind ordinal 1, 2 or 3 selects the property, getter or setter annotations. Other
     * ordinals and other message types throw, and a missing list gives an empty result.
     */
    override fun loadTypeUseAnnotations(container: ProtoContainer, proto: MessageLite, kind: AnnotatedCallableKind): List<Any?> {
        val protocol = primary as SerializerExtensionProtocol
        val value = when (proto) {
            is Constructor -> proto.getExtension(protocol.constructorAnnotation)

            is Function -> proto.getExtension(protocol.functionAnnotation)

            is Property -> {
                when (kind.ordinal) {
                    1 -> proto.getExtension(protocol.propertyAnnotation)
                    2 -> proto.getExtension(protocol.propertyGetterAnnotation)
                    3 -> proto.getExtension(protocol.propertySetterAnnotation)
                    else -> throw IllegalStateException("Unsupported callable kind with property proto")
                }
            }

            else -> throw IllegalStateException("Unknown message: $proto")
        } as List<Annotation>?

        return (value ?: emptyList()).map { element ->
            (secondary as TaggedDispatcher).deserializeAnnotation(element, container.nameResolver as NameResolver)
        }
    }

    /**
     * Reads the typeAnnotation extension from a Type proto; the result is sized to the annotation
     * count and uses the given resolver.
     */
    override fun loadTypeParameterAnnotations(proto: Type, nameResolver: NameResolver): ArrayList<Any?> {
        val list = proto.getExtension((primary as SerializerExtensionProtocol).typeAnnotation) as List<Annotation>?
        val annotations = list ?: emptyList()
        val result = ArrayList<Any?>(annotations.size)
        for (annotation in annotations) {
            result.add((secondary as TaggedDispatcher).deserializeAnnotation(annotation, nameResolver))
        }
        return result
    }

    /**
     * Reads enum-entry annotations and deserializes each one with the container's name resolver; a
     * missing list gives an empty result.
     */
    override fun loadEnumEntryAnnotations(container: ClassProtoContainer, proto: EnumEntry): List<Any?> {
        val value = proto.getExtension((primary as SerializerExtensionProtocol).enumEntryAnnotation) as List<Annotation>?
        return (value ?: emptyList()).map { annotation ->
            (secondary as TaggedDispatcher).deserializeAnnotation(
                annotation,
                container.nameResolver as NameResolver
            )
        }
    }

    /**
     * Drains the ReferenceQueue in secondary. For each cleared KeyedWeakRef it removes the map
     * entry under that ref's key, but only if the ref now stored there is also cleared. The method
     * takes no lock itself; getReference, putReference and clearAll call it while holding the
     * monitor.
     */
    fun purgeReferences() {
        val queue = secondary as ReferenceQueue<Any?>
        var ref = queue.poll() as KeyedWeakRef?
        while (ref != null) {
            val primary = primary as HashMap<String, Any?>
            val key = ref.key
            val stored = primary[key] as KeyedWeakRef?
            if (stored != null && stored.get() == null)
                primary.remove(key)
            ref = queue.poll() as KeyedWeakRef?
        }
    }

    /**
     * Empties the map first, then drains the queue. Refs polled afterwards find no stored entry,
     * so they are simply discarded.
     */
    @Synchronized
    fun clearAll() {
        (primary as HashMap<*, *>).clear()
        purgeReferences()
    }

    /**
     * Resolves the annotation class from the module in primary and the NotFoundClasses in
     * secondary. Arguments are built only when the proto has some and the class resolved without
     * error, is an annotation class, and has exactly one constructor. Each argument is matched to
     * a constructor parameter by name; unmatched names are dropped, and values whose type does not
     * fit become ErrorValue.
     */
    fun deserializeAnnotation(proto: Annotation, nameResolver: NameResolver): AnnotationDescriptorImpl {
        val annotationClass = Lookups.findClass(
            primary as ModuleDescriptor,
            BridgeUtils.classId(nameResolver, proto.id),
            secondary as NotFoundClasses
        )
        var arguments: Map<*, ConstantValue> = emptyMap<Any?, ConstantValue>()
        if (proto.arguments.size != 0 && !ErrorUtils.isError(annotationClass) &&
            DescriptorUtils.isOfKind(annotationClass, ClassKind.ANNOTATION_CLASS)
        ) {
            // singleOrNull gives null when there are zero or several constructors, and then the
            // arguments stay empty.
            val constructor = annotationClass.constructors().singleOrNull()
            if (constructor != null) {
                val parametersByName = constructor.valueParameters().associateBy { parameter -> parameter.name }
                // If the proto repeats an argument name, toMap keeps the last pair for it.
                arguments = proto.arguments.mapNotNull { argument ->
                    val parameter = parametersByName[BridgeUtils.name(nameResolver, argument.nameId)]
                    if (parameter == null) {
                        null
                    } else {
                        val name = BridgeUtils.name(nameResolver, argument.nameId)
                        val type = parameter.type
                        val value = argument.value
                        val constant = createAnnotationArgument(type, value, nameResolver)
                        // The check uses the parameter's declared type, so array elements built
                        // against Any are compared with the real element type here.
                        val checked: ConstantValue = if (isCompatibleType(constant, type, value)) {
                            constant
                        } else {
                            ErrorValue("Unexpected argument value: actual type ${value.type} != expected type $type")
                        }
                        Pair(name, checked)
                    }
                }.toMap()
            }
        }
        return AnnotationDescriptorImpl(annotationClass.defaultType(), arguments, SourceElement.NONE)
    }

    /**
     * Class literals pass when the expected classifier is not a class; otherwise its class must be
     * the class-reference type from StandardNames. Arrays are compared element by element against
     * the element type from builtIns. Every other kind passes only if the constant's type in the
     * module equals expectedType.
     */
    fun isCompatibleType(constant: ConstantValue, expectedType: KotlinType, value: Value): Boolean {
        when (value.type) {
            ValueType.CLASS -> {
                val classifier = expectedType.typeConstructor().declaration()
                val classEntity = if (classifier is ClassDescriptor) classifier else null
                if (classEntity == null) {
                    // An expected type whose classifier is not a ClassDescriptor is accepted
                    // without any further check.
                    return true
                }
                return KotlinBuiltIns.isClassWithName(classEntity, StandardNames.CLASS_REFERENCE)
            }
            ValueType.ARRAY -> {
                val module = primary as ModuleDescriptor
                if (constant is ArrayValue && (constant.value as List<*>).size == value.arrayElements.size) {
                    val elementType = module.builtIns().arrayElementType(expectedType)
                    // all() stops at the first element that does not fit, and an empty array is
                    // always compatible.
                    return (constant.value as Collection<*>).indices.all { index ->
                        val element = (constant.value as List<*>)[index] as ConstantValue
                        val elementValue = value.arrayElements[index]
                        isCompatibleType(element, elementType, elementValue)
                    }
                }
                // Reached when the constant is not an ArrayValue or its length differs from the
                // serialized element count.
                throw IllegalStateException(
                    "Deserialized ArrayValue should have the same number of elements as the original array value: $constant"
                )
            }
            else -> return constant.typeIn(primary as ModuleDescriptor) == expectedType
        }
    }

    /**
     * Cancellation listener: removes the location updates tied to the callback in secondary from
     * the FusedLocationProviderClient in primary.
     */
    override fun onCanceled() {
        (primary as FusedLocationProviderClient).removeLocationUpdates(secondary as com.google.android.gms.location.f)
    }

    /**
     * Both branches do the same thing: every tag forwards completion to the MaybeResultObserver in
     * primary.
     */
    override fun onComplete() {
        when (tag) {
            5 -> (primary as MaybeResultObserver).onComplete()
            else -> (primary as MaybeResultObserver).onComplete()
        }
    }

    /**
     * Tags 5 and 6 forward the error to a MaybeResultObserver. Tag 27 first hands it to the error
     * consumer in the CallbackHolder, and if that throws, the two errors are wrapped together in a
     * CompositeError before being forwarded. Other tags forward the error unchanged.
     */
    override fun onError(e: Throwable) {
        when (tag) {
            5 -> (primary as MaybeResultObserver).onError(e)
            6 -> (primary as MaybeResultObserver).onError(e)
            27 -> {
                var th = e
                try {
                    ((secondary as CallbackHolder).consumer as ErrorConsumer).accept(th)
                } catch (th2: Throwable) {
                    // throwIfFatal is called before the consumer's error is combined with the
                    // original one.
                    FatalErrors.throwIfFatal(th2)
                    th = CompositeError(th, th2)
                }
                (primary as SingleResultObserver).onError(th)
            }
            else -> (primary as SingleResultObserver).onError(e)
        }
    }

    /**
     * Only logs; the pending resume in primary is left untouched here.
     */
    override fun onInstallReferrerServiceDisconnected() {
        Logger.debug("[onInstallReferrerServiceDisconnected]")
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        Logger.debug(Texts.withPrefix(responseCode, "[onInstallReferrerSetupFinished]: "))
        // The response code is logged; the caller is resumed with the referrer details when setup
        // succeeded, and with a failure for any other code.
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            (primary as PendingResume<ReferrerDetails>).resumeWith(
                Result.failure(IllegalStateException("Install referrer setup failed: $responseCode"))
            )
            // Returning here keeps the failure path from also reading the referrer and resuming
            // the caller a second time.
            return
        }
        val installReferrer = (secondary as InstallReferrerClient).installReferrer
        (primary as PendingResume<ReferrerDetails>).resumeWith(Result.success(installReferrer))
    }

    /**
     * Tags 5 and 6 forward to a MaybeResultObserver and tag 27 to a SingleResultObserver. Other
     * tags first pass the value to the consumer, and if the consumer throws, the observer gets
     * onError instead of onSuccess.
     */
    override fun onSuccess(value: Any?) {
        when (tag) {
            5 -> (primary as MaybeResultObserver).onSuccess(value)
            6 -> (primary as MaybeResultObserver).onSuccess(value)
            27 -> (primary as SingleResultObserver).onSuccess(value)
            else -> {
                val observer = primary as SingleResultObserver
                try {
                    ((secondary as CallbackHolder).consumer as ValueConsumer).accept(value)
                } catch (exception: Throwable) {
                    FatalErrors.throwIfFatal(exception)
                    observer.onError(exception)
                    // The return stops onSuccess from running after onError has been delivered.
                    return
                }
                observer.onSuccess(value)
            }
        }
    }

    /**
     * Uses the same identity guard against stale requests as handleFailure. Data that is non-null
     * and comes from a source the cache strategy marks cacheable is stored in dataToCache and the
     * job is rescheduled. Anything else, including null data, goes straight to onFetchReady with
     * the source key and the original key.
     */
    override fun onResult(data: Any?) {
        val slots = secondary as DefaultSlots
        val request = primary as LoadData
        val current = slots.loadingData
        if (current != null && current === request) {
            val strategy = slots.helper.cacheStrategy
            if (data != null && strategy.isDataCacheable(request.fetcher.dataSource())) {
                slots.dataToCache = data
                slots.callback.reschedule()
            } else {
                val sourceKey = request.sourceKey
                val fetcher = request.fetcher
                val dataSource = fetcher.dataSource()
                val originalKey = slots.originalKey
                slots.callback.onFetchReady(sourceKey, data, fetcher, dataSource, originalKey)
            }
        }
    }

    /**
     * Continuation on the loaded settings. With settings present, it returns a task that waits for
     * report preparation and for sending on the executor in primary. With null settings it logs a
     * warning and returns a task already completed with null, so the chain does not fail.
     */
    override fun then(o: AppSettings?): Task<Void> = if (o != null) {
        val slots = secondary as ReportSettingsHandler
        // The combined task completes only when both tasks have completed, and it fails if either
        // of them fails.
        Tasks.whenAll(
            ReportController.prepareReports(slots.controller),
            slots.controller.reportCoordinator.sendReports(primary as ExecutorService, null)
        )
    } else {
        Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
        Tasks.forResult<Void>(null)
    }

    /**
     * For tag 4, prints each entry from front to back as {key:valueCount}, for example
     * "GroupedLinkedMap( {a:2}, {b:0} )". An empty ring prints "GroupedLinkedMap(  )". Other tags
     * use the default toString.
     */
    override fun toString(): String {
        when (tag) {
            4 -> {
                val builder = StringBuilder("GroupedLinkedMap( ")

                val head = primary as LinkedEntry
                var written = false
                var entry = head.next

                while (entry != head) {
                    builder
                        .append('{')
                        .append(entry.key)
                        .append(':')
                        .append((entry.values?.size ?: 0))
                        .append("}, ")

                    entry = entry.next
                    written = true
                }

                if (written)
                    // Cuts the trailing ", " only when at least one entry was written.
                    builder.delete(builder.length - 2, builder.length)

                return builder.append(" )").toString()
            }
            else -> return super.toString()
        }
    }

    /** Moves the entry for [key] to the front and takes its most recently added value. */
    fun pollEntry(key: Poolable): Any? {
        // An unknown key gets a fresh entry registered in the map, so even a miss makes that key
        // the most recent. For a known key the stored entry is reused and the passed key is given
        // to offer().
        val map = secondary as HashMap<Any?, LinkedEntry>
        var entry = map[key]
        if (entry == null) {
            entry = LinkedEntry(key)
            map[key] = entry
        } else {
            key.offer()
        }

        // Unlinks the entry from its current place before reinserting it.
        val previous = entry.prev
        previous.next = entry.next
        entry.next.prev = previous

        val head = primary as LinkedEntry
        // Inserts the entry right after the sentinel, at the most-recent end that evictLeastRecent
        // reaches last.
        entry.prev = head
        entry.next = head.next
        entry.next.prev = entry
        entry.prev.next = entry

        val values = entry.values
        val size = values?.size ?: 0
        // Returns the newest value, last-in-first-out, or null when the entry holds none.
        return if (size > 0) values!!.removeAt(size - 1) else null
    }

    /**
     * Purges first so that entries whose refs were cleared are gone. It returns null when the key
     * is missing or the referent has been collected.
     */
    @Synchronized
    fun getReference(key: String): Any? {
        purgeReferences()

        val ref = (primary as HashMap<String, Any?>)[key] as KeyedWeakRef?
        return ref?.get()
    }

    /**
     * The event argument is ignored; only the function in secondary is invoked.
     */
    fun runAction(event: ActionSignal) {
        (secondary as Function0<*>).invoke()
    }

    /** Appends [value] to the entry for [key], linking a new entry at the back when needed. */
    fun putEntry(key: Poolable, value: Any?) {
        // A new entry is linked at the back, next to head.prev, which is the least-recent end;
        // unlike pollEntry, an existing entry keeps its place.
        val map = secondary as HashMap<Any?, LinkedEntry>
        var entry = map[key]
        if (entry == null) {
            entry = LinkedEntry(key)
            entry.prev = entry
            val head = primary as LinkedEntry
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            map[key] = entry
        } else {
            key.offer()
        }

        // The values list is created on the first put for an entry.
        if (entry.values == null)
            entry.values = ArrayList()

        entry.values!!.add(value)
    }

    /**
     * A null value is ignored and leaves any existing mapping in place. A new ref is stored only
     * when there is none or the current one points at a different object by identity. Each new ref
     * is registered with the queue in secondary, so purgeReferences can drop the entry once its
     * referent is collected.
     */
    @Synchronized
    fun putReference(value: Any?, key: String) {
        purgeReferences()
        if (value != null) {
            val ref = (primary as HashMap<String, Any?>)[key] as KeyedWeakRef?
            if (ref == null || ref.get() !== value) {
                (primary as HashMap<String, Any?>)[key] = KeyedWeakRef(key, value, secondary as ReferenceQueue<Any?>)
            }
        }
    }

    /**
     * Under the monitor, takes one interested thread off the WriteLock stored under the key. At
     * zero, the lock is removed from the map and passed to recycle on the UpdateTimes in
     * secondary. A missing key fails the non-null check, and a count below 1 throws.
     */
    fun releaseLock(key: String) {
        val writeLock = synchronized(this) {
            val found = (primary as HashMap<String, Any?>)[key]
            Checks.requireNonNull(found, "Argument must not be null")
            val held = found as WriteLock
            val threads = held.interestedThreads
            // Example: a count of 1 drops to 0, so the lock is removed and recycled; a count of 3
            // drops to 2 and the lock stays in the map.
            if (threads < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + key +
                        ", interestedThreads: " + held.interestedThreads
                )
            }
            held.interestedThreads = threads - 1
            if (held.interestedThreads == 0) {
                val removed = (primary as HashMap<String, Any?>).remove(key) as WriteLock
                // Confirms that the object taken out of the map is the same lock whose count was
                // just lowered.
                if (removed != held) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + held +
                            ", but actually removed: " + removed + ", safeKey: " + key
                    )
                }
                (secondary as UpdateTimes).recycle(removed)
            }
            held
        }
        // The unlock runs after the monitor has been released.
        writeLock.lock.unlock()
    }

    /**
     * Parses serializedKey into a key format with the factory from primary.zza(), passes it to
     * zzd, and builds a key with zza, as zzb(serializedKey) does. The key is then wrapped in a
     * zzns built from primary.zzd(), the key's zzo() and primary.zzb(). A zzadn raised by parsing
     * becomes a GeneralSecurityException.
     */
    @Throws(GeneralSecurityException::class)
    override fun zza(serializedKey: zzacc): zzns {
        val primary = primary as zzgc
        try {
            val factory = primary.zza()
            val keyFormat = factory.zzb(serializedKey)
            factory.zzd(keyFormat)
            val key = factory.zza(keyFormat)
            val builder = zzns.zza()
            builder.zzb(primary.zzd())
            builder.zzc(key.zzo())
            builder.zza(primary.zzb())
            return builder.zzi() as zzns
        } catch (e: zzadn) {
            throw GeneralSecurityException("Unexpected proto", e)
        }
    }

    /**
     * Runs the same parse, zzd and zza sequence but returns the produced key itself. The error
     * message names the factory's zzg class.
     */
    @Throws(GeneralSecurityException::class)
    override fun zzb(serializedKey: zzacc): zzaek {
        val primary = primary as zzgc
        try {
            val factory = primary.zza()
            val keyFormat = factory.zzb(serializedKey)
            factory.zzd(keyFormat)
            return factory.zza(keyFormat)
        } catch (e: zzadn) {
            throw GeneralSecurityException("Failures parsing proto of type " + primary.zza().zzg().name, e)
        }
    }

    /**
     * Parses the key with primary.zzc, passes it to zze, and returns what zzl produces for the
     * primitive class. Void passes the tag-17 constructor but is rejected here.
     */
    @Throws(GeneralSecurityException::class)
    override fun zzc(serializedKey: zzacc): Any? {
        val primary = primary as zzgc
        try {
            val key = primary.zzc(serializedKey)
            val primitiveClass = secondary as Class<*>
            if (Void::class.java == primitiveClass)
                throw GeneralSecurityException("Cannot create a primitive for Void")
            primary.zze(key)
            return primary.zzl(key, primitiveClass)
        } catch (e: zzadn) {
            throw GeneralSecurityException("Failures parsing proto of type " + primary.zzk().name, e)
        }
    }

    /**
     * Rejects a key that is not an instance of primary.zzk() before the same Void check and the
     * same zze and zzl calls as zzc.
     */
    @Throws(GeneralSecurityException::class)
    override fun zzd(key: zzaek): Any? {
        val primary = primary as zzgc
        val message = "Expected proto of type " + primary.zzk().name
        if (!primary.zzk().isInstance(key))
            throw GeneralSecurityException(message)
        val primitiveClass = secondary as Class<*>
        if (Void::class.java == primitiveClass)
            throw GeneralSecurityException("Cannot create a primitive for Void")
        primary.zze(key)
        return primary.zzl(key, primitiveClass)
    }

    /**
     * Returns primary.zzd(), the same value that zza(serializedKey) puts into its zzns builder.
     */
    override fun zze(): String {
        return (primary as zzgc).zzd()
    }

    /**
     * Tag 18: when the response's zzf is non-empty, a Status and a PhoneCredential go to the zzxa
     * callback. Otherwise a zzzy built with the "Bearer" type continues through zzvf.zzc with
     * "phone" and the d2 in primary. Tag 19 passes its zzaba response to zzvf.zzd with this
     * instance as the next callback, and other tags call zzd on the c of the t4_2 in secondary.
     */
    override fun zzb(result: Any?) {
        when (tag) {
            18 -> {
                val response = result as zzabh
                val empty = TextUtils.isEmpty(response.zzf())
                val callbacks = secondary as d2
                if (!empty) {
                    val status = Status(17025)
                    val callback = callbacks.d as zzxa
                    callback.zzg(status, PhoneCredential(null, null, false, response.zzd(), true, response.zzf(), null))
                } else {
                    val token = zzzy(response.zze(), response.zzc(), response.zzb(), "Bearer")
                    val api = callbacks.f as zzvf
                    val isNewUser = response.zzg()
                    zzvf.zzc(api, token, null, "phone", isNewUser, null, callbacks.d as zzxa, primary as d2)
                }
            }
            19 -> {
                val response = result as zzaba
                val callbacks = secondary as d2
                zzvf.zzd(callbacks.f as zzvf, response, callbacks.d as zzxa, this)
            }
            else -> {
                (secondary as t4_2).c.zzd()
            }
        }
    }

    /**
     * Tag 14 calls zzd with the string in primary and the bundle in secondary, throws
     * GoogleAuthException carrying the bundle's "Error" text unless "booleanResult" is true, and
     * returns null. Other tags call zzg with the string in primary and map "Error" to a status; a
     * non-success status passes the recovery intents and the Context in secondary to zzl.zzd and
     * then throws, and success returns true.
     */
    @Throws(RemoteException::class, GoogleAuthException::class)
    override fun zza(binder: IBinder): Any? {
        when (tag) {
            14 -> {
                val bundle = com.google.android.gms.internal.auth.zze.zzb(binder).zzd(primary as String, secondary as Bundle)
                zzl.zzc(bundle)

                val string = bundle.getString("Error")
                if (!bundle.getBoolean("booleanResult")) {
                    throw GoogleAuthException(string)
                }

                return null
            }
            else -> {
                val bundle = com.google.android.gms.internal.auth.zze.zzb(binder).zzg(primary as String)
                zzl.zzc(bundle)

                val string = bundle.getString("Error")
                val recoveryIntent = bundle.getParcelable<Intent>("userRecoveryIntent")
                val recoveryPendingIntent = bundle.getParcelable<PendingIntent>("userRecoveryPendingIntent")
                val status = zzby.zza(string)
                if (zzby.SUCCESS != status) {
                    zzl.zzd(secondary as Context, "requestGoogleAccountsAccess", string, recoveryIntent, recoveryPendingIntent)
                    throw GoogleAuthException("Invalid state. Shouldn't happen")
                }

                return true
            }
        }
    }

    /**
     * Forwards the message to zza on primary, which is a d2 for tags 18 and 19 and a t4_2 for any
     * other tag.
     */
    override fun zza(message: String?) {
        when (tag) {
            18 -> (primary as d2).zza(message)
            19 -> (primary as d2).zza(message)
            else -> (primary as t4_2).zza(message)
        }
    }

    /**
     * Tag 9 builds a lock table (a map plus UpdateTimes(0)) for releaseLock, and tag 26 builds a
     * weak-reference cache (a map plus a ReferenceQueue). Any other tag builds the ring of pooled
     * keys: a LinkedEntry(null) sentinel plus the key-to-entry map used by putEntry, pollEntry and
     * evictLeastRecent.
     */
    constructor(tag: Int) {
        this.tag = tag

        when (tag) {
            9 -> {
                primary = HashMap<String, Any?>()
                secondary = UpdateTimes(0)
            }
            26 -> {
                primary = HashMap<String, Any?>()
                secondary = ReferenceQueue<Any?>()
            }
            else -> {
                primary = LinkedEntry(null)
                secondary = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * The parameters come in the order secondary, then primary.
     */
    constructor(tag: Int, secondary: Any?, primary: Any?) {
        this.tag = tag
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * The client argument is not stored. The instance gets tag 22, which accept uses for its
     * sleep-segment branch.
     */
    constructor(client: ActivityRecognitionClient, pendingIntent: PendingIntent, request: SleepSegmentRequest) {
        this.tag = 22
        this.primary = pendingIntent
        this.secondary = request
    }

    /**
     * Tag-7 annotation loader: primary holds the extension protocol, and secondary holds a new
     * tag-8 dispatcher that does the actual deserialization.
     */
    constructor(module: ModuleDescriptor, notFoundClasses: NotFoundClasses, protocol: SerializerExtensionProtocol) {
        this.tag = 7
        this.primary = protocol
        secondary = TaggedDispatcher(module, notFoundClasses)
    }

    /**
     * The marker is never read; it only separates this overload from the others.
     */
    constructor(primary: Any?, marker: Boolean, secondary: Any?, tag: Int) {
        this.tag = tag
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * b is not used, and primary and secondary stay null.
     */
    constructor(tag: Int, b: Boolean) {
        this.tag = tag
    }

    /**
     * Accepts only the two listed interface descriptors. An IMessenger binder becomes a Messenger
     * in primary; an IMessengerCompat binder becomes a zzd wrapper in secondary. Either way
     * exactly one of the two fields is non-null, which sendMessage relies on, and any other
     * descriptor is logged before RemoteException is thrown.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        tag = 16

        val descriptor = binder.interfaceDescriptor
        if ("android.os.IMessenger" == descriptor) {
            primary = Messenger(binder)
            secondary = null
        } else {
            if ("com.google.android.gms.iid.IMessengerCompat" != descriptor) {
                // A null descriptor turns into the text "null", so the log still shows a value.
                val text = descriptor.toString()
                Log.w(
                    "MessengerIpcClient",
                    if (text.length != 0) "Invalid interface descriptor: ".plus(text)
                    else String("Invalid interface descriptor: ".toCharArray())
                )
                throw RemoteException()
            }
            secondary = com.google.android.gms.cloudmessaging.zzd(binder)
            primary = null
        }
    }

    /**
     * The label is not stored. Tag 29 serves then(), which expects the executor in primary and the
     * handler in secondary.
     */
    constructor(handler: ReportSettingsHandler, executor: ExecutorService, label: String) {
        this.tag = 29
        this.secondary = handler
        this.primary = executor
    }

    /**
     * Tag-8 deserializer, used by deserializeAnnotation, createAnnotationArgument and
     * isCompatibleType.
     */
    constructor(module: ModuleDescriptor, notFoundClasses: NotFoundClasses) {
        tag = 8
        primary = module
        secondary = notFoundClasses
    }

    /**
     * Tag 17 rejects a primitive class that the key manager's zzm() set does not contain. Void
     * passes this check but is later refused by zzc and zzd.
     */
    constructor(keyManager: zzgc, primitiveClass: Class<*>) {
        this.tag = 17

        if (!keyManager.zzm().contains(primitiveClass) && Void::class.java != primitiveClass) {
            throw IllegalArgumentException(
                androidx.compose.ui.unit.a_2.w(
                    "Given internalKeyMananger ",
                    keyManager.toString(),
                    " does not support primitive class ",
                    primitiveClass.name
                )
            )
        }
        primary = keyManager
        secondary = primitiveClass
    }
}
