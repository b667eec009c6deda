// Stand-in for the GoRouter library's configuration: the debuggable switch and the router's log.
package com.wyjson.router;

import android.util.Log;

public final class RouterConfig {
    public boolean debuggable = false;

    public void log(String message) {
        if (debuggable) Log.d("GoRouter", message);
    }
}
