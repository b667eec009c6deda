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

    interface TouchListener {
        boolean handleTouch(TouchDispatcher dispatcher, View view, MotionEvent event);
    }
}
