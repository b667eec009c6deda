// Stand-in for an AppLovin SDK internal class (minified name k); b(target) is a no-op here.
package com.applovin.impl.sdk;

public class k_2 {
    public static void b(k_2 target) {
    }
}
