/*
 * Orders entries by ascending order value alone; priority plays no part in the comparison.
 */
package app.storage;

public final class SortableEntry implements Comparable {
    public int order;
    public int priority;

    @Override
    public final int compareTo(Object obj) {
        SortableEntry sortableEntry = (SortableEntry) obj;
        return this.order - sortableEntry.order;
    }
}
