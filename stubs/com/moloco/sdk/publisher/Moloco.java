// Stand-in for Moloco SDK class Moloco (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.moloco.sdk.publisher;

public final class Moloco {
    public static final Moloco INSTANCE = new Moloco();

    private Moloco() {
    }
}
