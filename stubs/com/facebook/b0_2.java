// Stand-in for the Facebook SDK's GraphRequest.Callback (minified as b0_2).
package com.facebook;

public interface b0_2 {
    void a(j0_2 response);
}
