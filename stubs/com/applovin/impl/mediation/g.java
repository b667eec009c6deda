// Stand-in for an AppLovin mediation config (minified name g); c(config) gives its label (none).
package com.applovin.impl.mediation;

public class g {
    public static String c(g config) {
        return "";
    }
}
