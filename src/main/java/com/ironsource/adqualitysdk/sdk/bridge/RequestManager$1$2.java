/*
 * Task that stores a string callback and a result string when it is built and, once executed,
 * delivers that string to the callback's onResult.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RequestManager$1$2 extends SafeTask {
    private AsyncStorage.StringCallback callback;
    private String value;

    public RequestManager$1$2(AsyncStorage.StringCallback handler, String requestKey, String result) {
        super();
        this.callback = handler;
        this.value = result;
    }

    @Override
    public final void execute() {
        callback.onResult(value);
    }
}
