// Stand-in for a Facebook login parcelable value (minified as j_2) that the app's shared CREATOR rebuilds.
package com.facebook.login;

import android.os.Parcel;

public class j_2 {
    public j_2(Parcel parcel) {}
}
