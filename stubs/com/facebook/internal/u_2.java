// Stand-in for a Facebook SDK feature check request (minified as u_2): callback a for feature b.
package com.facebook.internal;

public final class u_2 {
    public final s_2 a;
    public final t_2 b;
    public u_2(s_2 callback, t_2 feature) { this.a = callback; this.b = feature; }
}
