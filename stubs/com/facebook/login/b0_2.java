// Stand-in for the Facebook web-view login handler (minified as b0_2): a completed web dialog
// changes nothing, since no Facebook login is performed here.
package com.facebook.login;

import android.os.Bundle;
import android.os.Parcel;

public class b0_2 extends w_2 {
    public b0_2(Parcel parcel) { super(parcel); }
    public void o(p_2 request, Bundle values, com.facebook.p_2 error) {}
}
