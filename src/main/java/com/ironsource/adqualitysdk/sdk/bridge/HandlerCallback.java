/*
 * Handler bound to the given Looper: messages with what == 1 call EventDispatcher.dispatch with
 * the stored dispatcher on that looper's thread, and all other messages get Handler's default
 * handling.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class HandlerCallback extends Handler {
   private EventDispatcher dispatcher;

   @Override
   public void handleMessage(final Message msg) {
      if (msg.what == 1) {
         EventDispatcher.dispatch(dispatcher);
      } else {
         super.handleMessage(msg);
      }
   }

   public HandlerCallback(final EventDispatcher dispatcher, final Looper looper) {
      super(looper);
      this.dispatcher = dispatcher;
   }
}
