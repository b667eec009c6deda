// Stand-in for Facebook Audience Network's NativeAdView (the app only names the class).
package com.facebook.ads;

public final class NativeAdView {
    private NativeAdView() {}
}
