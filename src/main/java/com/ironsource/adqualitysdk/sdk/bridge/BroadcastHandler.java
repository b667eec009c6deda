/*
 * Forwards each broadcast to a Function3 handler, with the receiver, context and intent placed
 * ahead of the extra args. When async is set, the handler runs inside onReceive. Otherwise a
 * BroadcastRunnable is given to MainThreadDispatcher.runOffMainThread, and it later calls
 * dispatchReceive, which builds the same list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class BroadcastHandler extends BroadcastReceiver {

    private ViewBridge bridge;
    private boolean async;
    final Function3 handler;
    final CallOptions options;
    final Environment2 environment;
    final List args;

    public BroadcastHandler(ViewBridge bridge, boolean async, Function3 handler, CallOptions options, Environment2 environment, List args) {
        this.bridge = bridge;
        this.async = async;
        this.handler = handler;
        this.options = options;
        this.environment = environment;
        this.args = args;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (async) {
            handler.invoke(options, environment, ViewBridge.mergeArgs(args, new Object[]{this, context, intent}));
        } else {
            MainThreadDispatcher.runOffMainThread(new BroadcastRunnable(this, context, intent));
        }
    }

    /**
     * Static so that BroadcastRunnable can pass in the handler's fields as they stand when it
     * runs.
     */
    public static void dispatchReceive(BroadcastHandler self, Function3 handler, CallOptions options, Environment2 environment, List args, Context context, Intent intent) {
        handler.invoke(options, environment, ViewBridge.mergeArgs(args, new Object[]{self, context, intent}));
    }
}
