// Stand-in for an AppLovin SDK internal class (minified name b); a(target) is a no-op here.
package com.applovin.impl.sdk;

public class b_2 {
    public static void a(b_2 target) {
    }
}
