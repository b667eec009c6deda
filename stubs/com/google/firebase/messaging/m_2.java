// Stand-in for a Firebase Messaging SDK helper under its minified name, with only the members
// the app touches: an owner/key pair, a reference queue (f), a per-thread flag (g), a map (c).
package com.google.firebase.messaging;

import java.lang.ref.ReferenceQueue;
import java.util.LinkedHashMap;

public final class m_2 {
    public final Object a;
    public final Object b;
    public final Object c = new LinkedHashMap<Object, Object>();
    public final Object f = new ReferenceQueue<Object>();
    public final Object g = new ThreadLocal<Boolean>();

    public m_2(Object owner, Object key) {
        this.a = owner;
        this.b = key;
    }

    /** Drops a reference the queue handed back; nothing is held for it here. */
    public void d(Object reference) {
    }
}
