// Stand-in for Facebook Audience Network's DisplayAdController (the app only names the class).
package com.facebook.ads.internal;

public final class DisplayAdController {
    private DisplayAdController() {}
}
