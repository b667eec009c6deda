package com.ironsource.adqualitysdk.sdk.bridge;

import java.nio.ByteBuffer;

public abstract class ClassResolver extends BridgeBase {

    private static int seed;

    public static final class CampaignFields extends ClassResolver {

        private static long seed2;
        private static char keyChars[];

        // Unpacks the encoded character table from its byte form
        static {
            try {
                final char[] chars = new char[2772];
                ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 2772);
                keyChars = chars;
                seed2 = 4394921439880469874L;
            } catch (Throwable t) {
                throw rethrowUnchecked(t);
            }
        }
    }
}
