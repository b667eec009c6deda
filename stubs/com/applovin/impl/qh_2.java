// Stand-in for AppLovin's bundled player (minified name qh) and its position info f.
package com.applovin.impl;

public class qh_2 {
    public static class f {
    }
}
