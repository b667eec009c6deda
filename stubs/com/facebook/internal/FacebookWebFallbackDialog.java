// Stand-in for the Facebook SDK's FacebookWebFallbackDialog: never shown here, so its posted
// close step does nothing.
package com.facebook.internal;

public class FacebookWebFallbackDialog {
    public static void g(FacebookWebFallbackDialog dialog) {}
}
