// Stand-in for a class the build merged into the Facebook SDK's applinks package (minified as b_2):
// a small holder, an HTTP GET request that never reaches the network (l() fails with IOException),
// and the WebSocket handshake checks (u, t) done for real.
package com.facebook.applinks;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class b_2 {
    public final int kind;
    public final Object a, b, c;
    public final String url;
    /** Request headers. */
    public final HashMap f_3 = new HashMap();
    public final Map query;

    public b_2(int kind, Object a, Object b, Object c) {
        this.kind = kind; this.a = a; this.b = b; this.c = c; this.url = null; this.query = null;
    }

    public b_2(Map queryParams, String url) {
        this.kind = 0; this.a = null; this.b = null; this.c = null; this.url = url; this.query = queryParams;
    }

    /** Runs the GET request: no network here, so it always fails. */
    public Object l() throws IOException {
        throw new IOException("network access is disabled: " + url);
    }

    /** Checks the handshake status line is "HTTP/1.1 101 ...". */
    public static void u(String statusLine) {
        String[] parts = statusLine == null ? new String[0] : statusLine.split(" ", 3);
        int code;
        try { code = parts.length > 1 ? Integer.parseInt(parts[1]) : -1; } catch (NumberFormatException e) { code = -1; }
        if (code != 101) throw new IllegalStateException("connection failed: unknown status code " + code);
    }

    /** Checks the handshake headers (lower-cased) ask for a websocket upgrade. */
    public static void t(Map headers) {
        if (!"websocket".equals(headers.get("upgrade"))) throw new IllegalStateException("connection failed: missing header field in server handshake: Upgrade");
        if (!"upgrade".equals(headers.get("connection"))) throw new IllegalStateException("connection failed: missing header field in server handshake: Connection");
    }
}
