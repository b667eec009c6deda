// Stand-in for the Facebook SDK's FacebookException (minified as p_2).
package com.facebook;

public class p_2 extends RuntimeException {
    public p_2() { super(); }
    public p_2(String message) { super(message); }
    public p_2(Throwable cause) { super(cause); }
}
