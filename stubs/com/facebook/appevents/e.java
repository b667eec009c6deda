// Stand-in for the Facebook SDK's AppEvent (minified as e); f_3 is the event name.
package com.facebook.appevents;

public class e {
    public final String f_3;
    public e(String name) { this.f_3 = name; }
}
