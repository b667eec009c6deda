// Stand-in for AppLovin's bundled listener set (minified name gc) and its event type a.
package com.applovin.impl;

public class gc_2 {
    public interface a_2 {
        void a(Object listener);
    }
}
