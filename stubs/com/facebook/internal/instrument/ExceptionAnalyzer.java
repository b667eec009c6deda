// Stand-in for the Facebook SDK's ExceptionAnalyzer (not served here): would check a crash for SDK
// frames and disable the features involved; the stand-in SDK has none, so it does nothing.
package com.facebook.internal.instrument;

public final class ExceptionAnalyzer {
    private ExceptionAnalyzer() {
    }

    public static void execute(Throwable e) {
    }
}
