/*
 * Tracks several kinds of state in one HashMap whose keys depend on the method used.
 * addCollectionPath groups parent paths by collection id, and the synchronized accumulator methods
 * keep one accumulator per access token / app id pair. apply stores node values under slash-joined
 * path strings, and updateState folds successive changes into one net change per child key.
 * getEventCount requires every value in the map to be an accumulator, so one tracker should hold
 * one kind of key.
 */
package app.dispatch

import android.content.Context
import java.util.HashMap
import java.util.HashSet
import checks.HomeScreenContent
import app.util.Assertions
import utilities.TreeVisitor
import tree.ChildKey
import tree.ValueNode
import app.actions2.ViewEvent
import core.Path
import model.ResourcePath
import fensatix.FensaTix

/**
 * Keeps state in a single map; depending on the caller its keys are collection ids,
 * access token / app id pairs, path strings or child keys.
 */
class StateTracker(val stateMap: HashMap<Any?, Any?>) : TreeVisitor {

    constructor(variant: Int) : this(HashMap<Any?, Any?>()) {
        if (variant != 1 && variant != 2 && variant != 3 && variant != 5) {
            HashMap<Any?, Any?>()
        }
    }

    /**
     * Adds a given collection path to the tracker.
     */
    fun addCollectionPath(path: ResourcePath): Boolean {
        // A collection path has an odd number of segments, e.g. "rooms" (1) or "rooms/a/msgs" (3).
        // The map key is the collection id (the last segment), the value a set of parents; returns
        // false when the parent was already recorded.
        HomeScreenContent.checkArgument(path.segments.size % 2 == 1, "Expected a collection path.")
        val id = path.segments[path.segments.size - 1]
        val parent = path.parent() as ResourcePath
        // Collections that share an id land in one set: "rooms/a/msgs" and "rooms/b/msgs" are both
        // keyed by "msgs", with parents "rooms/a" and "rooms/b".
        var collectionPaths = stateMap[id] as HashSet<Any?>?
        if (collectionPaths == null) {
            collectionPaths = HashSet()
            stateMap[id] = collectionPaths
        }
        return collectionPaths.add(parent)
    }

    @Synchronized
    fun getAccumulator(
        accessTokenAppIdPair: com.facebook.appevents.b_2
    ): com.facebook.appevents.v_2? {
        // Only looks the pair up, so it returns null when no accumulator has been created for it,
        // unlike getOrCreateAccumulator.
        return stateMap[accessTokenAppIdPair] as com.facebook.appevents.v_2?
    }

    /**
     * Hands every persisted event to the accumulator of its access token / app id pair.
     */
    @Synchronized
    fun distributeEvents(persistedEvents: com.facebook.appevents.u_2) {
        // When persistedEvents is shielded, or reading its map throws (the throw is reported),
        // entries stays null and the elvis in the loop returns without distributing anything.
        val shielded = FensaTix.isShielded(persistedEvents)
        var entries: Set<Map.Entry<*, *>>? = null
        if (!shielded) {
            try {
                entries = persistedEvents.b.entries
            } catch (t: Throwable) {
                FensaTix.reportFailure(persistedEvents, t)
            }
        }
        for (entry in entries ?: return) {
            // Each pair's events are appended to that pair's accumulator, which is created on
            // first use; a pair whose accumulator can't be created is skipped along with its
            // events.
            val accumulatePersistedEvents = this.getOrCreateAccumulator(
                entry.key as com.facebook.appevents.b_2
            )
            if (accumulatePersistedEvents != null) {
                for (appEvent in entry.value as List<*>) {
                    accumulatePersistedEvents.a(appEvent as com.facebook.appevents.e)
                }
            }
        }
    }

    @Synchronized
    fun getEventCount(): Int {
        var result = 0
        for (session in stateMap.values) {
            // Sums b() over every value; an empty map gives 0.
            result += (session as com.facebook.appevents.v_2).b()
        }
        return result
    }

    override fun apply(
        path: Path,
        node: Any?,
        accumulator: Any?
    ): Any? {
        val delta = node as ValueNode
        val v = accumulator as Void?
        val key =
            if (path.isEmpty()) {
                "/"
            } else {
                // Joins the keys of pieces from start up to end with "/", with no leading slash:
                // pieces a, b, c with start 1 and end 3 give "b/c", while an empty path maps to
                // "/".
                val sb = StringBuilder()
                var i = path.start
                while (i < path.end) {
                    if (i > path.start) {
                        sb.append("/")
                    }
                    sb.append(path.pieces[i].key)
                    i++
                }
                sb.toString()
            }
        // Stores the node's value under the path string, replacing any earlier entry for the same
        // path; the accumulator argument is not used.
        stateMap[key] = delta.toValue(true)
        return null
    }

    /**
     * Fetches an existing accumulator, or creates a new one.
     */
    @Synchronized
    fun getOrCreateAccumulator(
        accessTokenAppIdPair: com.facebook.appevents.b_2
    ): com.facebook.appevents.v_2? {
        // A new accumulator is built only when none is stored and
        // com.facebook.internal.b_2.a(context) returns non-null; otherwise null is returned and
        // the map is left unchanged.
        var accumulatePersistedEvents = stateMap[accessTokenAppIdPair] as com.facebook.appevents.v_2?
        if (accumulatePersistedEvents == null) {
            val context: Context = com.facebook.x.a()
            val publishedApp =
                com.facebook.internal.b_2.a(context)
            if (publishedApp != null) {
                accumulatePersistedEvents =
                    com.facebook.appevents.v_2(
                        publishedApp,
                        com.facebook.appevents.j_2.a(context)
                    )
            }
        }
        if (accumulatePersistedEvents == null) {
            return null
        }
        stateMap[accessTokenAppIdPair] = accumulatePersistedEvents
        return accumulatePersistedEvents
    }

    @Synchronized
    fun getStateKeys(): Set<*> {
        return stateMap.keys
    }

    /**
     * Records a child change, merging it with any change already recorded for the same child.
     */
    fun updateState(change: ViewEvent) {
        val changeType = change.eventType
        Assertions.assertTrue(
            "Only child changes supported for tracking",
            changeType == 2 || changeType == 4 || changeType == 1
        )
        val childKey = change.childKey
        Assertions.assertCondition(!childKey.equals(ChildKey.SPECIAL))
        // A type 1 followed by a type 2 becomes one type 4 whose old node is the first change's
        // node; a type 2 followed by a type 1 cancels out and the entry is dropped.
        if (stateMap.containsKey(childKey)) {
            val current = stateMap[childKey] as ViewEvent
            val currentType = current.eventType
            val changeNode = change.node
            if (changeType == 2 && currentType == 1) {
                stateMap[childKey] = ViewEvent(4, changeNode, childKey, current.node)
            } else if (changeType == 1 && currentType == 2) {
                stateMap.remove(childKey)
            } else {
                // Type 4 then 1 becomes type 1 carrying the node from before the 4; type 2 then 4
                // stays type 2 with the newest node; 4 then 4 keeps the oldest old node with the
                // newest node; any other pair, such as two type 2 changes for one child, throws.
                val prevChildOld = current.oldNode
                if (changeType == 1 && currentType == 4) {
                    stateMap[childKey] = ViewEvent(1, prevChildOld, childKey, null)
                } else if (changeType == 4 && currentType == 2) {
                    stateMap[childKey] = ViewEvent(2, changeNode, childKey, null)
                } else if (changeType == 4 && currentType == 4) {
                    stateMap[childKey] = ViewEvent(4, changeNode, childKey, prevChildOld)
                } else {
                    throw IllegalStateException("Illegal combination of changes: " + change + " occurred after " + current)
                }
            }
        } else {
            stateMap[childKey] = change
        }
    }

}
