/*
 * Holds four untyped slots whose meaning depends on the constructor, which gives three unrelated
 * roles. Built from keys and values, it makes a tree map: buildFrom sorts the keys and chains
 * pennants through head and tail, where each pennant is one node with a perfect subtree from
 * buildBalancedTree. Built from QueryParams, it is a NodeFilter that keeps children between the
 * posts in head and tail and passes the result to an inner IndexedFilter. Built from a storage
 * manager, head and tail hold memoized loaders, and getClass reads through tail.
 */
package collection

import app.dispatch.StateTracker

import core.Path

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses.ClassRequest
import descriptors.DescriptorLoader
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

import filter.ChildSource
import filter.NodeFilter

import indexing.IndexedFilter

import java.util.Collections

import kotlin.reflect.jvm.internal.impl.name.ClassId

import query.QueryParams

import snapshot.ChildKey
import snapshot.EmptyNode
import snapshot.Index
import snapshot.IndexedNode
import snapshot.NamedNode
import snapshot.Node

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNotNull
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

/**
 * Shared holder used in several roles: a builder of balanced trees from sorted keys,
 * a range filter over indexed nodes, and a memoized lookup of class descriptors.
 */
class BalancedTreeBuilder : NodeFilter {
    /**
     * The tree role uses the key list, the value map, the root and the last pennant. The filter
     * role uses the inner filter, the Index, the start post and the end post. The descriptor role
     * uses the storage manager, the module and two memoized functions.
     */
    val source: Any?
    val lookup: Any?
    var head: Any?
    var tail: Any?

    constructor(source: Any?, lookup: Any?, head: Any?, tail: Any?) {
        this.source = source
        this.lookup = lookup
        this.head = head
        this.tail = tail
    }

    companion object {
        /** Sorts [keys] and builds a balanced tree map of them and their [values]. */
        @JvmStatic
        fun buildFrom(keys: MutableList<Any?>, values: Map<Any?, Any?>, comparator: Comparator<Any?>): TreeSortedMap {
            val builder = BalancedTreeBuilder(keys, values)
            // Sorts the caller's list in place, so the caller sees the new order.
            Collections.sort(keys, comparator)
            val digits = BinaryDigits(keys.size)
            var index = digits.length - 1
            var size = keys.size
            // Bit positions run from high to low, and each step uses chunk = 2^index keys from the
            // end of the list, or two chunks when the bit is set. size becomes the start index of
            // each pennant, so pennants run from the highest keys to the lowest.
            while (index >= 0) {
                val isZero = (digits.bits and (1 shl index).toLong()) == 0L
                val chunk = Math.pow(2.0, index.toDouble()).toInt()
                index--
                size -= chunk
                if (isZero) {
                    builder.buildPennant(2, chunk, size)
                    continue
                }
                builder.buildPennant(2, chunk, size)
                size -= chunk
                builder.buildPennant(1, chunk, size)
            }
            // head is the first pennant built, and it stays null if none was built, which gives an
            // empty map.
            val root = builder.head as ValueNode?
            return TreeSortedMap(root ?: EmptyTreeNode.INSTANCE, comparator)
        }
    }

    override fun getIndexedFilter(): IndexedFilter {
        return source as IndexedFilter
    }

    override fun filtersNodes(): Boolean {
        return true
    }

    override fun updateFullNode(oldSnap: IndexedNode, newSnap: IndexedNode, tracker: StateTracker?): IndexedNode {
        var filtered: IndexedNode
        // A leaf has no children to range over, so it becomes an empty node under the filter's
        // index.
        if (newSnap.node.isLeafNode()) {
            filtered = IndexedNode(EmptyNode.INSTANCE, lookup as Index)
        } else {
            filtered = IndexedNode(newSnap.node.updatePriority(EmptyNode.INSTANCE), newSnap.index, newSnap.indexed)
            // Drop every child that lies outside the range
            for (child in newSnap) {
                if (!matches(child)) {
                    filtered = filtered.updateChild(child.name, EmptyNode.INSTANCE)
                }
            }
        }
        (source as IndexedFilter).updateFullNode(oldSnap, filtered, tracker)
        return filtered
    }

    override fun updatePriority(oldSnap: IndexedNode, newPriority: Node): IndexedNode {
        // Priority updates are ignored, and the snapshot comes back unchanged.
        return oldSnap
    }

    override fun updateChild(
        snap: IndexedNode,
        key: ChildKey,
        newChild: Node,
        affectedPath: Path,
        childSource: ChildSource,
        tracker: StateTracker?
    ): IndexedNode {
        // Children outside the range reach the inner filter as empty nodes.
        val child: Node = if (!matches(NamedNode(key, newChild))) EmptyNode.INSTANCE else newChild
        return (source as IndexedFilter).updateChild(snap, key, child, affectedPath, childSource, tracker)
    }

    fun buildBalancedTree(start: Int, length: Int): TreeNode {
        // Expects a length of the form 2^k − 1, as buildPennant passes. For 7 keys from 0, middle
        // is 3, left covers 0–2 and right covers 4–6.
        if (length == 0) {
            return EmptyTreeNode.INSTANCE
        }
        val values = lookup as Map<*, *>
        val keys = source as List<*>
        if (length == 1) {
            val key = keys[start]
            return EntryNode(key, values[key], null, null)
        }
        val half = length / 2
        val middle = start + half
        val left = buildBalancedTree(start, half)
        val right = buildBalancedTree(middle + 1, half)
        val key = keys[middle]
        return EntryNode(key, values[key], left, right)
    }

    override fun getIndex(): Index {
        return lookup as Index
    }

    /** Appends a chain of [length] nodes starting at [start]; [color] 1 makes a red node, else a black one. */
    fun buildPennant(color: Int, length: Int, start: Int) {
        // For chunk 4 at start 8, this gives key 8 with a perfect right subtree of keys 9–11.
        val right = buildBalancedTree(start + 1, length - 1)
        val key = (source as List<*>)[start]
        val values = lookup as Map<*, *>
        val node: ValueNode
        if (color == 1) {
            node = RedEntryNode(key, values[key], null, right)
        } else {
            node = EntryNode(key, values[key], null, right)
        }
        // Each later pennant becomes the left child of the previous tail, so lower keys extend
        // down the left spine.
        if (head == null) {
            head = node
            tail = node
        } else {
            (tail as ValueNode).setLeft(node)
            tail = node
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getClass(classId: ClassId, typeParametersCount: List<Int>): ClassDescriptor {
        val request = ClassRequest(classId, typeParametersCount)
        // An equal ClassRequest is served from the memo instead of being loaded again.
        return (tail as MemoizedFunctionToNotNull<ClassRequest, ClassDescriptor>).invoke(request)
    }

    /** Whether [node] lies between the start and end posts of the range. */
    fun matches(node: NamedNode): Boolean {
        val comparator: Comparator<NamedNode> = lookup as Index
        // Both bounds are inclusive, so a node equal to either post under the Index passes.
        return comparator.compare(head as NamedNode, node) <= 0 && comparator.compare(node, tail as NamedNode) <= 0
    }

    constructor(storageManager: StorageManager, module: ModuleDescriptor) {
        source = storageManager
        lookup = module
        val loader = DescriptorLoader(this, 1)
        val storage = storageManager as LockBasedStorageManager
        // Both loaders receive this builder, but getClass reads only tail.
        head = storage.createMemoizedFunction(loader)
        tail = storage.createMemoizedFunction(DescriptorLoader(this, 0))
    }

    constructor(params: QueryParams) {
        val index: Index = params.index
        source = IndexedFilter(index)
        lookup = index
        val start: NamedNode
        if (params.hasStart()) {
            if (!params.hasStart()) {
                throw IllegalArgumentException("Cannot get index start name if start has not been set")
            }
            var startName: ChildKey? = params.startName
            if (startName == null) {
                // With no start set at all, the lower post is NamedNode.MIN instead.
                startName = ChildKey.MIN
            }
            val startIndex: Index = params.index
            if (!params.hasStart()) {
                throw IllegalArgumentException("Cannot get index start value if start has not been set")
            }
            start = startIndex.makePost(startName, params.startValue)
        } else {
            start = NamedNode.MIN
        }
        head = start
        val endValue: Node? = params.endValue
        val end: NamedNode
        // A missing end name defaults to ChildKey.MAX, and no end value falls back to the index's
        // maxPost.
        if (endValue != null) {
            if (endValue == null) {
                throw IllegalArgumentException("Cannot get index end name if start has not been set")
            }
            var endName: ChildKey? = params.endName
            if (endName == null) {
                endName = ChildKey.MAX
            }
            val endIndex: Index = params.index
            if (endValue == null) {
                throw IllegalArgumentException("Cannot get index end value if start has not been set")
            }
            end = endIndex.makePost(endName, endValue)
        } else {
            end = params.index.maxPost()
        }
        tail = end
    }

    constructor(keys: List<*>, values: Map<*, *>) {
        source = keys
        lookup = values
        head = null
        tail = null
    }
}
