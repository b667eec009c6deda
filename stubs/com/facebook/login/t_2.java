// Stand-in for the Facebook LoginFragment (minified as t_2): owns one LoginClient.
package com.facebook.login;

public class t_2 {
    private final s_2 client = new s_2();
    public s_2 f() { return client; }
}
