package app.billing;

import android.view.View;

import com.google.android.gms.analytics.zzj;
import com.google.android.gms.common.api.Scope;
import com.britevo.comics.model.po.ChapterPo;
import com.britevo.comics.model.po.DownloadRecord;
import com.britevo.comics.model.po.FavouriteRecord;
import com.britevo.comics.model.po.PagePo;

import kotlin.comparisons.ComparisonsKt;
import entries.IndexedEntry;
import holder.ElementHolder;
import keys.OrderedKey;
import named.NamedElement;
import scoring.ScoredItem;

import java.lang.reflect.Method;
import java.util.Comparator;

// Shared comparator; the ordering it applies is chosen by type.
public final class SortComparator<T> implements Comparator<T> {
    /**
     * Selects the ordering; any value outside 0 to 14 falls through to the View ordering.
     */
    public final int type;

    @Override
    public int compare(T t, T t2) {
        switch (this.type) {
            case 0:
                // Arguments are swapped, so the most recently updated record comes first.
                return ComparisonsKt.compareValues(((DownloadRecord) t2).getUpdateTime(), ((DownloadRecord) t).getUpdateTime());
            case 1:
                // Arguments are swapped here too: newest favourite update first.
                return ComparisonsKt.compareValues(((FavouriteRecord) t2).getUpdateTime(), ((FavouriteRecord) t).getUpdateTime());
            case 2:
                // Ascending page index.
                return ComparisonsKt.compareValues(((PagePo) t).getPageIdx(), ((PagePo) t2).getPageIdx());
            case 3:
                OrderedKey o1;
                OrderedKey o2;
                o1 = (OrderedKey) t;
                o2 = (OrderedKey) t2;
                return o1.compareWith(o2);
            case 4:
                zzj componentA;
                zzj componentB;
                componentA = (zzj) t;
                componentB = (zzj) t2;
                // Elements of the same runtime class compare equal.
                return componentA.getClass().getCanonicalName().compareTo(componentB.getClass().getCanonicalName());
            case 5:
                Scope scopeA;
                Scope scopeB;
                scopeA = (Scope) t;
                scopeB = (Scope) t2;
                // Lexicographic by scope URI string.
                return scopeA.getScopeUri().compareTo(scopeB.getScopeUri());
            case 6:
                // Both elements must be mutually Comparable; uses their natural order.
                return ((Comparable) t).compareTo((Comparable) t2);
            case 7:
                return ComparisonsKt.compareValues(((PagePo) t).getPageIdx(), ((PagePo) t2).getPageIdx());
            case 8:
                ScoredItem item1;
                ScoredItem item2;
                item1 = (ScoredItem) t;
                item2 = (ScoredItem) t2;
                // Higher score comes first; equal scores compare as 0.
                return item1.score() > item2.score() ? -1 : item1.score() < item2.score() ? 1 : 0;
            case 9:
                return ((Comparable) t).compareTo((Comparable) t2);
            case 10:
                return ComparisonsKt.compareValues(((ChapterPo) t).getChapterIdx(), ((ChapterPo) t2).getChapterIdx());
            case 11:
                // Reverse of case 10: highest chapter index first.
                return ComparisonsKt.compareValues(((ChapterPo) t2).getChapterIdx(), ((ChapterPo) t).getChapterIdx());
            case 12:
                Method methodA;
                Method methodB;
                methodA = (Method) t;
                methodB = (Method) t2;
                // Ordered by method name only, so overloads compare equal.
                return ComparisonsKt.compareValues(methodA.getName(), methodB.getName());
            case 13:
                ElementHolder holderA;
                ElementHolder holderB;
                holderA = (ElementHolder) t;
                holderB = (ElementHolder) t2;
                // Each holder must also be a NamedElement, or the cast throws ClassCastException.
                return ComparisonsKt.compareValues(((NamedElement) holderA).getName(), ((NamedElement) holderB).getName());
            case 14:
                IndexedEntry entryA;
                IndexedEntry entryB;
                entryA = (IndexedEntry) t;
                entryB = (IndexedEntry) t2;
                return entryA.order - entryB.order;
            default:
                View view;
                View view2;
                view = (View) t;
                view2 = (View) t2;
                // Ascending by top edge, so the topmost view comes first.
                return view.getTop() - view2.getTop();
        }
    }

    public SortComparator(int i2) {
        this.type = i2;
    }
}
