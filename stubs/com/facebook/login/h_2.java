// Stand-in for the Facebook login device-auth request state (minified as h_2): plain fields.
package com.facebook.login;

public class h_2 {
    public String b, c, d;
    public long f, g;
    public h_2() {}
}
