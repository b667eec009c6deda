// Stand-in for the Facebook LoginClient.Request (minified as p_2): parcelable, carries nothing.
package com.facebook.login;

import android.os.Parcel;
import android.os.Parcelable;

public class p_2 implements Parcelable {
    public p_2(Parcel parcel) {}
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {}
    public static final Creator<p_2> CREATOR = new Creator<p_2>() {
        public p_2 createFromParcel(Parcel in) { return new p_2(in); }
        public p_2[] newArray(int size) { return new p_2[size]; }
    };
}
