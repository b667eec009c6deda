// Stand-in for a Facebook login parcelable value (minified as l_2) that the app's shared CREATOR rebuilds.
package com.facebook.login;

import android.os.Parcel;

public class l_2 {
    public l_2(Parcel parcel) {}
}
