// Stand-in for an IronSource SDK internal task (minified name po); f() has nothing to do here.
package com.ironsource;

public final class po {
    public static void f() {
    }
}
