// Stand-in for a Facebook login parcelable value (minified as m_2) that the app's shared CREATOR rebuilds.
package com.facebook.login;

import android.os.Parcel;

public class m_2 {
    public m_2(Parcel parcel) {}
}
