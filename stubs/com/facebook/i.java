// Stand-in for a Facebook SDK parcelable value (minified as i) that the app's shared CREATOR rebuilds.
package com.facebook;

import android.os.Parcel;

public class i {
    public i(Parcel parcel) {}
}
