// Stand-in for an AppLovin named-duration value (minified name sj): a(name, millis) builds one.
package com.applovin.impl;

public class sj_2 {
    private final String name;
    private final long millis;

    private sj_2(String name, long millis) {
        this.name = name;
        this.millis = millis;
    }

    public static sj_2 a(String name, long millis) {
        return new sj_2(name, millis);
    }

    public String getName() {
        return name;
    }

    public long getMillis() {
        return millis;
    }
}
