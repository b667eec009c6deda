// Stand-in for the Facebook SDK's WebDialog.OnCompleteListener (minified as t0_2).
package com.facebook.internal;

import android.os.Bundle;

public interface t0_2 {
    void k(Bundle values, com.facebook.p_2 error);
}
