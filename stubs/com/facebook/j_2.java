// Stand-in for a Facebook SDK parcelable value (minified as j_2) that the app's shared CREATOR rebuilds.
package com.facebook;

import android.os.Parcel;

public class j_2 {
    public j_2(Parcel parcel) {}
}
