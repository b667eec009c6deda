/*
 * SheetSettler serves two unrelated roles and shares its fields between them. As a child filter,
 * delegate is a BalancedTreeBuilder that supplies the range bounds and the inner filter, and
 * holder is the NodeFilter ordering children. limit is the most children kept, and scheduled picks
 * which end is kept. adjustRange handles one child change and trimRange filters a whole node; both
 * pass work on to the inner filter. As a sheet scheduler, holder is the behavior, delegate is the
 * runnable posted by scheduleSettle, limit holds the requested state and scheduled stops double
 * posting.
 */
package app.sheet;

import app.actions2.DefaultDragHandler;
import app.actions2.ViewEvent;
import app.dispatch.StateTracker;
import app.dispatch.SwitchRunnable;
import app.filter.ChildFilter;
import app.filter.ChildSource;
import app.indexed.BasicFilter;
import app.label.Label;
import app.node.BranchNode;
import app.node.CacheNode;
import app.node.ChildKey;
import app.node.EmptyNode;
import app.node.EmptyNodeMarker;
import app.node.NamedNode;
import app.node.Node;
import app.node.NodeFilter;
import app.node.WrappingIterator;
import app.runner.DispatchRunnable;
import collection.BalancedTreeBuilder;
import app.util.Assertions;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.gms.common.internal.Objects;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.Iterator;

// Acts as a limiting child filter (kind 2) or as the settle scheduler of a side sheet (kind 0) or bottom sheet (kind 1).
public final class SheetSettler implements ChildFilter {
    public final int kind;
    /**
     * Filter role: true keeps the highest-ordered children and drops from the low end. Sheet role:
     * set once the runnable is posted.
     */
    public boolean scheduled;
    public final Object delegate;
    /**
     * Either the sheet behavior or the NodeFilter that orders children, depending on kind.
     */
    public final Object holder;
    /**
     * Filter role: maximum number of children kept. Sheet role: the state from the latest
     * scheduleSettle call.
     */
    public int limit;

    public SheetSettler(DefaultDragHandler dragHandler) {
        this.kind = 2;
        this.delegate = new BalancedTreeBuilder(dragHandler);
        this.holder = dragHandler.index;
        // Construction from query parameters always fails at this point.
        throw new IllegalArgumentException("Cannot get limit if limit has not been set");
    }

    public SheetSettler(SideSheetBehavior sideSheetBehavior) {
        this.kind = 0;
        this.holder = sideSheetBehavior;
        // The runnable that scheduleSettle posts on the side sheet's view.
        this.delegate = new DispatchRunnable(this, 1);
    }

    public SheetSettler(BottomSheetBehavior bottomSheetBehavior) {
        this.kind = 1;
        this.holder = bottomSheetBehavior;
        this.delegate = new SwitchRunnable(this, 26);
    }

    @Override
    public BasicFilter getDelegate() {
        return (BasicFilter) ((BalancedTreeBuilder) this.delegate).source;
    }

    @Override
    public CacheNode passThrough(CacheNode cacheNode, Node node) {
        return cacheNode;
    }

    /**
     * Applies one child change while keeping at most limit children inside the builder's range.
     * Below the limit, the inner filter handles the change. At the limit, a changed child stays,
     * gives way to the next candidate from childSource, or pushes out the boundary child. Each
     * change is reported to stateTracker when one is given.
     */
    @Override
    public CacheNode adjustRange(CacheNode cacheNode, ChildKey childKey, Node node, Label label, ChildSource childSource, StateTracker stateTracker) {
        CacheNode result = cacheNode;
        Node newChild = node;
        BalancedTreeBuilder range = (BalancedTreeBuilder) this.delegate;
        // A child outside the builder's range is treated as removed.
        if (!range.containsRange(new NamedNode(childKey, node))) {
            newChild = EmptyNode.EMPTY;
        }
        // Nothing to do when the stored child already equals the new, possibly emptied, value.
        if (cacheNode.node.getChild(childKey).equals(newChild)) {
            return cacheNode;
        }
        Node oldNode = cacheNode.node;
        int curSize = oldNode.getChildCount();
        int max = this.limit;
        // Below the limit there is room, so no eviction is needed.
        if (curSize < max) {
            return this.getDelegate().adjustRange(cacheNode, childKey, newChild, label, childSource, stateTracker);
        }
        // From here the node must hold exactly limit children.
        Assertions.check(oldNode.getChildCount() == max);
        NamedNode newNamed = new NamedNode(childKey, newChild);
        boolean reverse = this.scheduled;
        // The child at the edge of the window that is dropped first.
        NamedNode boundary;
        // The boundary is the smallest child in reverse mode and the largest otherwise, i.e. the
        // one dropped first.
        if (reverse) {
            if (oldNode instanceof BranchNode) {
                cacheNode.ensureIndexed();
                // With the fallback index, the branch's key-ordered children give the extreme;
                // otherwise the indexed map's extreme is used.
                if (Objects.equal(cacheNode.indexed, CacheNode.FALLBACK)) {
                    ChildKey firstKey = (ChildKey) ((BranchNode) oldNode).children.getMinKey();
                    boundary = new NamedNode(firstKey, oldNode.getChild(firstKey));
                } else {
                    boundary = (NamedNode) cacheNode.indexed.map.getMinKey();
                }
            } else {
                // A non-branch node yields no boundary.
                boundary = null;
            }
        } else if (oldNode instanceof BranchNode) {
            cacheNode.ensureIndexed();
            if (Objects.equal(cacheNode.indexed, CacheNode.FALLBACK)) {
                ChildKey lastKey = (ChildKey) ((BranchNode) oldNode).children.getMaxKey();
                boundary = new NamedNode(lastKey, oldNode.getChild(lastKey));
            } else {
                boundary = (NamedNode) cacheNode.indexed.map.getMaxKey();
            }
        } else {
            boundary = null;
        }
        boolean inRange = range.containsRange(newNamed);
        boolean contains = oldNode.hasChild(childKey);
        EmptyNodeMarker emptyNodeMarker = EmptyNodeMarker.INSTANCE;
        NodeFilter nodeFilter = (NodeFilter) this.holder;
        if (contains) {
            Node oldChild = oldNode.getChild(childKey);
            NamedNode next;
            // Walks past the boundary to the first child not already present, skipping the changed
            // key; this candidate would fill the gap if the changed child leaves.
            for (next = childSource.nextChild(nodeFilter, boundary, reverse); next != null; next = childSource.nextChild(nodeFilter, next, reverse)) {
                ChildKey nextKey = next.key;
                if (!nextKey.equals(childKey) && !oldNode.hasChild(nextKey)) {
                    break;
                }
            }
            // With no candidate, compare is 1 so the child can stay. Otherwise the child must not
            // sort past the candidate in the kept direction. Forward example: kept a and b,
            // candidate c; b updates and still sorts before c, so it stays.
            int compare = next == null ? 1 : reverse ? nodeFilter.compare(newNamed, next) : nodeFilter.compare(next, newNamed);
            if (inRange && !newChild.isEmpty() && compare >= 0) {
                // Reported with both the new and the old child.
                if (stateTracker != null) {
                    stateTracker.track(new ViewEvent(4, new CacheNode(newChild, emptyNodeMarker), childKey, new CacheNode(oldChild, emptyNodeMarker)));
                }
                return cacheNode.updateChild(childKey, newChild);
            }
            // The child leaves and the candidate, if in range, takes its place, so the count stays
            // at limit.
            if (stateTracker != null) {
                stateTracker.track(new ViewEvent(1, new CacheNode(oldChild, emptyNodeMarker), childKey, null));
            }
            result = cacheNode.updateChild(childKey, EmptyNode.EMPTY);
            if (next != null && range.containsRange(next)) {
                Node nextNode = next.node;
                ChildKey nextKey = next.key;
                if (stateTracker != null) {
                    stateTracker.track(new ViewEvent(2, new CacheNode(nextNode, emptyNodeMarker), nextKey, null));
                }
                result = result.updateChild(nextKey, nextNode);
            }
            return result;
        }
        // A new key enters only if it is non-empty, in range and no later than the boundary.
        // Forward example with limit 2: kept a and c, new b; c sorts after b, so b is added and c
        // is dropped.
        if (!newChild.isEmpty() && inRange && (reverse ? nodeFilter.compare(newNamed, boundary) : nodeFilter.compare(boundary, newNamed)) >= 0) {
            if (stateTracker != null) {
                ChildKey boundaryKey = boundary.key;
                stateTracker.track(new ViewEvent(1, new CacheNode(boundary.node, emptyNodeMarker), boundaryKey, null));
                stateTracker.track(new ViewEvent(2, new CacheNode(newChild, emptyNodeMarker), childKey, null));
            }
            result = cacheNode.updateChild(childKey, newChild).updateChild(boundary.key, EmptyNode.EMPTY);
        }
        // Otherwise the new key is ignored and the node is returned unchanged.
        return result;
    }

    /**
     * Builds the filtered view of a whole new node. Children are walked in the kept direction, and
     * any child before the start bound, past the end bound or beyond the first limit is set to
     * EMPTY. The snapshot is passed to the inner filter and returned.
     */
    @Override
    public CacheNode trimRange(CacheNode cacheNode, CacheNode cacheNode2, StateTracker stateTracker) {
        CacheNode snapshot;
        // A leaf or empty node becomes an empty snapshot ordered by this filter.
        if (!cacheNode2.node.isLeafNode() && !cacheNode2.node.isEmpty()) {
            // The snapshot starts as the new node with its priority cleared.
            CacheNode snapshot2 = new CacheNode(cacheNode2.node.withPriority(EmptyNode.EMPTY), cacheNode2.index, cacheNode2.indexed);
            Iterator<NamedNode> it;
            NamedNode current;
            NamedNode end;
            int cmp;
            // In reverse mode iteration starts from the tail bound, and cmp = -1 flips every
            // comparison so the same loop keeps the last children.
            if (this.scheduled) {
                cacheNode2.ensureIndexed();
                if (Objects.equal(cacheNode2.indexed, CacheNode.FALLBACK)) {
                    it = cacheNode2.node.reverseIterator();
                } else {
                    it = new WrappingIterator(cacheNode2.indexed.map.reverseIterator(), 2);
                }
                current = (NamedNode) ((BalancedTreeBuilder) this.delegate).tail;
                end = (NamedNode) ((BalancedTreeBuilder) this.delegate).head;
                cmp = -1;
            } else {
                it = cacheNode2.iterator();
                current = (NamedNode) ((BalancedTreeBuilder) this.delegate).head;
                end = (NamedNode) ((BalancedTreeBuilder) this.delegate).tail;
                cmp = 1;
            }
            int count = 0;
            boolean inRange = false;
            while (it.hasNext()) {
                NamedNode next = it.next();
                // inRange latches at the first child at or past the start bound and never resets.
                if (!inRange && ((NodeFilter) this.holder).compare(current, next) * cmp <= 0) {
                    inRange = true;
                }
                // Forward example with limit 2 and children a, b, c, d all within bounds: a and b
                // are counted, c and d are emptied.
                if (!inRange || count >= this.limit || ((NodeFilter) this.holder).compare(next, end) * cmp > 0) {
                    snapshot2 = snapshot2.updateChild(next.key, EmptyNode.EMPTY);
                } else {
                    count++;
                }
            }
            snapshot = snapshot2;
        } else {
            snapshot = new CacheNode(EmptyNode.EMPTY, (NodeFilter) this.holder);
        }
        this.getDelegate().trimRange(cacheNode, snapshot, stateTracker);
        return snapshot;
    }

    @Override
    public boolean isUnlimited() {
        return true;
    }

    @Override
    public NodeFilter getIndex() {
        return (NodeFilter) this.holder;
    }

    /**
     * Stores the requested state in limit and posts the runnable on the sheet's view for the next
     * animation frame. While scheduled is set, later calls only overwrite limit. Nothing happens
     * if the view reference is missing or cleared.
     */
    public void scheduleSettle(int state) {
        switch (this.kind) {
            case 0:
                if (((SideSheetBehavior) this.holder).p != null && ((SideSheetBehavior) this.holder).p.get() != null) {
                    limit = state;
                    if (scheduled) {
                        return;
                    }
                    View view = (View) ((SideSheetBehavior) this.holder).p.get();
                    ViewCompat.postOnAnimation(view, (DispatchRunnable) this.delegate);
                    this.scheduled = true;
                    return;
                }
                return;
            // Any kind other than 0 is handled as a bottom sheet.
            default:
                if (((BottomSheetBehavior) this.holder).U != null && ((BottomSheetBehavior) this.holder).U.get() != null) {
                    limit = state;
                    if (scheduled) {
                        return;
                    }
                    View view = (View) ((BottomSheetBehavior) this.holder).U.get();
                    ViewCompat.postOnAnimation(view, (SwitchRunnable) this.delegate);
                    this.scheduled = true;
                    return;
                }
                return;
        }
    }
}
