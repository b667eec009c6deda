package com.ironsource.adqualitysdk.sdk.bridge;

public interface fz {

    iu.d_2 ﻐ();

    String ﻛ();

    Class ｋ();

    bc_2 ﾇ();

    String ﾒ();
}
