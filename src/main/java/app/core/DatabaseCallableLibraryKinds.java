// Kinds 0 to 5 of app.core.DatabaseCallable (app/core/DatabaseCallable.java), moved here unchanged:
// kinds 0 to 2 copy Firebase Crashlytics internals (CrashlyticsController sending or deleting the
// cached reports, removing a session, CrashlyticsCore's background initialisation), kinds 3 to 5
// copy Firebase Realtime Database internals (SyncTree adding an event registration, applying a
// listen complete, removing a tagged query). Neither SDK is served on Maven Central and both keep
// these members private, so this file stays out of the build.
package app.core;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.actions2.ViewEvent;
import app.actions2.ViewIdentifier;
import app.actions2.ViewKey;
import app.actions2.ViewEntry;
import app.callbacks.TreeVisitor;
import app.change.ViewChange;
import app.util.Assertions;
import app.collections.ImmutableTree;
import app.events.ChildEventFilter;
import app.files.FileDeleter;
import app.files.FileStore;
import app.query.QueryFilter;
import app.query.ViewOperation;
import app.session.SessionEvent;
import app.tasks.TaskPair;
import app.tree.ChildKey;
import app.tree.CacheNode;
import app.tree.EmptyNode;
import app.tree.EmptyNodeMarker;
import app.tree.NamedNode;
import app.tree.Node;
import app.tree.NodeFilter;
import app.view.ChildListener;
import app.view.Job;
import app.view.Label;
import app.view.QueryViewManager;
import app.view.ViewCache;
import app.view.ViewTag;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/* when (this.kind) { */
            case 0:
                /**
                 * Kind 0 takes a Boolean argument and a TaggedHolder owner whose first is a Task
                 * and whose second is a CrashlyticsController, and returns the Task that the
                 * caller goes on with.
                 */
                Boolean bool = (Boolean) this.argument;
                boolean booleanValue = bool.booleanValue();
                TaggedHolder taggedHolder = (TaggedHolder) this.owner;
                Task task;
                /**
                 * True sends the cached reports and false deletes them; both branches end in a
                 * Task, so the caller can chain either outcome in the same way.
                 */
                if (booleanValue) {
                    // Level 3 is Log.DEBUG, so the message is written only when debug logging is
                    // enabled for this tag.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                    }
                    DataCollectionState dataCollectionState = ((CrashlyticsController) taggedHolder.second).dataCollectionState;
                    if (!bool.booleanValue()) {
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                    // The signal's result is set before the send is chained below.
                    dataCollectionState.dataCollectionSignal.trySetResult(null);
                    ExecutorService executorService = (ExecutorService) ((CrashlyticsController) taggedHolder.second).executorHolder.executor;
                    // The continuation is a TaggedHolder of tag 0 that holds this callable and the
                    // controller's executor; onSuccessTask runs it on that executor only if the
                    // first Task succeeds, and a failure of that Task carries through to the
                    // returned Task.
                    TaggedHolder taggedHolder2 = new TaggedHolder(0, this, executorService);
                    task = ((Task) taggedHolder.first).onSuccessTask(executorService, taggedHolder2);
                } else {
                    // Level 2 is Log.VERBOSE.
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                    }
                    // Only files of reportsDir that pass crashFileFilter are deleted here, and the
                    // boolean that each delete returns is not read.
                    Iterator it = FileStore.nonNull(((CrashlyticsController) taggedHolder.second).persistence.reportsDir.listFiles(CrashlyticsController.crashFileFilter)).iterator();
                    while (it.hasNext()) {
                        ((File) it.next()).delete();
                    }
                    CrashlyticsController crashlyticsController = (CrashlyticsController) taggedHolder.second;
                    FileStore fileStore = ((FileDeleter) crashlyticsController.deleterHolder.deleter).store;
                    // Next, the crash, cache and session directories of the deleter's store are
                    // emptied and completion is given its result; the Task returned in this branch
                    // is already complete with null.
                    FileDeleter.deleteAll(FileStore.nonNull(fileStore.crashDir.listFiles()));
                    FileDeleter.deleteAll(FileStore.nonNull(fileStore.cacheDir.listFiles()));
                    FileDeleter.deleteAll(FileStore.nonNull(fileStore.sessionDir.listFiles()));
                    crashlyticsController.completion.trySetResult(null);
                    task = Tasks.forResult(null);
                }
                return task;
            /**
             * Kind 1 removes the session named by the String argument from the owning controller
             * and returns null.
             */
            case 1:
                CrashlyticsController.removeSession((CrashlyticsController) this.owner, (String) this.argument);
                return null;
            /**
             * Kind 2 records the SessionEvent argument with the owning EventRecorder and returns
             * what record gives back.
             */
            case 2:
                return EventRecorder.record((EventRecorder) this.owner, (SessionEvent) this.argument);
            /**
             * Kind 3 registers the Job argument's view under its label in the owning
             * QueryViewManager's tree of ViewCaches and returns the events that the new
             * registration sees straight away.
             */
            case 3:
                Job job = (Job) this.argument;
                ViewKey viewKey = job.key;
                Label label = viewKey.label;
                QueryViewManager queryViewManager = (QueryViewManager) this.owner;
                ImmutableTree immutableTree = queryViewManager.tree;
                Node node = null;
                int complete = 0;
                /**
                 * The loop walks down from the root towards the label: each step takes the tree
                 * child for the label's first key, or the empty key once the label is used up, and
                 * drops that key from the label. The cache nearest the root supplies the node at
                 * the remaining label. For example, with label a/b, no cache at the root and a
                 * complete cache at a, node is that cache's node at b and complete becomes 1.
                 */
                for (Label label2 = label; !immutableTree.isEmpty(); label2 = label2.rest()) {
                    ViewCache viewCache = (ViewCache) immutableTree.value;
                    if (viewCache != null) {
                        if (node == null) {
                            node = viewCache.nodeFor(label2);
                        }
                        // complete stays 0 only while it was 0 and this cache is incomplete, so it
                        // ends as an OR over every cache passed on the way down.
                        if (complete == 0 && !viewCache.isComplete()) {
                            complete = 0;
                        } else {
                            complete = 1;
                        }
                    }
                    immutableTree = immutableTree.child(label2.isEmpty() ? ChildKey.of("") : label2.firstKey());
                }
                /**
                 * If there is no cache at the exact label, a new one is created and put into the
                 * tree. If one exists, its completeness and its root node are counted as well.
                 */
                ViewCache viewCache2 = (ViewCache) queryViewManager.tree.get(label);
                com.google.android.gms.location.e client = queryViewManager.client;
                if (viewCache2 == null) {
                    viewCache2 = new ViewCache(client);
                    queryViewManager.tree = queryViewManager.tree.put(label, viewCache2);
                } else {
                    if (complete == 0 && !viewCache2.isComplete()) {
                        complete = 0;
                    } else {
                        complete = 1;
                    }
                    if (node == null) {
                        node = viewCache2.nodeFor(Label.ROOT);
                    }
                }
                client.d();
                ViewIdentifier viewIdentifier = viewKey.identifier;
                ViewChange viewChange;
                /**
                 * When a node is known from an ancestor or from the label's own cache, the view
                 * starts from that node marked complete (the true flag). Otherwise the view is
                 * pieced together from the caches below.
                 */
                if (node != null) {
                    NodeFilter nodeFilter = viewIdentifier.filter;
                    CacheNode cacheNode = new CacheNode(node, nodeFilter);
                    viewChange = new ViewChange(cacheNode, true, false);
                } else {
                    // The root node of each child cache becomes that child of an empty node, and
                    // children of cacheNode2 are added only where that child is still missing; the
                    // result is marked not complete.
                    Node node2 = EmptyNode.EMPTY;
                    NodeFilter nodeFilter2 = viewIdentifier.filter;
                    CacheNode cacheNode2 = new CacheNode(node2, nodeFilter2);
                    for (Map.Entry entry : (Iterable<Map.Entry>) queryViewManager.tree.subtree(label).children) {
                        ImmutableTree immutableTree2 = (ImmutableTree) entry.getValue();
                        ViewCache childCache = (ViewCache) immutableTree2.value;
                        if (childCache != null) {
                            Node childNode = childCache.nodeFor(Label.ROOT);
                            if (childNode != null) {
                                node2 = node2.updateChild((ChildKey) entry.getKey(), childNode);
                            }
                        }
                    }
                    for (NamedNode namedNode : (Iterable<NamedNode>) cacheNode2.node) {
                        if (!node2.hasChild(namedNode.name)) {
                            node2 = node2.updateChild(namedNode.name, namedNode.node);
                        }
                    }
                    NodeFilter nodeFilter3 = viewIdentifier.filter;
                    CacheNode cacheNode3 = new CacheNode(node2, nodeFilter3);
                    viewChange = new ViewChange(cacheNode3, false, false);
                }
                ViewChange viewChange2 = viewChange;
                int hasView;
                /**
                 * hasView records whether this exact view key already had an entry before this
                 * call, which decides both the tagging and the listen below.
                 */
                if (viewCache2.findEntry(viewKey) != null) {
                    hasView = 1;
                } else {
                    hasView = 0;
                }
                /**
                 * A new non-default query takes the next tag id and is mapped both ways, in
                 * viewTags and in viewKeys; the check asserts that no tag remains for a view that
                 * doesn't exist. Because nextTagId only counts up, this manager does not hand out
                 * an id twice.
                 */
                if (hasView == 0 && !viewIdentifier.isDefault()) {
                    HashMap hashMap = queryViewManager.viewTags;
                    Assertions.check("View does not exist but we have a tag", !hashMap.containsKey(viewKey));
                    long tagId = queryViewManager.nextTagId;
                    queryViewManager.nextTagId = tagId + 1L;
                    ViewTag viewTag = new ViewTag(tagId);
                    hashMap.put(viewKey, viewTag);
                    queryViewManager.viewKeys.put(viewTag, viewKey);
                }
                ChildListener childListener = queryViewManager.listener;
                ChildEventFilter childEventFilter = new ChildEventFilter(label, false, childListener, 23);
                HashMap hashMap2 = viewCache2.entries;
                ViewEntry viewEntry = (ViewEntry) hashMap2.get(viewKey.identifier);
                ViewIdentifier viewIdentifier2 = viewKey.identifier;
                /**
                 * A missing entry is built here: the listener is asked to resolve the node first,
                 * and if it returns null the filter is applied to the cached node instead
                 * (EmptyNode.EMPTY when there is none). resolvedByListener records which of the
                 * two paths gave the node, and the TaskPair of tag 5 keeps that change together
                 * with viewChange2.
                 */
                if (viewEntry == null) {
                    boolean hasNode = viewChange2.hasNode;
                    CacheNode cacheNode4 = (CacheNode) viewChange2.value;
                    Node resolved = childListener.resolveNode(label, hasNode ? cacheNode4.node : null, Collections.emptyList(), false);
                    boolean resolvedByListener = false;
                    if (resolved != null) {
                        resolvedByListener = true;
                    } else {
                        Node node3 = cacheNode4.node;
                        resolved = childEventFilter.filterNode(node3 == null ? EmptyNode.EMPTY : node3);
                    }
                    NodeFilter nodeFilter4 = viewIdentifier2.filter;
                    CacheNode cacheNode5 = new CacheNode(resolved, nodeFilter4);
                    viewEntry = new ViewEntry(viewKey, new TaskPair(5, new ViewChange(cacheNode5, resolvedByListener, false), viewChange2));
                }
                if (!viewIdentifier2.isDefault()) {
                    HashSet hashSet = new HashSet();
                    Iterator it2 = ((CacheNode) ((ViewChange) viewEntry.pair.second).value).node.iterator();
                    while (it2.hasNext()) {
                        hashSet.add(((NamedNode) it2.next()).name);
                    }
                    viewCache2.notifier.flush();
                }
                if (!hashMap2.containsKey(viewIdentifier2)) {
                    hashMap2.put(viewIdentifier2, viewEntry);
                }
                hashMap2.put(viewIdentifier2, viewEntry);
                /**
                 * The Job joins the entry's listeners before its first events are built: one
                 * ViewEvent of kind 2 for each child of the entry's second change, plus one of
                 * kind 5 for the whole node when that change has a node.
                 */
                viewEntry.listeners.add(job);
                ViewChange viewChange3 = (ViewChange) viewEntry.pair.second;
                ArrayList arrayList = new ArrayList();
                CacheNode cacheNode6 = (CacheNode) viewChange3.value;
                for (NamedNode namedNode2 : (Iterable<NamedNode>) cacheNode6.node) {
                    ChildKey childKey = namedNode2.name;
                    EmptyNodeMarker emptyNodeMarker = EmptyNodeMarker.INSTANCE;
                    Node node4 = namedNode2.node;
                    CacheNode cacheNode7 = new CacheNode(node4, emptyNodeMarker);
                    arrayList.add(new ViewEvent(2, cacheNode7, childKey, null));
                }
                if (viewChange3.hasNode) {
                    arrayList.add(new ViewEvent(5, cacheNode6, null, null));
                }
                ArrayList events = viewEntry.buildEvents(arrayList, cacheNode6, job);
                /**
                 * A listen starts only for a view that is new and not covered by any complete
                 * cache, and it is registered under its listen key and tag. A tagged query asserts
                 * that the cache at its label is incomplete; an untagged one folds over the
                 * label's subtree with a TreeVisitor of kind 22.
                 */
                if (hasView == 0 && complete == 0) {
                    ViewEntry listenedEntry = viewCache2.findEntry(viewKey);
                    ViewTag tag = queryViewManager.tagFor(viewKey);
                    ChildListener tagListener = new ChildListener(queryViewManager, listenedEntry);
                    ViewKey listenKey = QueryViewManager.listenKeyFor(viewKey);
                    queryViewManager.listenerRegistry.register(listenKey, tag, tagListener, tagListener);
                    ImmutableTree labelTree = queryViewManager.tree.subtree(viewKey.label);
                    if (tag != null) {
                        Assertions.check("If we're adding a query, it shouldn't be shadowed", !((ViewCache) labelTree.value).isComplete());
                    } else {
                        TreeVisitor visitor = new TreeVisitor(queryViewManager, 22);
                        labelTree.fold(Label.ROOT, visitor, null);
                    }
                }
                return events;
            /**
             * Kind 4 validates the Label argument, applies a ViewOperation with the default
             * QueryFilter at that label through applyOp, and returns the result.
             */
            case 4:
                QueryViewManager queryViewManager2 = (QueryViewManager) this.owner;
                com.google.android.gms.location.e client2 = queryViewManager2.client;
                Label label3 = (Label) this.argument;
                ViewKey.validateLabel(label3);
                client2.d();
                QueryFilter queryFilter = QueryFilter.DEFAULT;
                return QueryViewManager.applyOp(queryViewManager2, new ViewOperation(queryFilter, label3));
            /**
             * Kind 5 looks up the view key for the ViewTag argument, and an unknown tag returns an
             * empty list. For a known key, collectOp runs with a QueryFilter of kind 2 on that
             * key's identifier at the root label.
             */
            case 5:
                QueryViewManager queryViewManager3 = (QueryViewManager) this.owner;
                ViewKey viewKey2 = (ViewKey) queryViewManager3.viewKeys.get((ViewTag) this.argument);
                List emptyList;
                if (viewKey2 != null) {
                    queryViewManager3.client.d();
                    QueryFilter queryFilter2 = new QueryFilter(2, viewKey2.identifier, true);
                    Label label4 = Label.ROOT;
                    emptyList = QueryViewManager.collectOp(queryViewManager3, viewKey2, new ViewOperation(queryFilter2, label4));
                } else {
                    emptyList = Collections.emptyList();
                }
                return emptyList;
/* } */
