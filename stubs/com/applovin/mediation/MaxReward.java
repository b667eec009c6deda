// Stand-in for AppLovin MAX's reward value (label and amount set on the dashboard).
package com.applovin.mediation;

public interface MaxReward {
    String getLabel();

    int getAmount();
}
