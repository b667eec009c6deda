/*
 * Holds a kind tag and two untyped slots, first and second, and each method casts those slots to
 * the types it needs, so a method only works on an instance built by the constructor that filled
 * the slots in that layout. Most constructors delegate to the four-argument form, which stores its
 * arguments in order, or fill the slots directly. Methods then read the slots as a pair: name
 * tables for name lookups, a Logger and Level for frame logging, a factory and cache, a base
 * Attributes and a pending map. The kind value is read only by onStateChange, then and toString to
 * choose a branch. set and build change the slots themselves, and build turns the pending map into
 * the finished Attributes.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import app.transcode.DataRegistry

import balancing.LoadBalancerState
import balancing.SubchannelTracker

import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMetadataVersion

import bitmaps.BitmapEncoder
import bitmaps.BitmapResource
import bitmaps.BufferedStream
import bitmaps.DecodeCallbacks

import builders.MethodBuilder
import builders.MethodInfo
import builders.TypeInfo

import com.google.common.base.Preconditions

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder
import classes.KeyFunction

import com.google.android.gms.internal.ads.ia_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import common.Resource
import common.Settings

import contexts.ExecutionContext

import database.Reference

import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature
import descriptors.TypeFormatter

import encoding.FileEncoder
import encoding.Options

import events.EventSource

import files.FileStore

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder

import frames.ErrorCode

import holders.SourceHolder

import ids.ClassIds

import app.util.CollectionUtils

import limits.LengthTrimmer

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.QualifiedNameTable.QualifiedName
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.QualifiedNameTable
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.StringTable

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name

import nodes.CacheNode

import pooling.BitmapPool

import reflection.NamedClass

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver

import rpc.AddressGroup
import rpc.AttributeKey
import rpc.Attributes
import rpc.ConnectivityState
import rpc.ScheduledTask
import rpc.StateInfo
import rpc.StateListener
import rpc.Status
import rpc.Subchannel

import signatures.SignatureRegistry

import splitting.NoneMatcher
import splitting.SingleCharMatcher
import splitting.SplitIterator

import streams.ExceptionStream

import transport.Frames
import transport.SettingId
import transport.Transport

import trimming.StackTraceTrimmer

import tuples.Triplet

import types.AttributeList

import versions.VersionUtils

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.EnumMap
import java.util.HashMap
import java.util.IdentityHashMap
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.Pair
import kotlin.math.min

import okio.Buffer
import okio.ByteString

class ComposeContext : SuccessContinuation<Any?, Any?>, FileEncoder, DecodeCallbacks, ClassDataFinder, NameResolver,
    StackTraceTrimmer, StateListener {

    /**
     * Tag chosen by the constructor; onStateChange treats 28 apart from all others, then treats 0
     * apart from all others, and toString checks 22 and 26.
     */
    @JvmField
    val kind: Int
    /**
     * Main object for the layout, such as a StringTable, Logger, base Attributes, factory block or
     * ScheduledTask.
     */
    @JvmField
    var first: Any? = null    // 第一个字段
    /**
     * Partner object for the layout, such as a QualifiedNameTable, log Level or registry; after
     * build it is null until set is called again.
     */
    @JvmField
    var second: Any? = null   // 第二个字段

    // -------------------------------
    // 构造函数 1: 基础构造
    // -------------------------------
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.second = first
        this.first = second
    }

    /**
     * Both slots start null and flag is not stored.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        this.first = null
        this.second = null
    }

    /**
     * Stores its arguments in order; flag is not stored and only keeps this signature apart from
     * the others.
     */
    constructor(f: Any?, flag: Boolean, s: Any?, kind: Int) {
        this.kind = kind
        this.first = f
        this.second = s
    }

    /**
     * first holds the StringTable and second the QualifiedNameTable, the layout that
     * collectStrings, getString and getQualifiedName read.
     */
    constructor(strings: StringTable, qualifiedNames: QualifiedNameTable) : this(strings, false, qualifiedNames, 23)

    /**
     * Stores the calling thread in second at the moment of construction.
     */
    constructor(value: Any?) : this(
        value,
        false,
        Thread.currentThread(),
        4
    )

    /**
     * Layout for getOrCreate: first is the factory block and second a new, empty ConcurrentHashMap
     * used as the per-class cache.
     */
    constructor(block: (Class<*>) -> Any) : this(
        block,
        false,
        ConcurrentHashMap<Class<*>, Any>(),
        18
    )

    /**
     * Delegates with null slots, then fills them by kind: 8 gives a ConcurrentHashMap and an
     * AtomicInteger, 27 two AtomicLongs, and every other kind two AtomicIntegers.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            8  -> {
                // getClassId casts first to a ConcurrentHashMap, so it needs an instance in this
                // kind-8 layout.
                this.first  = ConcurrentHashMap<Any, Any>()
                this.second = AtomicInteger(0)
            }
            27 -> {
                this.first  = AtomicLong()
                this.second = AtomicLong()
            }
            else -> {
                this.first  = AtomicInteger()
                this.second = AtomicInteger()
            }
        }
    }

    /**
     * The arguments swap places on delegation: first gets the KotlinClassFinder and second the
     * resolver, which is the order findClass reads them in.
     */
    constructor(deserializedDescriptorResolver: DeserializedDescriptorResolver, kotlinClassFinder: KotlinClassFinder) :
            this(kotlinClassFinder, false, deserializedDescriptorResolver, 15)

    /**
     * Layout for filter: first is the trimmer array and second a LengthTrimmer used as the final
     * fallback.
     */
    constructor(requests: Array<StackTraceTrimmer>?) : this(
        requests,
        false,
        LengthTrimmer(23),
        24
    )

    /**
     * first is cast to web.Url and the DataRegistry from other.second is wrapped in a new
     * ValueHolder; kind 22 makes toString print that Url.
     */
    constructor(other: ComposeContext) : this(
        other.first as web.Url,
        false,
        ValueHolder(other.second as DataRegistry),
        22
    )

    /**
     * Before delegating, this builds a SourceHolder that points at the event source and registers
     * a ListenerAdapter on the source, so the listener is attached as a side effect of
     * construction.
     */
    constructor(file: EventSource, context: ExecutionContext) : this(SourceHolder().also {
        it.source = file
        file.addListener(ListenerAdapter(it, 6))
    }, false, context, 20)

    /**
     * Logging layout for the log methods: first is the Logger named after the Transport class and
     * second the level; a null level throws NullPointerException before the logger is stored.
     */
    constructor(level: Level?) {
        this.kind = 17
        val logger = Logger.getLogger(Transport::class.java.name)
        Preconditions.checkNotNull(level, "level")
        this.second = level
        Preconditions.checkNotNull(logger, "logger")
        this.first = logger
    }

    /**
     * status must be non-null; value is stored without a check.
     */
    constructor(status: Status?, value: Any?) {
        this.kind = 6
        Preconditions.checkNotNull(status, "status")
        this.first = status
        this.second = value
    }

    constructor(source: ia_2?, map: HashMap<*, *>?, eventMap: HashMap<*, *>?) : this(source, false, map, 13)

    /**
     * Layout for addMethod: first is the class name used as the key prefix and second the registry
     * whose method map receives the entries.
     */
    constructor(registry: SignatureRegistry?, className: String) : this(className, false, registry, 10)

    /**
     * Starting point for set and build: first holds the base Attributes and second stays null
     * until the first set call.
     */
    constructor(attributes: Attributes?) : this(
        attributes,
        false,
        null,
        5
    )

    /**
     * Layout for cancelFuture; a null future throws before it is stored.
     */
    constructor(task: ScheduledTask?, future: ScheduledFuture<*>?) {
        this.kind = 7
        this.first = task
        Preconditions.checkNotNull(future, "future")
        this.second = future
    }

    companion object {

        /** 根据 buffer 的长度生成 hex 预览 */
        @JvmStatic
        fun hexPreview(buffer: Buffer): String {
            // Buffers of up to 64 bytes are shown in full; a longer buffer shows its first 64
            // bytes as hex followed by "...", so a 100-byte buffer gives 128 hex characters and
            // the ellipsis.
            val previewLen = 64L
            return if (buffer.size <= previewLen) {
                buffer.snapshot().hex()
            } else {
                val n = min(buffer.size, previewLen)
                buffer.snapshot(n.toInt()).hex() + "..."
            }
        }

        /** 当属性集合为空时返回空属性集合，否则新建一个 AttributeList */
        @JvmStatic
        fun fromAttributes(attributes: List<*>): AttributeList {
            return if (attributes.isEmpty()) AttributeList.EMPTY else AttributeList(attributes)
        }

        /** 构造按单个字符拆分的实例 */
        @JvmStatic
        fun forChar(c: Char): ComposeContext {
            // first holds NoneMatcher.INSTANCE and second the ValueHolder around the matcher for
            // c, which split reads as its strategy.
            val codePoint = SingleCharMatcher(c)
            val segments  = ValueHolder(codePoint, 6)
            return ComposeContext(9, segments, NoneMatcher.INSTANCE)
        }
    }

    /** 按 second 中的规则拆分字符序列 */
    fun split(sequence: CharSequence): List<String> {
        // The strategy must be a ValueHolder, as in the layout forChar builds.
        val strategy = this.second as ValueHolder
        val iterator = SplitIterator(strategy, this, sequence)
        val parts = ArrayList<String>()
        while (iterator.hasNext()) {
            parts.add(iterator.next() as String)
        }
        // The list is returned as a read-only view, so callers cannot add parts to it.
        return Collections.unmodifiableList(parts)
    }

    /** 从 id 开始沿父链收集名字片段 */
    fun collectStrings(id: Int): Triplet {
        var currentId = id
        val simpleNames = LinkedList<String>()
        val qualifiedNames = LinkedList<String>()
        var hasHiddenLocal = false

        // -1 ends the walk; each step reads the name entry at currentId, looks up its short name
        // in the string table and moves on to parentIndex.
        while (currentId != -1) {
            val strProto = (this.second as QualifiedNameTable).names[currentId] as QualifiedName
            val strings = (this.first as StringTable).strings[strProto.shortNameIndex] as String

            // Ordinal 0 goes to qualifiedNames, 1 to simpleNames, and 2 to qualifiedNames while
            // also setting the flag; addFirst turns the child-to-parent walk into root-first
            // order, so a chain 5 → 3 → -1 with short names b and a (both ordinal 1) leaves
            // simpleNames as [a, b].
            when (strProto.kind!!.ordinal) {
                0 -> qualifiedNames.addFirst(strings)
                1 -> simpleNames.addFirst(strings)
                2 -> {
                    qualifiedNames.addFirst(strings)
                    hasHiddenLocal = true
                }
            }
            currentId = strProto.parentIndex
        }

        // Triplet order is simpleNames, qualifiedNames, flag; getQualifiedName and hasFlag depend
        // on that order.
        return Triplet(simpleNames, qualifiedNames, hasHiddenLocal)
    }

    override fun findClass(classId: ClassId): ClassData? {
        // second must be the resolver and first the finder, as the two-argument resolver
        // constructor stores them.
        val resolver = this.second as DeserializedDescriptorResolver
        val binaryClassOrModule: JvmMetadataVersion = VersionUtils.fromConfiguration(resolver.components().configuration)

        // When this lookup returns null, findClass returns null and nothing is resolved.
        val kotlinJvmBinaryClass = com.facebook.appevents.i.f(
            this.first as KotlinClassFinder,   // kotlinClassFinder
            classId,
            binaryClassOrModule
        ) ?: return null

        ClassIds.of(kotlinJvmBinaryClass.klass)

        return resolver.resolveClass(kotlinJvmBinaryClass)
    }

    fun createMemberSignature(name: Name, desc: String): com.google.firebase.messaging.m_2 {
        // A signature string is built from the name's text and the descriptor, wrapped in
        // MemberSignature and passed with this instance to the returned object.
        val signatureString = androidx.compose.foundation.text2.input.a_2.u(name.asString(), desc)
        val signature = MemberSignature(signatureString)
        return com.google.firebase.messaging.m_2(this, signature)
    }

    override fun getQualifiedName(localId: Int): String {
        // The list from ordinal-1 entries becomes the prefix joined by "/", and the ordinal-0 and
        // ordinal-2 list the tail joined by "."; with [kotlin, collections] and [Map, Entry] the
        // result is kotlin/collections/Map.Entry, and with an empty first list only the dotted
        // tail is returned.
        val q = collectStrings(localId)
        val categories = q.first as List<String>
        val simpleName = CollectionUtils.join(q.second as Iterable<*>, ".", null, null, null, 62)

        return if (categories.isNotEmpty()) {
            val pkg = CollectionUtils.join(categories as Iterable<*>, "/", null, null, null, 62)
            "$pkg/$simpleName"
        } else {
            simpleName
        }
    }

    /**
     * Arrays of at most 1024 frames come back unchanged; longer ones go through the first trimmer
     * in first, then through the LengthTrimmer in second if the result still has more than 1024
     * frames.
     */
    override fun filter(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // 先检查数组长度
        if (elements.size <= 1024) return elements

        // 只使用 first 中的第一个裁剪器
        val stackTraceFilters = this.first as Array<StackTraceTrimmer>
        var result = elements
        for (i in 0 until 1) {
            val filter = stackTraceFilters[i]
            if (result.size <= 1024) break
            result = filter.filter(elements)
        }

        // 仍超过 1024 时交给 second 处理
        if (result.size > 1024) {
            result = (this.second as LengthTrimmer).filter(result)
        }
        return result
    }

    /**
     * Runs the builder block, then stores a MethodInfo in the registry under
     * "className.name(params)return"; a later call with the same key replaces the earlier entry.
     */
    fun addMethod(name: String, block: MethodBuilder.() -> Unit) {
        val methodMap = (this.second as SignatureRegistry).methods

        val b = MethodBuilder(this, name)
        block(b)

        // 3) 生成方法签名
        val parameters = b.parameters as ArrayList<Pair<*, *>>
        // Each parameter Pair holds a descriptor string first and a TypeInfo second; the strings
        // go into the signature and the TypeInfos into the MethodInfo, both in parameter order.
        val paramStrings = parameters.map { it.first as String }
        val returnType = b.returnType.first as String
        val signature  = buildString {
            append(b.name)
            append('(')
            append(CollectionUtils.join(paramStrings, "", null, null, TypeFormatter.INSTANCE, 30))
            append(')')
            // A one-character return type such as "V" is appended unchanged; a longer one goes
            // through the helper call first.
            append(if (returnType.length > 1) androidx.compose.ui.unit.a_2.t(';', "", returnType) else returnType)
        }

        val map = this.first as String

        // The key is the class name from first, a dot and the signature, so the same method name
        // with different parameter types gives a different key.
        val key = "$map.$signature"

        val returnTypeWrapper = b.returnType.second as TypeInfo
        val params = parameters.map { it.second as TypeInfo }
        val descriptor = MethodInfo(returnTypeWrapper, params)

        // 5) 存入methodMap
        methodMap[key] = descriptor
    }

    fun getOrCreate(cls: Class<*>): Any {
        // On a hit the cached value is returned with no locking; on a miss the block runs outside
        // any lock, so two threads may each build an instance, but putIfAbsent keeps the first one
        // stored.
        val cache = this.second as ConcurrentHashMap<Class<*>, Any?>

        // 先查缓存
        val existing = cache[cls]
        // 命中返回
        if (existing != null) return existing

        val block = this.first as (Class<*>) -> Any
        // 如果没命中，就套用 `block(cls)` 生成新实例
        val newInstance = block.invoke(cls)

        /* 并发场景下避免重复创建 */
        val prev = cache.putIfAbsent(cls, newInstance)

        // prev is non-null only when another thread stored a value first; then that value is
        // returned and newInstance is dropped, so all callers get the same object.
        return prev ?: newInstance
    }

    fun getClassId(kClass: NamedClass): Int {
        val cache = (this.first as ConcurrentHashMap<String, Int>)
        // A class with no qualified name throws NullPointerException here.
        val key = kClass.qualifiedName!!
        val createClassIdBlock = KeyFunction(this, 16)

        val cached = cache[key]
        // The fast path reads the map without taking the lock.
        if (cached != null) {
            return cached
        }

        /* 并发控制：同一 Class 只创建一次 id */
        synchronized(cache) {
            // The value is checked again under the lock, so among callers of this method only one
            // runs the id block for a given key and later callers reuse its id.
            var result = cache[key]
            if (result == null) {
                result = createClassIdBlock.invoke(key) as Int
                cache.putIfAbsent(key, result)
            }
            return result
        }
    }

    fun addHeader(name: String, value: String?) {
        // second 中保存 headers 的容器
        val headers = this.second as DataRegistry

        // An empty name is rejected before any character check.
        if (name.isEmpty()) {
            throw IllegalArgumentException("name is empty")
        }

        /** 提取出的验证逻辑 */
        fun ensureHeaderToken(input: String, message: String) {
            // Every character up to 0x1F and every one from 0x7F upward is rejected, which
            // includes all non-ASCII text; "a\tb" fails at index 1 with code 0x09.
            for (i in 0 until input.length) {
                val c = input[i]
                if (c <= '\u001F' || c >= '\u007F') {
                    throw IllegalArgumentException(
                        String.format(Locale.US, message, c.code, i, input)
                    )
                }
            }
        }

        // 验证 name
        ensureHeaderToken(
            name,
            "Unexpected char %#04x at %d in header name: %s"
        )
        // A null value is rejected only after the name has passed validation.
        if (value == null) {
            throw IllegalArgumentException("value == null")
        }
        // 验证 value
        ensureHeaderToken(
            value,
            "Unexpected char %#04x at %d in header value: %s"
        )

        // 移除已存在的重复 header（按照 name 忽略大小写匹配）
        val namesAndValues = headers.namesAndValues
        // namesAndValues is a flat list of name, value pairs; on a case-insensitive match both
        // entries are removed and i steps back by 2, so the pair that shifted into slot i is
        // checked next, and [Host, a, host, b] with name HOST ends empty before the new pair is
        // added.
        var i = 0
        while (i < namesAndValues.size) {
            if (name.equals(namesAndValues[i] as String, ignoreCase = true)) {
                namesAndValues.removeAt(i)
                namesAndValues.removeAt(i)
                i -= 2
            }
            i += 2
        }

        // 真正添加 name & value（value 两端空格被去掉）
        namesAndValues.add(name)
        namesAndValues.add(value.trim())
    }

    override fun onStateChange(newState: StateInfo) {
        when (kind) {
            // Kind 28 records the new state and forwards it to the listener in first only while
            // the load balancer is not paused.
            28 -> {
                val loadBalancer = second as LoadBalancerState
                loadBalancer.stateInfo = newState
                if (!loadBalancer.paused) {
                    (first as StateListener).onStateChange(newState)
                }
            }
            else -> {
                // Other kinds expect first to be the subchannel this listener belongs to and
                // second the tracker.
                val subchannelTracer = second as SubchannelTracker
                val subchannel = first as Subchannel
                val addressGroup = subchannel.addressGroup()
                // The lookup uses only the address list with empty attributes; if that key now
                // maps to a different subchannel, this update is for an old one and is ignored.
                val sc = subchannelTracer.subchannels[AddressGroup(addressGroup.addresses, Attributes.EMPTY)]

                if (sc !== subchannel) {
                    return
                }

                val state = newState.state

                // TRANSIENT_FAILURE or IDLE asks the helper to refresh, and IDLE also starts a new
                // connection.
                if (state == ConnectivityState.TRANSIENT_FAILURE || state == ConnectivityState.IDLE) {
                    subchannelTracer.helper.refresh()
                }

                if (state == ConnectivityState.IDLE) {
                    subchannel.connect()
                }

                // Refresh the state
                val stateInfo = SubchannelTracker.stateOf(subchannel)
                // A recorded TRANSIENT_FAILURE stays in place when the new state is CONNECTING or
                // IDLE, so the tracker keeps reporting the failure during a reconnect; every other
                // combination stores the new state and calls update.
                if (stateInfo.info.state != ConnectivityState.TRANSIENT_FAILURE ||
                    (state != ConnectivityState.CONNECTING && state != ConnectivityState.IDLE)) {
                    stateInfo.info = newState
                    subchannelTracer.update()
                }
            }
        }
    }

    override fun writeBitmap(bitmap: Bitmap?, pool: BitmapPool) {
        // If the stream recorded an exception, the bitmap, when present, goes back to the pool
        // before the exception is rethrown; if not, nothing happens.
        val encoder = second as ExceptionStream
        val t = encoder.exception
        if (t != null) {
            bitmap?.let { pool.put(it) }
            throw t
        }
    }

    fun set(key: AttributeKey, value: Any?) {
        // The map is created only on first use, with capacity 1; keys are compared by identity, so
        // two equal but distinct keys become separate entries.
        if (this.second == null) {
            this.second = IdentityHashMap<AttributeKey, Any?>(1)
        }
        (this.second as IdentityHashMap<AttributeKey, Any?>).put(key, value)
    }

    fun build(): Attributes {
        if (this.second != null) {
            // Base entries from first are copied only where set did not already supply the key, so
            // values given to set win.
            val em = (this.first as Attributes).data
            for (entry in em.entries) {
                if (!(this.second as IdentityHashMap<Any?, Any?>).containsKey(entry.key)) {
                    (this.second as IdentityHashMap<Any?, Any?>).put(entry.key as AttributeKey, entry.value)
                }
            }
            // The merged map becomes the new Attributes and second is cleared, so a later build
            // with no set in between returns the same object.
            this.first = Attributes(this.second as IdentityHashMap<AttributeKey, Any?>)
            this.second = null
        }
        return this.first as Attributes
    }

    /**
     * Marks the task cancelled, then cancels the future with false, so a task that is already
     * running is not interrupted.
     */
    fun cancelFuture() {
        (this.first as ScheduledTask).cancelled = true
        (this.second as ScheduledFuture<*>).cancel(false)
    }

    /**
     * Creates an empty file named by first in the store's directory; createNewFile returns false
     * without error if the file exists, and an IOException is logged, not thrown.
     */
    fun createMarkerFile() {
        val filename = this.first as String
        try {
            val file = File((this.second as FileStore).directory, filename)
            file.createNewFile()
        } catch (e: IOException) {
            Log.e(
                "FirebaseCrashlytics",
                "Error creating marker: $filename",
                e
            )
        }
    }

    /**
     * Returns null for any event other than the back key and for the back key's down action, true
     * when the up action reached the click listener, and false when no listener is set.
     */
    fun onKeyBack(event: KeyEvent?): Boolean? {
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK) {
            return if (event.action == KeyEvent.ACTION_UP) {
                val listener = this.second as View.OnClickListener?
                if (listener != null) {
                    // The listener gets the ViewGroup held in first as its clicked view.
                    listener.onClick(this.first as ViewGroup?)
                    true
                } else {
                    false
                }
            } else {
                null
            }
        } else {
            return null
        }
    }

    /**
     * Returns 2 whatever the options are.
     */
    override fun getEncodeStrategy(options: Options): Int {
        return 2
    }

    override fun encode(data: Any, file: File, options: Options): Boolean {
        // data must be a Resource holding a BitmapDrawable; its bitmap is wrapped with the pool
        // from first and passed to the encoder in second, whose result is returned.
        val resource = data as Resource
        val composedData = BitmapResource((resource.get() as BitmapDrawable).bitmap, this.first as BitmapPool)
        val encoder = this.second as BitmapEncoder
        return encoder.encode(composedData, file, options)
    }

    /**
     * Each log method checks this first, so message strings are built only when the Logger accepts
     * the stored level.
     */
    fun isLoggable2(): Boolean {
        return (this.first as Logger).isLoggable(this.second as Level)
    }

    fun logRstStream(direction: Int, streamId: Int, errorCode: ErrorCode) {
        if (isLoggable2()) {
            (first as Logger).log(
                second as Level,
                Frames.label(direction) + " RST_STREAM: streamId=" + streamId + " errorCode=" + errorCode
            )
        }
    }

    fun logSettings(direction: Int, settings: Settings) {
        if (isLoggable2()) {
            val sb = StringBuilder()
                .append(Frames.label(direction))
                .append(" SETTINGS: ack=false settings=")

            // 只输出已设置的项
            val settingsValues = EnumMap<SettingId, Int>(SettingId::class.java)
            // Every SettingId is checked and only ids set in settings are kept, each read from the
            // values IntArray at its id; the EnumMap prints them in enum order.
            val enumValues = SettingId.values()

            enumValues.forEach { setting ->
                if (settings.isSet(setting.id)) {
                    settingsValues[setting] = (settings.values as IntArray)[setting.id]
                }
            }

            (first as Logger).log(
                second as Level,
                sb.toString() + settingsValues.toString()
            )
        }
    }

    fun logPing(direction: Int, payload: Long) {
        if (isLoggable2()) {
            (first as Logger).log(
                second as Level,
                Frames.label(direction) + " PING: ack=false bytes=" + payload
            )
        }
    }

    fun logWindowUpdate(direction: Int, streamId: Int, windowSizeIncrement: Long) {
        if (isLoggable2()) {
            (first as Logger).log(
                second as Level,
                Frames.label(direction) + " WINDOW_UPDATE: streamId=" + streamId + " windowSizeIncrement=" + windowSizeIncrement
            )
        }
    }

    fun logGoAway(direction: Int, lastStreamId: Int, errorCode: ErrorCode, debugData: ByteString) {
        if (isLoggable2()) {
            // The debug data is copied into a new Buffer for the preview, and the preview shows at
            // most its first 64 bytes.
            val sb = StringBuilder()
                .append(Frames.label(direction))
                .append(" GO_AWAY: lastStreamId=")
                .append(lastStreamId)
                .append(" errorCode=")
                .append(errorCode)
                .append(" length=")
                .append(debugData.size)
                .append(" bytes=")
                .append(hexPreview(Buffer().write(debugData)))

            (first as Logger).log(
                second as Level,
                sb.toString()
            )
        }
    }

    /**
     * hexPreview reads through snapshot, which does not consume the buffer, so its bytes stay
     * available to the caller.
     */
    fun logData(direction: Int, streamId: Int, bufferedSource: Buffer, length: Int, endStream: Boolean) {
        if (isLoggable2()) {
            val sb = StringBuilder()
                .append(Frames.label(direction))
                .append(" DATA: streamId=")
                .append(streamId)
                .append(" endStream=")
                .append(endStream)
                .append(" length=")
                .append(length)
                .append(" bytes=")
                .append(hexPreview(bufferedSource))

            (first as Logger).log(
                second as Level,
                sb.toString()
            )
        }
    }

    /**
     * Kind 0 handles settings: null settings log a warning and finish, while other values process
     * pending work, send reports on the executor in first and complete the startup signal. Other
     * kinds submit an AdsCache holding this instance and the Boolean result to the controller's
     * worker and return that task.
     */
    override fun then(result: Any?): Task<Any?> {
        return if (kind == 0) {
            if (result == null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "Received null app settings at app startup. Cannot send cached reports",
                    null
                )
                Tasks.forResult<Any?>(null)
            } else {
                // second must be an AdsCache whose context is an instance holding the controller
                // in its own second, like the one the else branch wraps.
                val cacheTask = second as AdsCache
                val nestedTask = cacheTask.context as ComposeContext
                CrashlyticsController.processPending(nestedTask.second as CrashlyticsController)

                (nestedTask.second as CrashlyticsController).reporter.sendReports(first as ExecutorService, null)

                (nestedTask.second as CrashlyticsController).startupCompletion.trySetResult(null)

                // Both kind-0 paths end with a task already completed with null.
                Tasks.forResult<Any?>(null)
            }
        } else {
            // result must be a non-null Boolean; a null throws here.
            val isSuccess = result as Boolean
            val crashlyticsController = second as CrashlyticsController
            val onSuccessTask = crashlyticsController.worker.submit(AdsCache(0, this, isSuccess))
            onSuccessTask as Task<Any?>
        }
    }

    /**
     * Reads the StringTable in first at index directly, without walking the parent chain as
     * getQualifiedName does.
     */
    override fun getString(index: Int): String {
        return (first as StringTable).strings[index] as String
    }

    override fun resetPool() {
        // Sets limit to the full buffer size while holding the stream's lock.
        val source = first as BufferedStream
        synchronized(source) {
            source.limit = source.buffer.size
        }
    }

    /**
     * Walks the chain from flag as its starting id and returns the third Triplet value, true when
     * any entry on the chain had ordinal 2.
     */
    override fun hasFlag(flag: Int): Boolean = collectStrings(flag).third as Boolean

    override fun toString(): String {
        return when (kind) {
            // Kind 22 prints the Url held in first.
            22 -> {
                "Request{url=${first}}"
            }
            // Kind 26 uses the name of the last path segment as the key, or null when the path is
            // empty, and the value comes from value(true) on the node of the CacheNode in first.
            26 -> {
                val path = (second as Reference).path
                val key: Any? = if (path.isEmpty()) {
                    null
                } else {
                    path.last().name
                }
                val value = (first as CacheNode).node.value(true)
                "DataSnapshot { key = " + key + ", value = " + value.toString() + " }"
            }
            else -> {
                super.toString()
            }
        }
    }

}
