// Stand-in for a Facebook SDK parcelable value (minified as e0_2) that the app's shared CREATOR rebuilds.
package com.facebook;

import android.os.Parcel;

public class e0_2 {
    public e0_2(Parcel parcel) {}
}
