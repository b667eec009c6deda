/*
 * Holds the application, a lock, a weak reference to the last toast, and a main-thread Handler.
 */
package ui.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

public final class ToastHolder {
    public Application app;
    public final Object lock = new Object();
    public WeakReference toastRef;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
