/*
 * Sorts several unrelated record types with one Comparator class. The int given to the constructor
 * selects a branch in compare, and that branch casts both arguments to its own type. A comparator
 * therefore works only on lists of the type its branch expects; any other type throws
 * ClassCastException.
 */
package app.billing;

import android.view.View;

import com.google.android.gms.common.api.Scope;
import com.britevo.comics.model.po.ChapterPo;
import com.britevo.comics.model.po.DownloadRecord;
import com.britevo.comics.model.po.FavouriteRecord;
import com.britevo.comics.model.po.PagePo;

import kotlin.comparisons.ComparisonsKt;

import java.lang.reflect.Method;
import java.util.Comparator;

// Shared comparator; the ordering it applies is chosen by type.
public final class SortComparator<T> implements Comparator<T> {
    public final int type;

    @Override
    public int compare(T t, T t2) {
        switch (this.type) {
            case 0:
                // Arguments are swapped, so the newest comes first: update times 100 and 200 sort
                // as 200, 100, and compareValues puts nulls last.
                return ComparisonsKt.compareValues(((DownloadRecord) t2).getUpdateTime(), ((DownloadRecord) t).getUpdateTime());
            case 1:
                return ComparisonsKt.compareValues(((FavouriteRecord) t2).getUpdateTime(), ((FavouriteRecord) t).getUpdateTime());
            case 2:
                // Ascending page index; case 7 orders the same way.
                return ComparisonsKt.compareValues(((PagePo) t).getPageIdx(), ((PagePo) t2).getPageIdx());
            case 5:
                Scope scopeA;
                Scope scopeB;
                scopeA = (Scope) t;
                scopeB = (Scope) t2;
                // Plain String order on the scope URI, so the ordering is case-sensitive.
                return scopeA.getScopeUri().compareTo(scopeB.getScopeUri());
            case 6:
                return ((Comparable) t).compareTo((Comparable) t2);
            case 7:
                return ComparisonsKt.compareValues(((PagePo) t).getPageIdx(), ((PagePo) t2).getPageIdx());
            case 9:
                return ((Comparable) t).compareTo((Comparable) t2);
            case 10:
                return ComparisonsKt.compareValues(((ChapterPo) t).getChapterIdx(), ((ChapterPo) t2).getChapterIdx());
            case 11:
                // Reverse of case 10: chapter indexes 1 and 3 sort as 3, 1.
                return ComparisonsKt.compareValues(((ChapterPo) t2).getChapterIdx(), ((ChapterPo) t).getChapterIdx());
            case 12:
                Method methodA;
                Method methodB;
                methodA = (Method) t;
                methodB = (Method) t2;
                // Methods sharing a name compare equal, so overloads keep their input order in a
                // stable sort.
                return ComparisonsKt.compareValues(methodA.getName(), methodB.getName());
            default:
                View view;
                View view2;
                view = (View) t;
                view2 = (View) t2;
                // Any type value not listed above, such as 3, 4 or 8, lands here: tops 40 and 10
                // give 30, so the higher view sorts first.
                return view.getTop() - view2.getTop();
        }
    }

    public SortComparator(int i2) {
        this.type = i2;
    }
}
