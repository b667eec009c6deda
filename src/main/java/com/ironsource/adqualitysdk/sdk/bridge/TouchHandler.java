package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.lang.reflect.Field;

// Puts the SDK's touch handler in front of the touch listener a view already has.
final class TouchHandler {

    private TouchHandler() {
    }

    // Wraps the view's touch listener (if any) in a TouchDispatcher that calls the handler first;
    // a view already wrapped keeps the listener it wraps.
    static void attach(View view, TouchDispatcher.TouchListener handler) {
        View.OnTouchListener current = getTouchListener(view);
        if (current instanceof TouchDispatcher) {
            current = ((TouchDispatcher) current).getListener();
        }
        view.setOnTouchListener(new TouchDispatcher(current, handler));
    }

    // The view's touch listener, read from its listener info; null when it has none or it cannot
    // be read.
    static View.OnTouchListener getTouchListener(View view) {
        try {
            Field infoField = View.class.getDeclaredField("mListenerInfo");
            infoField.setAccessible(true);
            Object info = infoField.get(view);
            if (info == null) {
                return null;
            }
            Field listenerField = info.getClass().getDeclaredField("mOnTouchListener");
            listenerField.setAccessible(true);
            return (View.OnTouchListener) listenerField.get(info);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
