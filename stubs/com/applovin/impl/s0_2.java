// Stand-in for AppLovin's bundled analytics listener (minified name s0) and its event time a.
package com.applovin.impl;

public class s0_2 {
    public static class a_2 {
    }
}
