// Stand-in for myTarget SDK class Reward (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.my.target.ads;

public class Reward {
    public final String type;

    public Reward(String type) {
        this.type = type;
    }
}
