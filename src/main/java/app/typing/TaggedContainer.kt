/*
 * Provides one abstract base for several roles, each backed by the single value set at
 * construction and tagged by kind. The roles are a set through which visitTypes visits each
 * reflective type once, a map that caches typed preference entries, an identity set that reports
 * becoming non-empty or empty, a string list that can be flushed, and a deque capped at 20 queued
 * items. Each method casts value to the collection its role needs, so a method works only on an
 * instance built for that role. Subclasses supply the hooks these methods call back into: the
 * per-type visit methods, the entry factory, the first-item and empty callbacks, and the consumer
 * of flushed strings.
 */
package app.typing

import android.os.Bundle
import app.storage.FastKV
import app.typing.AnnotationsHolder
import app.typing.AnnotationsOwner
import app.typing.ConstantNode
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue as LiteralValue
import app.typing.CountedPool
import app.typing.Encoder
import app.typing.EventStore
import app.typing.PoolEncoder
import app.typing.TypeVisitor
import app.typing.ViewModelHolder
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import app.listener.DismissListener
import app.prefs.KvListEntry
import app.prefs.KvListItem
import app.typing.ReferenceSink
import app.typing.ClassResolver
import app.typing.ResolvedClass
import app.typing.CharUtil
import app.typing.ValueHolder
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.IdentityHashMap
import java.util.LinkedHashMap

/**
 * Shared base whose [kind] tells which of the implemented roles the wrapped [value] backs.
 */
abstract class TaggedContainer(
    val value: Any?,
    val kind: Int
) : TypeVisitor, ValueHolder, ClassResolver, AnnotationsOwner, ReferenceSink {

    /**
     * Receives a snapshot of the strings that addStringItem collected, each time flushStrings
     * runs.
     */
    abstract fun flushStringArray(strings: Array<String>)

    constructor(type: ViewModelHolder) : this(type, 9)

    /**
     * Kinds 1, 4, 5, 6 and 7 get a HashSet, a LinkedHashMap, an identity-based set, an ArrayList
     * and a Bundle; every other kind gets an ArrayDeque with initial capacity 20.
     */
    constructor(kind: Int) : this(
        value = when (kind) {
            1 -> HashSet<Any>()
            4 -> LinkedHashMap<String, Any>()
            // Identity-based, so two equal but distinct objects count as separate members in
            // updateMembership.
            5 -> Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
            6 -> ArrayList<Any>()
            7 -> Bundle()
            else -> {
                CharUtil.CHARS
                ArrayDeque<Any>(20)
            }
        },
        kind = kind
    )

    constructor(annHolder: AnnotationsHolder) : this(annHolder, 8)

    /**
     * Called only when a key has no entry yet, so once for each new entry.
     */
    abstract fun getEntryFactory(): FastKV

    abstract fun onFirstItem()

    abstract fun onEmpty()

    /**
     * Requires a CountedPool value; the event store is ignored.
     */
    override fun createEncoder(eventStore: EventStore): Encoder? {
        return PoolEncoder(value as CountedPool, 2)
    }

    /**
     * Returns `true` when there are no values or only a single constant one.
     */
    override fun isTrivial(): Boolean {
        // Example: an empty list, or one element whose isConstant() is true, gives true; two
        // elements give false even if both are constant, and a single element that is not a
        // ConstantNode makes the cast throw.
        val arguments = value as List<*>
        return arguments.isEmpty() || (arguments.size == 1 && (arguments[0] as ConstantNode).isConstant())
    }

    /**
     * Resolves nothing; every caller gets null.
     */
    override fun findClass(classId: ClassId): ResolvedClass? {
        return null
    }

    override fun visitEntry(classId: ClassId, name: Name) {

    }

    override fun onVisit(literal: LiteralValue) {

    }

    /**
     * Collects string values; anything else is ignored.
     */
    override fun addStringItem(o: Any?) {
        // null counts as a non-string, so flushStrings only ever sees real strings.
        if (o is String) {
            val list = value as MutableList<String>
            (list as ArrayList<String>).add(o)
        }
    }

    override fun getAnnotations(): AnnotationsHolder {
        return value as AnnotationsHolder
    }

    override fun getType(): ViewModelHolder {
        return value as ViewModelHolder
    }

    override fun flushStrings() {
        // The list is copied into an array and not cleared, so a repeated call passes the same
        // strings again.
        flushStringArray((value as ArrayList<String>).toTypedArray<String>())
    }

    override fun getValues(): List<*> {
        return value as List<*>
    }

    /**
     * Queues the item unless 20 items are already waiting.
     */
    fun offerLimited(item: DecoderTable) {
        val queue = value as ArrayDeque<Any?>
        // At 20 waiting items the new item is dropped and the caller gets no signal; below that,
        // offer on an ArrayDeque always succeeds.
        if (queue.size < 20) {
            queue.offer(item)
        }
    }

    /**
     * Adds or removes the item and reports when the set becomes non-empty or empty.
     */
    fun updateMembership(o: Any?, z: Boolean) {
        val v = value as MutableSet<Any?>
        // Captured before the change so that onFirstItem fires only on the step from empty; adding
        // to a non-empty set, or adding a duplicate, triggers nothing.
        val emptyBefore = v.isEmpty()
        if (z) {
            v.add(o)
            if (emptyBefore) onFirstItem()
        } else {
            // onEmpty needs both an actual removal and an empty result, so removing an absent item
            // never triggers it.
            if (v.remove(o)) {
                if (v.isEmpty()) onEmpty()
            }
        }
    }

    override fun toString(): String {
        when (kind) {
            // Example: values 1 and 2 give "values=[1, 2]", and an empty list gives an empty
            // string.
            3 -> {
                val sb = StringBuilder()
                val items = value as List<*>
                if (!items.isEmpty()) {
                    sb.append("values=")
                    sb.append(Arrays.toString(items.toTypedArray<Any?>()))
                }
                return sb.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Visits each non-null type once; a type whose visit fails is forgotten again.
     */
    fun visitTypes(vararg types: Type?) {
        for (type in types) {
            if (type == null) continue
            val typeSet = value as HashSet<Type>
            // add returns false for a type already in the set, so each type is visited at most
            // once while the set still holds it.
            if (typeSet.add(type)) {
                try {
                    when (type) {
                        is TypeVariable<*> -> {
                            this.visitTypeVariable(type)
                        }

                        is WildcardType -> {
                            this.visitWildcardType(type)
                        }

                        is ParameterizedType -> {
                            this.visitParameterizedType(type)
                        }

                        is Class<*> -> {
                            this.visitClass(type)
                        }

                        is GenericArrayType -> {
                            this.visitGenericArray(type)
                        }

                        else -> {
                            // Type implementations other than these five throw here, and the catch
                            // below forgets them like any other failure.
                            throw AssertionError("Unknown type: $type")
                        }
                    }
                } catch (th: Throwable) {
                    // Removing the type on failure lets a later visitTypes call try it again; the
                    // exception is rethrown unchanged.
                    typeSet.remove(type)
                    throw th
                }
            }
        }
    }

    abstract fun visitTypeVariable(type: TypeVariable<*>)

    abstract fun visitWildcardType(type: WildcardType)

    open fun visitParameterizedType(type: ParameterizedType?) {}

    open fun visitClass(c: Class<*>) {}

    open fun visitGenericArray(type: GenericArrayType?) {}

    /**
     * An existing entry is returned without checking clazz. Otherwise the first check that matches
     * picks the code: clazz int gives 4, Object or CharSequence fall through to the String check
     * and give 6, and a boxed Integer matches none and throws IllegalArgumentException.
     */
    fun getOrCreateEntry(clazz: Class<*>, key: String): KvListEntry {
        val stateMap = value as MutableMap<String, Any?>
        // Both entry methods share this map, so a key first created by getOrCreateStringEntry
        // makes the cast to KvListEntry throw here.
        return stateMap.getOrPut(key) {
            when {
                clazz.isAssignableFrom(Int::class.javaPrimitiveType!!) ->
                    KvListEntry(key, getEntryFactory(), 4)
                clazz.isAssignableFrom(Long::class.javaPrimitiveType!!) ->
                    KvListEntry(key, getEntryFactory(), 5)
                clazz.isAssignableFrom(Float::class.javaPrimitiveType!!) ->
                    KvListEntry(key, getEntryFactory(), 3)
                clazz.isAssignableFrom(Double::class.javaPrimitiveType!!) ->
                    KvListEntry(key, getEntryFactory(), 2)
                clazz.isAssignableFrom(Boolean::class.javaPrimitiveType!!) ->
                    KvListEntry(key, getEntryFactory(), 0)
                clazz.isAssignableFrom(String::class.java) ->
                    KvListEntry(key, getEntryFactory(), 6)
                clazz.isAssignableFrom(ByteArray::class.java) ->
                    KvListEntry(key, getEntryFactory(), 1)
                else -> throw IllegalArgumentException("Unsupported type")
            }
        } as KvListEntry
    }

    fun getOrCreateStringEntry(key: String): KvListItem {
        val stateMap = value as MutableMap<String, Any?>
        // An existing key is returned as a KvListItem whatever it holds.
        if (key in stateMap) {
            return stateMap[key] as KvListItem
        } else {
            // Among the checked types String is assignable only from String, so every new entry is
            // a KvListItem with code 5.
            val entry = when {
                String::class.java.isAssignableFrom(Int::class.javaPrimitiveType!!) -> {
                    KvListItem(key, getEntryFactory(), 3)
                }

                String::class.java.isAssignableFrom(Long::class.javaPrimitiveType!!) -> {
                    KvListItem(key, getEntryFactory(), 4)
                }

                String::class.java.isAssignableFrom(Float::class.javaPrimitiveType!!) -> {
                    KvListItem(key, getEntryFactory(), 2)
                }

                String::class.java.isAssignableFrom(Double::class.javaPrimitiveType!!) -> {
                    KvListItem(key, getEntryFactory(), 1)
                }

                String::class.java.isAssignableFrom(Boolean::class.javaPrimitiveType!!) -> {
                    KvListItem(key, getEntryFactory(), 0)
                }

                String::class.java.isAssignableFrom(String::class.java) -> {
                    KvListItem(key, getEntryFactory(), 5)
                }

                else -> {
                    throw IllegalArgumentException("Unsupported type")
                }
            }
            // Stored so that later calls with the same key return this same item.
            stateMap[key] = entry
            return entry
        }
    }
}
