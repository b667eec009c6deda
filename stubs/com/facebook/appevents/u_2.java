// Stand-in for the Facebook SDK's PersistedEvents (minified as u_2): events per app id pair.
package com.facebook.appevents;

import java.util.HashMap;
import java.util.List;

public class u_2 {
    public final HashMap<b_2, List<e>> b = new HashMap<>();
}
