// Stand-in for Facebook Audience Network's NativeAd (the app only names the class).
package com.facebook.ads;

public abstract class NativeAd extends NativeAdBase {
}
