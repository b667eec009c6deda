// Stand-in for the Facebook SDK's install-referrer helper (minified as m_2); c is its instance.
package com.facebook.appevents;

public final class m_2 {
    public static final m_2 c = new m_2();
    private m_2() {}
}
