// Stand-in for Facebook Audience Network's NativeBannerAd (the app only names the class).
package com.facebook.ads;

public abstract class NativeBannerAd extends NativeAdBase {
}
