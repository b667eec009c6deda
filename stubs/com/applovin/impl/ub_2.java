// Stand-in for an AppLovin SDK internal class (minified name ub) and its callback type b.
package com.applovin.impl;

public class ub_2 {
    public interface b_2 {
        void a(Object value);
    }
}
