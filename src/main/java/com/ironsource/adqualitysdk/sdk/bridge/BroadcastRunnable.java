/*
 * Holds one context and intent for later; when run, it passes them together with the owner's
 * handler, options, environment and args to BroadcastHandler.dispatchReceive.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

final class BroadcastRunnable extends Task2 {

    private BroadcastHandler owner;
    private Context context;
    private Intent intent;

    public BroadcastRunnable(BroadcastHandler owner, Context context, Intent intent) {
        this.owner = owner;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        BroadcastHandler.dispatchReceive(owner, owner.handler, owner.options, owner.environment, owner.args, context, intent);
    }
}
