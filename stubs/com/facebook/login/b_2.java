// Stand-in for a Facebook login parcelable value (minified as b_2) that the app's shared CREATOR rebuilds.
package com.facebook.login;

import android.os.Parcel;

public class b_2 {
    public b_2(Parcel parcel) {}
}
