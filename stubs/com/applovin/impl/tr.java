// Stand-in for an AppLovin SDK internal class (minified name tr); d(view) is a no-op here.
package com.applovin.impl;

public class tr {
    public static void d(com.applovin.impl.adview.b_2 view) {
    }
}
