// Stand-in for a Facebook SDK app-events object (minified as l_2) built from the application.
package com.facebook.appevents;

import android.content.Context;

public class l_2 {
    public final Context context;
    public l_2(Context context) { this.context = context; }
}
