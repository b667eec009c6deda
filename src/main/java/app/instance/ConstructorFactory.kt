/*
 * Serves several unrelated roles in one class: type equivalence checks, request tracking, picking
 * an InstanceCreator for a reflected type, and connection lifecycle callbacks. Which role applies
 * depends on the constructor that built the object, and kind records it. The untyped slots primary
 * and secondary, together with paused, hold each role's state. Methods cast these slots to the
 * types their own constructor stored, so calling a method meant for another role fails with
 * ClassCastException. In the connection role, shutdownWithStatus must run before onTerminated,
 * because it sets the paused flag that onTerminated checks.
 */
package app.instance

import app.gatekeeper.AppEventBridge
import app.query.Status
import app.types.ReaderFooter
import checks.StateChecks
import com.google.gson.reflect.TypeToken
import descriptors.ClassElement
import descriptors.TypeEquivalence
import filter.Filter
import items.ItemList
import items.ItemMap
import model.Item
import reflect.AccessHelper
import request.PendingRequest
import request.Request
import resolve.EquivalenceChecker
import resolve.EquivalenceContext
import terminal.TerminalKey
import transport.ConnectionHandler
import transport.ManagedClientCallbacks
import transport.ShutdownTask
import transport.StreamState
import transport.TerminateTask
import transport.TerminatedRunnable
import typecheck.EquivalenceFunction
import ui.toast.ToastStyle
import util.SnapshotUtil
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import java.util.concurrent.ScheduledFuture

class ConstructorFactory : ManagedClientCallbacks, EquivalenceFunction {
    /**
     * The casts run before the equality shortcut, so this throws on an object not built by the
     * TypeEquivalence constructor, even when the elements are equal. Unequal elements match only
     * if both classifiers are ClassElement. In that case the check is delegated together with
     * paused and a context built from both slots. Any other classifier on either side gives false.
     */
    override fun isEquivalent(element1: ReaderFooter, element2: ReaderFooter): Boolean {
        val impl1 = this.primary as TypeEquivalence
        val impl2 = this.secondary as TypeEquivalence

        if (element1 == element2) {
            return true
        }

        val type1 = element1.classifier()
        val type2 = element2.classifier()

        if (type1 is ClassElement && type2 is ClassElement) {
            val ctx = EquivalenceContext(impl1, impl2)
            return EquivalenceChecker.checkEquivalent(type1, type2, this.paused, ctx)
        }

        return false
    }

    companion object {
        /**
         * Collects every map value that filter accepts into a list ordered by filter's comparator.
         * insert's result is assigned back to result on each match. An empty map, or one with no
         * matches, yields the empty list. Each value is cast to Item, so any other value type
         * throws.
         */
        fun filterItems(filter: Filter, source: ItemMap): ItemList {
            var result = ItemList(
                Collections.emptyList<Item>(),
                filter.comparator()
            )
            val iter = source.iterator()
            while (iter.hasNext()) {
                val item = iter.next().value as Item
                if (filter.matches(item)) {
                    result = result.insert(item)
                }
            }
            return result
        }

        /**
         * Interfaces are tested first because their modifiers also carry the abstract flag. For
         * example, List gives the interface message, AbstractList gives the abstract-class
         * message, and a concrete class gives null.
         */
        fun describeUninstantiable(type: Class<*>): String? {
            val mod = type.modifiers
            when {
                Modifier.isInterface(mod) ->
                    return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + type.name
                Modifier.isAbstract(mod) ->
                    return "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: " + type.name
            }
            return null
        }

    }


    /**
     * Equivalence role, kind 5: isKotlinClass is stored in paused and later handed to
     * EquivalenceChecker.
     */
    constructor(dispatcher: TypeEquivalence, emitter: TypeEquivalence, isKotlinClass: Boolean) {
        this.kind = 5
        this.paused = isKotlinClass
        this.primary = dispatcher
        this.secondary = emitter
    }

    /**
     * Holds the role's main object, depending on the constructor: the weak request set, the
     * creator map, the StreamState, the transport, or a TypeEquivalence. It stays null for kind 4.
     */
    var primary: Any? = null
    /**
     * Holds the pending list, the interceptor list, the ConnectionHandler or a TypeEquivalence,
     * depending on the constructor; setFuture can replace it with a ScheduledFuture.
     */
    var secondary: Any? = null
    val kind: Int
    /**
     * Per role this carries the Kotlin-class flag, the delegating flag, the request-tracking
     * paused state, or the connection's shutdown state.
     */
    var paused: Boolean = false

    /**
     * Kind 4 leaves both slots null. Any other kind becomes a request tracker: its set is backed
     * by a WeakHashMap, so an entry vanishes once nothing else references the request, while the
     * list holds its requests strongly.
     */
    constructor(factoryKind: Int) {
        this.kind = factoryKind
        when (factoryKind) {
            4 -> {
            }

            else -> {
                this.primary = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
                this.secondary = ArrayList<Any?>()
            }
        }
    }

    /**
     * Creator role, kind 0: container is consulted by createConstructor, interceptors go to
     * EncoderHelper.checkFilters, and isDelegating chooses the last fallback.
     */
    constructor(
        container: HashMap<*, *>,
        isDelegating: Boolean,
        interceptors: ArrayList<*>,
    ) {
        this.kind = 0
        this.primary = container
        this.paused = isDelegating
        this.secondary = interceptors
    }

    /**
     * Connection role, kind 1: paused starts false and is set only by shutdownWithStatus.
     */
    constructor(handler: ConnectionHandler, state: StreamState) {
        kind = 1
        this.secondary = handler
        this.paused = false
        this.primary = state
    }

    constructor(transport: Any?) {
        kind = 2
        this.primary = transport
    }

    fun removeRequest(request: Request?): Boolean {
        // A null request counts as removed without touching either collection.
        if (request == null) return true
        val allSet = this.primary as MutableSet<Request>
        val normalList = this.secondary as ArrayList<Request>
        var removed = allSet.remove(request)
        // The list removal sits to the left of || so it runs even when the set removal already
        // succeeded. With the operands swapped, a request held in both collections would stay in
        // the list.
        removed = normalList.remove(request) || removed
        // A request found in neither collection is not cleared, and the method returns false.
        if (removed) {
            val call = request as PendingRequest
            call.clear()
        }
        return removed
    }

    /**
     * Tries each step in order. First it rejects types that have a map entry, then tries the
     * EnumSet and EnumMap creators, then a concrete class's no-args constructor. After that come
     * the collection and map defaults, an error for interfaces and abstract classes, and finally
     * the paused fallback or the Unsafe error. Apart from the map check, errors come back as
     * TerminalKey creators rather than being thrown.
     */
    fun createConstructor(type: TypeToken<*>): InstanceCreator<*> {

        val actualType = type.type
        val cls = type.rawType

        val factions = this.primary as HashMap<Any?, Any>
        // An entry for either the full generic type or its raw class makes this method throw
        // ClassCastException.
        if (factions[actualType] != null) throw ClassCastException()

        if (factions[cls] != null) throw ClassCastException()

        var constructor: InstanceCreator<*>? =
            if (EnumSet::class.java.isAssignableFrom(cls)) {
                EnumCreator(0, actualType)
            } else if (cls == EnumMap::class.java) {
                EnumCreator(1, actualType)
            } else {
                null
            }

        if (constructor != null) return constructor

        EncoderHelper.checkFilters(this.secondary as ArrayList<*>)

        // Interfaces also carry the abstract modifier, so only concrete classes reach the no-args
        // lookup. A class without one falls through to the collection checks.
        if (!Modifier.isAbstract(cls.modifiers)) {
            var defaultConstructor: Constructor<*>? = null
            try {
                defaultConstructor = cls.getDeclaredConstructor()
            } catch (ignored: NoSuchMethodException) {
            }
            if (defaultConstructor != null) {
                val accessSupport = AccessHelper.support
                // A failure to make the constructor accessible becomes a TerminalKey carrying this
                // message instead of propagating.
                val failure: String? = try {
                    defaultConstructor.isAccessible = true
                    null
                } catch (e: Exception) {
                    "Failed making constructor '${
                        AccessHelper.describe(
                            defaultConstructor
                        )
                    }' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: ${e.message}"
                }
                if (failure == null) {
                    return AppEventBridge(defaultConstructor, 24)
                } else {
                    return TerminalKey(failure, 3, false)
                }
            }
        }

        // Reached by interfaces, abstract classes and classes lacking a no-args constructor.
        // Narrower types are tested first: a SortedSet is also a Set, so swapping those branches
        // would give every sorted set the plain Set creator.
        if (Collection::class.java.isAssignableFrom(cls)) {
            constructor = if (SortedSet::class.java.isAssignableFrom(cls))
                ToastStyle(12)
            else if (Set::class.java.isAssignableFrom(cls))
                config.AppsFlyerConfig(12)
            else if (Queue::class.java.isAssignableFrom(cls))
                linked.LinkedCreator(12)
            else
                defaults.DefaultCreator(12)
        } else if (Map::class.java.isAssignableFrom(cls)) {
            if (ConcurrentNavigableMap::class.java.isAssignableFrom(cls)) {
                constructor = ToastStyle(13)
            } else if (ConcurrentMap::class.java.isAssignableFrom(cls)) {
                constructor = config.AppsFlyerConfig(13)
            } else if (SortedMap::class.java.isAssignableFrom(cls)) {
                constructor = linked.LinkedCreator(13)
            } else if (actualType is ParameterizedType
                && !String::class.java.isAssignableFrom(
                    TypeToken.get(
                        actualType.actualTypeArguments[0]
                    ).rawType
                )
            ) {
                // Only a parameterized map whose key type is not String lands here. For example,
                // Map<Int, String> picks this, while Map<String, Int> and a raw Map both fall to
                // the last branch.
                constructor = defaults.DefaultCreator(13)
            } else {
                constructor = ToastStyle(14)
            }
        }
        // A type that is neither a collection nor a map still has a null constructor at this
        // point.
        if (constructor != null) return constructor

        val exceptionMessage = describeUninstantiable(cls)
        if (exceptionMessage != null) {
            return TerminalKey(exceptionMessage, 2, false)
        }

        // When paused is true the class itself is wrapped as the last fallback; otherwise the
        // Unsafe error is returned.
        if (this.paused) {
            return AppEventBridge(cls, 23)
        }

        val errorMessage =
            "Unable to create instance of $cls; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem."
        return TerminalKey(errorMessage, 1, false)


    }

    /**
     * Kind 0 prints the creator map, kind 3 prints the request count and paused flag, and every
     * other kind prints the default object text.
     */
    override fun toString(): String {
        return when (kind) {
            0 -> {
                this.primary.toString()
            }

            3 -> {
                super.toString() + "{numRequests=" + (this.primary as Set<*>).size + ", isPaused=" + this.paused + "}"
            }

            else -> {
                super.toString()
            }
        }
    }

    fun cancelPending() {
        // Iterates over a snapshot so the weak set can change while the loop runs.
        val calls =
            SnapshotUtil.snapshot(this.primary as MutableSet<Request>) as ArrayList<Request>
        for (call in calls) {
            call as PendingRequest
            if (call.isComplete()) continue
            // status 6 marks a request that needs no clearing
            val flag = synchronized(call.requestLock) {
                call.status == 6
            }
            if (flag) continue
            call.clear()
            // When paused, the cleared request is kept in the list held by secondary; otherwise it
            // is released at once.
            if (this.paused) {
                (this.secondary as ArrayList<PendingRequest>).add(call)
            } else {
                call.release()
            }
        }

    }

    fun setFuture(future: ScheduledFuture<*>) {
        // Locks on primary, so a null primary makes the !! throw. The future is stored only while
        // paused is false.
        synchronized(this.primary!!) {
            if (!this.paused) {
                this.secondary = future
            }
        }
    }

    fun scheduleTeardown(terminate: Boolean) {
        val state = this.primary as StreamState
        val handler = this.secondary as ConnectionHandler
        val terminateTask = TerminateTask(handler, state, terminate)
        // The teardown is handed to the handler's executor instead of running here.
        handler.executor.execute(terminateTask)
    }

    fun shutdownWithStatus(status: Status) {
        val connectionHandler = this.secondary as ConnectionHandler
        connectionHandler.logger.log(
            "{0} SHUTDOWN with {1}",
            2,
            (this.primary as StreamState).logId(),
            ConnectionHandler.describeStatus(status)
        )
        // Must be set before onTerminated runs, or its state check fails.
        this.paused = true
        val terminatedTask = ShutdownTask(
            15, this, status
        )
        connectionHandler.executor.execute(terminatedTask)
    }

    fun onTerminated() {
        StateChecks.checkState("transportShutdown() must be called before transportTerminated().", paused)
        val handler = secondary as ConnectionHandler
        val logger = handler.logger
        val state = primary as StreamState
        logger.log("{0} Terminated", 2, state.logId())
        // Drops this connection from the handler's registry, keyed by the id inside its log id.
        handler.registry.entries.remove(state.logId().id)
        val terminatedTask = TerminateTask(handler, state, false)
        val executor = handler.executor
        // Both tasks go to the same executor, with the teardown submitted before the terminated
        // callback.
        executor.execute(terminatedTask)

        val onTerminated = TerminatedRunnable(this, 1)
        executor.execute(onTerminated)

    }


}
