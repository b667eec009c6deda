// Stand-in for a Facebook login parcelable value (minified as r_2) that the app's shared CREATOR rebuilds.
package com.facebook.login;

import android.os.Parcel;

public class r_2 {
    public r_2(Parcel parcel) {}
}
