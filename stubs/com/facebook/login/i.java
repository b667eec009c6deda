// Stand-in for a Facebook login UI piece (minified as i) whose l() the app posts: does nothing.
package com.facebook.login;

public class i {
    public void l() {}
}
