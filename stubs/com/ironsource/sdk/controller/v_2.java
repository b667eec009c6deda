// Stand-in for an IronSource SDK controller class (minified name v); j(...) is an SDK-internal
// step with nothing to do without the SDK.
package com.ironsource.sdk.controller;

import com.ironsource.me_2;

public class v_2 {
    public static void j(v_2 controller, me_2 event) {
    }
}
