/*
 * Callback run on completion: it first unregisters itself from the cache of the manager's sender,
 * then starts loading its stored ad through the manager with the stored touch handler.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RequestManager$1$4 implements Callback {
    private AdModel ad;
    private TouchHandler handler;
    private RequestManager$1 owner;

    public RequestManager$1$4(RequestManager$1 o, AdModel ad, TouchHandler handler) {
        this.owner = o;
        this.ad = ad;
        this.handler = handler;
    }

    @Override
    public void onComplete() {
        RequestManager.getListener(owner.manager).getCache().unregister(this);
        RequestManager.startLoad(owner.manager, ad, handler);
    }
}
