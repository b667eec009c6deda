package com.ironsource.adqualitysdk.sdk.bridge;

// A request made before the sender was activated: it waits on the sender's cache and is sent
// again once the cache is activated (ReadyCallback).
final class InitTask extends SafeTask {
    final RequestSender requestSender;
    private final ResponseListener listener;
    private final RequestSender.ResultProvider provider;

    InitTask(RequestSender requestSender, ResponseListener listener, RequestSender.ResultProvider provider) {
        this.requestSender = requestSender;
        this.listener = listener;
        this.provider = provider;
    }

    @Override
    public void execute() {
        RequestSender.cacheOf(requestSender).add(new ReadyCallback(this, listener, provider));
    }
}
