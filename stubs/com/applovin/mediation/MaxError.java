// Stand-in for AppLovin MAX's error value.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
