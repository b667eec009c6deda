/*
 * Copies a host, a port and the full string out of a w_2 value, filling in a missing port from the
 * scheme. Equality, hashing and toString all rest on that string alone, so two values with equal
 * strings are equal even if built separately. A static helper turns one hex character into its
 * numeric value.
 */
package app.net;

import com.google.android.gms.internal.ads.w_2;

public final class ParsedUrl {
    public final String host;
    public final int port;
    public final String urlString;

    public ParsedUrl(w_2 httpUrl) {
        String scheme = (String) httpUrl.d;
        this.host = (String) httpUrl.f;
        int portNumber = httpUrl.c;
        // A port of -1 is resolved here: scheme "http" gives 80, "https" gives 443, and any other
        // scheme leaves -1 in place.
        if (portNumber == -1) {
            if (scheme.equals("http")) {
                portNumber = 80;
            } else {
                portNumber = scheme.equals("https") ? 443 : -1;
            }
        }
        this.port = portNumber;
        this.urlString = httpUrl.toString();
    }

    /**
     * Returns 0 to 15 for '0'-'9', 'a'-'f' and 'A'-'F', and -1 for any other character.
     */
    public static int hexDigit(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            // 'W' is code 87, so 'a' (97) maps to 10 and 'f' maps to 15; below, '7' is code 55, so
            // 'A' (65) also maps to 10.
            return c - 'W';
        }
        if (c < 'A' || c > 'F') {
            return -1;
        }
        return c - '7';
    }

    public final boolean equals(Object obj) {
        return (obj instanceof ParsedUrl) && ((ParsedUrl) obj).urlString.equals(this.urlString);
    }

    public final int hashCode() {
        return this.urlString.hashCode();
    }

    public final String toString() {
        return this.urlString;
    }
}
