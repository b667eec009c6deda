// Stand-in for Facebook Audience Network's AdViewConstructorParams (the context a view was built with).
package com.facebook.ads.internal.api;

import android.content.Context;

public class AdViewConstructorParams {
    private final Context context;
    public AdViewConstructorParams(Context context) { this.context = context; }
    public Context getContext() { return context; }
}
