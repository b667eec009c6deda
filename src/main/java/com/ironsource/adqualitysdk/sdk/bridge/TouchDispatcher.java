package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

// Puts the SDK's touch handler in front of a view's OnTouchListener.
final class TouchDispatcher extends ListenerWrapper<View.OnTouchListener> implements View.OnTouchListener {
    private final TouchListener handler;

    TouchDispatcher(View.OnTouchListener listener, TouchListener handler) {
        super(listener);
        this.handler = handler;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        try {
            handler.handleTouch(this, view, event);
        } catch (Throwable t) {
            ErrorReporter.report("TouchDispatcher", "onTouch", t, false);
        }
        return getListener() != null && getListener().onTouch(view, event);
    }

    // Named handleTouch or onTouch by its implementations: each leads to the other, so the one an
    // implementation overrides is the one that runs.
    interface TouchListener {
        default boolean handleTouch(TouchDispatcher dispatcher, View view, MotionEvent event) {
            return onTouch(dispatcher, view, event);
        }

        default boolean onTouch(TouchDispatcher dispatcher, View view, MotionEvent event) {
            return handleTouch(dispatcher, view, event);
        }
    }
}
