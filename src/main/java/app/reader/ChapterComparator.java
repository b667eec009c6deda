/*
 * Orders ChapterPo items by chapterIdx: ascending when the constructor gets 0, descending for any
 * other value.
 */
package app.reader;

import kotlin.comparisons.ComparisonsKt;

import com.britevo.comics.model.po.ChapterPo;

import java.util.Comparator;

public final class ChapterComparator implements Comparator {
    public final int sortDirection;

    public ChapterComparator(int sortOrder) {
        this.sortDirection = sortOrder;
    }

    @Override
    public final int compare(Object A, Object B) {
        // Both arguments are cast to ChapterPo, so a different type throws ClassCastException.
        switch(this.sortDirection) {
            case 0: {
                return ComparisonsKt.compareValues(((ChapterPo)A).getChapterIdx(), ((ChapterPo)B).getChapterIdx());
            }
            default: {
                // Swapping the arguments reverses the order, so indexes 3 and 5 sort as 5 then 3.
                return ComparisonsKt.compareValues(((ChapterPo)B).getChapterIdx(), ((ChapterPo)A).getChapterIdx());
            }
        }
    }
}
