// Stand-in for an AppLovin bundled-ExoPlayer UI class (minified name b); b(view) is internal (no-op).
package com.applovin.exoplayer2.ui;

public class b_2 {
    public static void b(b_2 target) {
    }
}
