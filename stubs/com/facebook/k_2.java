// Stand-in for a Facebook SDK parcelable value (minified as k_2) that the app's shared CREATOR rebuilds.
package com.facebook;

import android.os.Parcel;

public class k_2 {
    public k_2(Parcel parcel) {}
}
