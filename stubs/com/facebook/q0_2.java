// Stand-in for the Facebook SDK's auto-logging / crash-report switch (minified as q0_2): off.
package com.facebook;

public final class q0_2 {
    private q0_2() {}
    public static boolean c() { return false; }
}
