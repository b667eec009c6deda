// Stand-in for a Facebook login parcelable value (minified as n_2) that the app's shared CREATOR rebuilds.
package com.facebook.login;

import android.os.Parcel;

public class n_2 {
    public n_2(Parcel parcel) {}
}
