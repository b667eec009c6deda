// Stand-in for an AppLovin SDK internal class (minified name f); a(target) is a no-op here.
package com.applovin.impl.sdk;

public class f {
    public static void a(f target) {
    }
}
