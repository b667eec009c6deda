// Stand-in for Facebook Audience Network's AdComponentViewApi (a view's delegate inside the SDK).
package com.facebook.ads.internal.api;

public interface AdComponentViewApi {
}
