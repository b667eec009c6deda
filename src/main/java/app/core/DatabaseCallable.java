package app.core;

import android.database.Cursor;
import android.util.Log;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.britevo.comics.MainDatabase_Impl;
import com.britevo.comics.model.po.ChapterPo;
import com.britevo.comics.model.po.ComicsPo;
import com.britevo.comics.model.po.FavouriteRecord;
import com.britevo.comics.model.po.PurchaseRecord;

import app.page.db.ChapterDao;
import app.page.db.ComicDao;
import app.page.db.DownloadDao;
import app.page.db.FavouriteDao;
import app.page.db.IntListDao;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;

/**
 * One Callable type serves many operations and picks one by kind. owner and argument are cast
 * inside each case, so a pair that does not match the kind fails with ClassCastException when
 * call() runs, not at construction.
 */
public final class DatabaseCallable implements Callable {
    // Selects which operation call() performs on owner and argument.
    public final int kind;
    public final Object owner;
    public final Object argument;

    public DatabaseCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Returns a Task for kind 0, event lists for kinds 3 to 5, rows or a record for kind 7 and the
     * default, Unit for the writes, and null for kind 1.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) this.argument;
                boolean booleanValue = bool.booleanValue();
                TaggedHolder taggedHolder = (TaggedHolder) this.owner;
                Task task;
                // True sends the cached reports. The data collection signal is completed first,
                // and the send is then chained on the first task, running on the controller's
                // executor only after that task succeeds.
                if (booleanValue) {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                    }
                    DataCollectionState dataCollectionState = ((CrashlyticsController) taggedHolder.second).dataCollectionState;
                    if (!bool.booleanValue()) {
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                    dataCollectionState.dataCollectionSignal.trySetResult(null);
                    ExecutorService executorService = (ExecutorService) ((CrashlyticsController) taggedHolder.second).executorHolder.executor;
                    TaggedHolder taggedHolder2 = new TaggedHolder(0, this, executorService);
                    task = ((Task) taggedHolder.first).onSuccessTask(executorService, taggedHolder2);
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                    }
                    // listFiles returns null when the directory does not exist, so each listing is
                    // wrapped in nonNull before it is iterated.
                    Iterator it = FileStore.nonNull(((CrashlyticsController) taggedHolder.second).persistence.reportsDir.listFiles(CrashlyticsController.crashFileFilter)).iterator();
                    while (it.hasNext()) {
                        ((File) it.next()).delete();
                    }
                    CrashlyticsController crashlyticsController = (CrashlyticsController) taggedHolder.second;
                    FileStore fileStore = ((FileDeleter) crashlyticsController.deleterHolder.deleter).store;
                    FileDeleter.deleteAll(FileStore.nonNull(fileStore.crashDir.listFiles()));
                    FileDeleter.deleteAll(FileStore.nonNull(fileStore.cacheDir.listFiles()));
                    FileDeleter.deleteAll(FileStore.nonNull(fileStore.sessionDir.listFiles()));
                    // Completion is signalled only after the report files and all three store
                    // directories have been emptied.
                    crashlyticsController.completion.trySetResult(null);
                    // There is nothing to chain here, so the caller gets a task that has already
                    // completed.
                    task = Tasks.forResult(null);
                }
                return task;
            case 1:
                CrashlyticsController.removeSession((CrashlyticsController) this.owner, (String) this.argument);
                return null;
            case 2:
                return EventRecorder.record((EventRecorder) this.owner, (SessionEvent) this.argument);
            case 3:
                Job job = (Job) this.argument;
                ViewKey viewKey = job.key;
                Label label = viewKey.label;
                QueryViewManager queryViewManager = (QueryViewManager) this.owner;
                ImmutableTree immutableTree = queryViewManager.tree;
                Node node = null;
                int complete = 0;
                // Walks down from the root one label key per step until the tree runs out. node
                // keeps the value of the shallowest cache that has one. complete becomes 1 once
                // any cache on the path is complete, and then stays 1. For example, with label a/b
                // and caches at the root and at a, where only a is complete, complete ends as 1.
                for (Label label2 = label; !immutableTree.isEmpty(); label2 = label2.rest()) {
                    ViewCache viewCache = (ViewCache) immutableTree.value;
                    if (viewCache != null) {
                        if (node == null) {
                            node = viewCache.nodeFor(label2);
                        }
                        if (complete == 0 && !viewCache.isComplete()) {
                            complete = 0;
                        } else {
                            complete = 1;
                        }
                    }
                    // Once the label is used up, the walk continues under the empty child key.
                    immutableTree = immutableTree.child(label2.isEmpty() ? ChildKey.of("") : label2.firstKey());
                }
                // The tree is immutable, so put returns a new tree. That tree must be stored back,
                // or the new cache at the exact label is lost.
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
                    // The exact cache's own root node is used only when no ancestor on the path
                    // supplied one.
                    if (node == null) {
                        node = viewCache2.nodeFor(Label.ROOT);
                    }
                }
                client.d();
                ViewIdentifier viewIdentifier = viewKey.identifier;
                ViewChange viewChange;
                // A node taken from a cache is marked complete (true). Otherwise a node is
                // assembled from child caches and marked incomplete.
                if (node != null) {
                    NodeFilter nodeFilter = viewIdentifier.filter;
                    CacheNode cacheNode = new CacheNode(node, nodeFilter);
                    viewChange = new ViewChange(cacheNode, true, false);
                } else {
                    Node node2 = EmptyNode.EMPTY;
                    NodeFilter nodeFilter2 = viewIdentifier.filter;
                    CacheNode cacheNode2 = new CacheNode(node2, nodeFilter2);
                    // Each direct child under the label that has its own cache and a root node
                    // contributes that node under its key.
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
                if (viewCache2.findEntry(viewKey) != null) {
                    hasView = 1;
                } else {
                    hasView = 0;
                }
                // A tag is issued only for a view that is new and has a non-default identifier.
                // Ids count up from nextTagId and are recorded both ways, in viewTags and in
                // viewKeys.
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
                // A node resolved by the listener wins and is marked complete. Otherwise the
                // cached node, or the empty node when there is none, goes through the child event
                // filter and is marked incomplete.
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
                viewEntry.listeners.add(job);
                ViewChange viewChange3 = (ViewChange) viewEntry.pair.second;
                // The initial events are one kind-2 event per child, then one kind-5 event for the
                // whole node, added only when the node is complete. buildEvents receives them in
                // that order.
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
                // A listen is registered only for a new view with no complete cache on its path. A
                // complete ancestor already holds the data.
                if (hasView == 0 && complete == 0) {
                    ViewEntry listenedEntry = viewCache2.findEntry(viewKey);
                    ViewTag tag = queryViewManager.tagFor(viewKey);
                    ChildListener tagListener = new ChildListener(queryViewManager, listenedEntry);
                    ViewKey listenKey = QueryViewManager.listenKeyFor(viewKey);
                    queryViewManager.listenerRegistry.register(listenKey, tag, tagListener, tagListener);
                    ImmutableTree labelTree = queryViewManager.tree.subtree(viewKey.label);
                    // A tagged query must not sit under a complete cache. For an untagged one, the
                    // subtree at the label is folded from the root.
                    if (tag != null) {
                        Assertions.check("If we're adding a query, it shouldn't be shadowed", !((ViewCache) labelTree.value).isComplete());
                    } else {
                        TreeVisitor visitor = new TreeVisitor(queryViewManager, 22);
                        labelTree.fold(Label.ROOT, visitor, null);
                    }
                }
                return events;
            case 4:
                QueryViewManager queryViewManager2 = (QueryViewManager) this.owner;
                com.google.android.gms.location.e client2 = queryViewManager2.client;
                Label label3 = (Label) this.argument;
                // The label is validated before client.d() and before the operation is applied. An
                // invalid label stops the call here.
                ViewKey.validateLabel(label3);
                client2.d();
                QueryFilter queryFilter = QueryFilter.DEFAULT;
                return QueryViewManager.applyOp(queryViewManager2, new ViewOperation(queryFilter, label3));
            case 5:
                QueryViewManager queryViewManager3 = (QueryViewManager) this.owner;
                ViewKey viewKey2 = (ViewKey) queryViewManager3.viewKeys.get((ViewTag) this.argument);
                List emptyList;
                // An unknown tag gives an empty list, and no operation is applied.
                if (viewKey2 != null) {
                    queryViewManager3.client.d();
                    QueryFilter queryFilter2 = new QueryFilter(2, viewKey2.identifier, true);
                    Label label4 = Label.ROOT;
                    emptyList = QueryViewManager.collectOp(queryViewManager3, viewKey2, new ViewOperation(queryFilter2, label4));
                } else {
                    emptyList = Collections.emptyList();
                }
                return emptyList;
            case 6:
                ChapterDao chapterDao = (ChapterDao) this.owner;
                RoomDatabase roomDatabase = chapterDao.database;
                // setTransactionSuccessful() is reached only when insert returns normally, while endTransaction() runs on every path,
                // including when insert throws. Kinds 8, 10 and 12 follow the same shape.
                roomDatabase.beginTransaction();
                try {
                    chapterDao.chapterInserter.insert((ArrayList) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            case 7:
                MainDatabase_Impl mainDatabase_Impl = ((ChapterDao) this.owner).database;
                RoomSQLiteQuery roomSQLiteQuery = (RoomSQLiteQuery) this.argument;
                Cursor cursor = DBUtil.query(mainDatabase_Impl, roomSQLiteQuery, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int mangaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mangaId");
                    int chapterIdxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterIdx");
                    int chapterNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterName");
                    int chapterTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterType");
                    int chapterPricesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterPrices");
                    int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                    ArrayList arrayList2 = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Only id becomes null for a NULL column. The other columns are read with
                        // the plain getters.
                        Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                        int chapterIdx = cursor.getInt(chapterIdxIndex);
                        int chapterPrices = cursor.getInt(chapterPricesIndex);
                        arrayList2.add(new ChapterPo(id, cursor.getString(mangaIdIndex), chapterIdx, cursor.getString(chapterNameIndex), cursor.getString(chapterTypeIndex), chapterPrices, cursor.getLong(updateTimeIndex), cursor.getLong(createTimeIndex)));
                    }
                    return arrayList2;
                } finally {
                    cursor.close();
                    roomSQLiteQuery.release();
                }
            case 8:
                ComicDao comicDao = (ComicDao) this.owner;
                RoomDatabase roomDatabase2 = comicDao.__db;
                roomDatabase2.beginTransaction();
                try {
                    comicDao.__insertionAdapterOfComicsPo.insert((ComicsPo) this.argument);
                    roomDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                }
            case 9:
                StringBuilder builder = StringUtil.newStringBuilder().append("DELETE FROM download_record WHERE mangaId IN (");
                ArrayList arrayList3 = (ArrayList) this.argument;
                StringUtil.appendPlaceholders(builder, arrayList3.size());
                builder.append(")");
                String sql = builder.toString();
                DownloadDao downloadDao = (DownloadDao) this.owner;
                RoomDatabase roomDatabase3 = downloadDao.database;
                // The statement is compiled and bound before the transaction opens. Bind indexes
                // start at 1, as SQLite parameters do, with one string per id in list order.
                SupportSQLiteStatement statement = roomDatabase3.compileStatement(sql);
                int index = 1;
                Iterator it3 = arrayList3.iterator();
                while (it3.hasNext()) {
                    String str = (String) it3.next();
                    statement.bindString(index, str);
                    index++;
                }
                // Execution and setTransactionSuccessful() run inside the same try, so endTransaction() still runs when the delete
                // throws.
                roomDatabase3.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    roomDatabase3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase3.endTransaction();
                }
            case 10:
                FavouriteDao favouriteDao = (FavouriteDao) this.owner;
                RoomDatabase roomDatabase4 = favouriteDao.database;
                roomDatabase4.beginTransaction();
                try {
                    favouriteDao.insertAdapter.insert((FavouriteRecord) this.argument);
                    roomDatabase4.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase4.endTransaction();
                }
            case 11:
                StringBuilder builder2 = StringUtil.newStringBuilder().append("DELETE FROM favourite_record WHERE mangaId IN (");
                ArrayList arrayList4 = (ArrayList) this.argument;
                StringUtil.appendPlaceholders(builder2, arrayList4.size());
                builder2.append(")");
                String sql2 = builder2.toString();
                FavouriteDao favouriteDao2 = (FavouriteDao) this.owner;
                RoomDatabase roomDatabase5 = favouriteDao2.database;
                SupportSQLiteStatement statement2 = roomDatabase5.compileStatement(sql2);
                int index2 = 1;
                Iterator it4 = arrayList4.iterator();
                while (it4.hasNext()) {
                    String str2 = (String) it4.next();
                    statement2.bindString(index2, str2);
                    index2++;
                }
                roomDatabase5.beginTransaction();
                try {
                    statement2.executeUpdateDelete();
                    roomDatabase5.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase5.endTransaction();
                }
            case 12:
                IntListDao intListDao = (IntListDao) this.owner;
                RoomDatabase roomDatabase6 = intListDao.database;
                roomDatabase6.beginTransaction();
                try {
                    intListDao.insertAdapter.insert((PurchaseRecord) this.argument);
                    roomDatabase6.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase6.endTransaction();
                }
            default:
                IntListDao intListDao2 = (IntListDao) this.owner;
                RoomDatabase roomDatabase7 = intListDao2.database;
                RoomSQLiteQuery roomSQLiteQuery2 = (RoomSQLiteQuery) this.argument;
                Cursor cursor2 = DBUtil.query(roomDatabase7, roomSQLiteQuery2, false);
                try {
                    int purchaseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "id");
                    int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "uid");
                    int purchaseMangaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "mangaId");
                    int purchasedChapterIdxIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "purchasedChapterIdx");
                    int purchaseUpdateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "updateTime");
                    int purchaseCreateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "createTime");
                    PurchaseRecord purchaseRecord = null;
                    // Only the first row is read. When there are no rows, the result is null.
                    if (cursor2.moveToFirst()) {
                        Long purchaseId = cursor2.isNull(purchaseIdIndex) ? null : Long.valueOf(cursor2.getLong(purchaseIdIndex));
                        String uid = cursor2.getString(uidIndex);
                        String mangaId = cursor2.getString(purchaseMangaIdIndex);
                        // purchasedChapterIdx is stored as a string and turned into a list of ints
                        // by intListConverter.
                        List<Integer> purchasedChapters = intListDao2.intListConverter.from(cursor2.getString(purchasedChapterIdxIndex));
                        long updateTime = cursor2.getLong(purchaseUpdateTimeIndex);
                        long createTime = cursor2.getLong(purchaseCreateTimeIndex);
                        purchaseRecord = new PurchaseRecord(purchaseId, uid, mangaId, purchasedChapters, updateTime, createTime);
                    }
                    return purchaseRecord;
                } finally {
                    cursor2.close();
                    roomSQLiteQuery2.release();
                }
        }
    }
}
