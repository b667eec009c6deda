// Stand-in for Facebook Audience Network's CircularProgressView (the app only names the class).
package com.facebook.ads.internal.view.component;

import android.content.Context;
import android.view.View;

public class CircularProgressView extends View {
    public CircularProgressView(Context context) { super(context); }
}
