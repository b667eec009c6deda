package com.ironsource.adqualitysdk.sdk.bridge;

import java.nio.ByteBuffer;

public abstract class ClassResolver extends BridgeBase {
    private static int seed;
    private static char[] keyChars = {'\u00f3'};

    public static final class CampaignFieldAccessor extends ClassResolver {
        private static char[] buffer;
        private static long cachedTime;

        // Fills the character buffer from an encoded string.
        static {
            try {
                final char[] plain = new char[2109];
                ByteBuffer.wrap("".getBytes("ISO-8859-1"))
                        .asCharBuffer().get(plain, 0, 2109);
                CampaignFieldAccessor.buffer = plain;
                CampaignFieldAccessor.cachedTime = -7676149189610776352L;
            }
            catch (final Throwable t) {
                throw rethrow$(t);
            }
        }
    }
}
