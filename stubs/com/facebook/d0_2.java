// Stand-in for a Facebook SDK name/value visitor interface (minified as d0_2) the app implements.
package com.facebook;

public interface d0_2 {
    void a(String name, String value);
}
