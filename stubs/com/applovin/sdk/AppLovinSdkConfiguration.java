// Stand-in for AppLovin's SDK configuration: not test mode, no country.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    public boolean isTestModeEnabled() {
        return false;
    }

    public String getCountryCode() {
        return "";
    }
}
