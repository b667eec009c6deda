// Stand-in for Five (LINE) ad SDK class FiveAd (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.five_corp.ad;

public final class FiveAd {
    public static FiveAd getSingleton() {
        return null;
    }

    public static String getSdkSemanticVersion() {
        return "";
    }
}
