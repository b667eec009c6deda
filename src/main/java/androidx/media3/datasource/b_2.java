/*
 * Predicate whose mode 0 keeps map entries with a non-null key, while other modes keep non-null
 * strings.
 */
package androidx.media3.datasource;

import g6.l_2;

import java.util.Map;

public final class b_2 implements l_2 {
    public final int b;

    public b_2(int i) {
        this.b = i;
    }

    @Override // g6.l_2
    public final boolean apply(Object obj) {
        int i = this.b;
        Object obj2 = null;
        switch (i) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                return entry.getKey() != obj2;
            default:
                // A null passes the cast and is rejected, but a non-String object throws
                // ClassCastException.
                return ((String) obj) != obj2;
        }
    }
}
