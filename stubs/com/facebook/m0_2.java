// Stand-in for a Facebook SDK parcelable value (minified as m0_2) that the app's shared CREATOR rebuilds.
package com.facebook;

import android.os.Parcel;

public class m0_2 {
    public m0_2(Parcel parcel) {}
}
