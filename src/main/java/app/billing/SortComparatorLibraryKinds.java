// Kinds 3, 4, 8, 13 and 14 of app.billing.SortComparator (app/billing/SortComparator.java), moved
// here unchanged: they copy the comparators of libraries' internals (kind 4 orders Google Play
// services analytics components, com.google.android.gms.analytics.zzj, by class name; kinds 3, 8,
// 13 and 14 order library-internal keys, scored items, named elements and indexed entries whose
// types no served jar on the class path has). The app sorts only its own records with kinds 0 to
// 2, 7, 10 and 11, so this file stays out of the build.
package app.billing;

import com.google.android.gms.analytics.zzj;

import entries.IndexedEntry;
import holder.ElementHolder;
import keys.OrderedKey;
import named.NamedElement;
import scoring.ScoredItem;

/* switch (this.type) { */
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
            case 8:
                ScoredItem item1;
                ScoredItem item2;
                item1 = (ScoredItem) t;
                item2 = (ScoredItem) t2;
                // Higher score comes first; equal scores compare as 0.
                return item1.score() > item2.score() ? -1 : item1.score() < item2.score() ? 1 : 0;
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
/* } */
