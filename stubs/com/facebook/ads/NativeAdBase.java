// Stand-in for Facebook Audience Network's NativeAdBase (the app only names the class).
package com.facebook.ads;

public abstract class NativeAdBase implements Ad {
}
