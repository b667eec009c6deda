// Stand-in for AppLovin's bundled analytics collector (minified name r0): the two event
// deliveries go to an SDK listener that is not there, so they do nothing.
package com.applovin.impl;

public class r0_2 {
    public static void j(s0_2.a_2 time, int width, int height, s0_2 listener) {
    }

    public static void x(s0_2.a_2 time, int reason, qh_2.f oldPosition, qh_2.f newPosition, s0_2 listener) {
    }
}
