// Stand-in for the Facebook LoginMethodHandler (minified as w_2); c is its owning LoginClient.
package com.facebook.login;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class w_2 implements Parcelable {
    public s_2 c;
    protected w_2() {}
    protected w_2(Parcel parcel) {}
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {}
}
