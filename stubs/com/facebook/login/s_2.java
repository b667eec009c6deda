// Stand-in for the Facebook LoginClient (minified as s_2): holds handlers and the pending request;
// with no Facebook login here, an activity result is never consumed.
package com.facebook.login;

import android.content.Intent;
import java.util.Map;

public class s_2 {
    public w_2[] b;
    public int c = -1;
    public p_2 i;
    public Map j;
    public Map k;
    public s_2() {}

    /** Hands an activity result to the current handler; there is none, so it is not consumed. */
    public boolean j(int requestCode, int resultCode, Intent data) { return false; }
}
