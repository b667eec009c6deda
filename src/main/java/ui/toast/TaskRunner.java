/*
 * Runs one of many small deferred jobs as a single Runnable, with kind choosing the branch and
 * target and payload holding the objects it acts on. Branches include showing a toast through
 * whichever mechanism the device allows, delivering analytics hits, billing timeouts, WebSocket
 * frame handling, outlier ejection over sampled counters, auth token notifications and draining a
 * bounded dispatcher's queue. run() casts both fields to the types its kind expects, so pairing a
 * kind with the wrong objects throws ClassCastException. Case 8 and the default branch reschedule
 * the same instance.
 */
package ui.toast;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.gms.analytics.zzh;
import com.google.android.gms.analytics.zzr;
import com.google.android.gms.analytics.zzs;
import com.google.android.gms.analytics.zzt;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.h4_2;
import com.google.android.gms.internal.firebase_auth_api.l5_2;
import com.google.android.gms.internal.firebase_auth_api.m5_2;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.firebase.auth.FirebaseAuth;

import app.comics.AuthListenerAdapter;

import collect.ArrayUtils;
import collect.ComicLazyRow;
import collect.ReaderComponents;

import java.io.EOFException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.WeakHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import raiser.TaskPair;

public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run(): values 0 through 26 each have their own case, and any other
     * value falls to the default queue-draining loop.
     */
    public final int kind;
    /**
     * Not final because the default branch replaces it with each next task taken from the
     * dispatcher, so a re-dispatched runner starts with that task.
     */
    public Object payload;
    public final Object target;

    /**
     * General constructor taking kind, target and payload in that order; the four-argument form
     * takes payload before target.
     */
    public TaskRunner(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        toast.ToastWrapper obj;
        boolean z;
        boolean z2;
        boolean z3;
        Object obj2 = null;
        int i = 0;
        switch (this.kind) {
            case 0:
                ToastHolder toastHolder = (ToastHolder) this.target;
                // The previous toast is held only weakly and may already be collected; cancelling
                // it first keeps toasts from stacking.
                WeakReference weakReference = toastHolder.toastRef;
                if (weakReference != null) {
                    obj = (toast.ToastWrapper) weakReference.get();
                } else {
                    obj = null;
                }
                if (obj != null) {
                    obj.cancel();
                }
                Activity activity = (Activity) ActivityLifecycleTracker.getInstance().currentActivity;
                int i2 = Build.VERSION.SDK_INT;
                ToastMessage toastMessage = (ToastMessage) this.payload;
                // With overlay permission on API 23+, a window toast is built on the application
                // context (the else branch). Otherwise the choice tries a living activity, then
                // API-specific fallbacks.
                if (i2 < 23 || !Settings.canDrawOverlays(toastHolder.app)) {
                    // An activity is usable only if it exists, is not finishing and is not
                    // destroyed.
                    if (activity == null || activity.isFinishing()) {
                        z3 = false;
                    } else {
                        z3 = !activity.isDestroyed();
                    }
                    if (z3) {
                        obj = new WindowToast(activity);
                    } else if (i2 == 25) {
                        obj = new ApplicationToast(toastHolder.app);
                    } else {
                        // From API 29 on, notification state is not checked and z2 stays false, so
                        // a SystemToast is used.
                        if (i2 < 29) {
                            Application application = toastHolder.app;
                            if (i2 >= 24) {
                                // z2 true means notifications are disabled, which selects
                                // DefaultTransitionSpec instead of SystemToast.
                                if (!((NotificationManager) CardImageContent.getNotificationService(application)).areNotificationsEnabled()) {
                                    z2 = true;
                                } else {
                                    z2 = false;
                                }
                            } else {
                                // Before API 24 the notification permission is read from AppOpsManager by reflection.
                                AppOpsManager appOpsManager = (AppOpsManager) application.getSystemService("appops");
                                try {
                                    Method method = appOpsManager.getClass().getMethod("checkOpNoThrow", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
                                    Integer num = (Integer) appOpsManager.getClass().getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class);
                                    num.getClass();
                                    // Any mode other than 0 (AppOpsManager.MODE_ALLOWED) counts as
                                    // notifications disabled.
                                    if (((Integer) method.invoke(appOpsManager, new Object[]{num, Integer.valueOf(application.getApplicationInfo().uid), application.getPackageName()})).intValue() != 0) {
                                        z2 = true;
                                    } else {
                                        z2 = false;
                                    }
                                } catch (NoSuchMethodException | RuntimeException | InvocationTargetException | NoSuchFieldException | IllegalAccessException e) {
                                    // A reflection failure counts as notifications enabled, so a
                                    // SystemToast is used.
                                    e.printStackTrace();
                                    z2 = false;
                                }
                            }
                        } else {
                            z2 = false;
                        }
                        if (z2) {
                            obj = new DefaultTransitionSpec(toastHolder.app);
                        } else {
                            obj = new SystemToast(toastHolder.app);
                        }
                    }
                } else {
                    obj = new WindowToast(toastHolder.app);
                }
                // z means a custom view may be set. That holds for every WindowToast, and for
                // other toasts unless both the device and the app's target SDK are 30 or higher.
                if (obj instanceof WindowToast) {
                    z = true;
                } else if (Build.VERSION.SDK_INT < 30 || toastHolder.app.getApplicationInfo().targetSdkVersion < 30) {
                    z = true;
                } else {
                    z = false;
                }
                if (!z) {
                    // Platform compat change 147798919 decides whether a custom view may be set.
                    if (Build.VERSION.SDK_INT < 30) {
                        z2 = true;
                    } else {
                        try {
                            Method method2 = Class.forName("android.app.compat.CompatChanges").getMethod("isChangeEnabled", new Class[]{Long.TYPE});
                            method2.setAccessible(true);
                            // z2 true means the change is enabled and the default view below is
                            // not built. A reflection failure leaves z2 false, so the view is
                            // still set.
                            z2 = Boolean.parseBoolean(String.valueOf(method2.invoke((Object) null, new Object[]{147798919L})));
                        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e2) {
                            e2.printStackTrace();
                            z2 = false;
                        }
                    }
                } else {
                    // When custom views are allowed, z2 is reset to false so the default view
                    // below is built.
                    z2 = false;
                }
                // The default message view is skipped only on API 30+ with target 30+, a
                // non-window toast and the compat change enabled.
                if (!z2) {
                    Object obj3 = toastMessage.style;
                    Context context = toastHolder.app;
                    ((ToastStyle) obj3).getClass();
                    // The view carries the platform android.R.id.message id, the id standard toast
                    // layouts give their text view.
                    TextView textView = new TextView(context);
                    textView.setId(android.R.id.message);
                    textView.setGravity(17);
                    textView.setTextColor(-285212673);
                    // Text size is 14sp converted to pixels. Padding is 24dp at start and end and
                    // 16dp at top and bottom, each truncated to whole pixels.
                    textView.setTextSize(0, TypedValue.applyDimension(2, 14.0f, context.getResources().getDisplayMetrics()));
                    int applyDimension = (int) TypedValue.applyDimension(1, 24.0f, context.getResources().getDisplayMetrics());
                    int applyDimension2 = (int) TypedValue.applyDimension(1, 16.0f, context.getResources().getDisplayMetrics());
                    textView.setPaddingRelative(applyDimension, applyDimension2, applyDimension, applyDimension2);
                    // Wrap-content width and height.
                    textView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
                    // Rounded background with a 10dp corner radius; the view also gets a 3dp Z
                    // elevation.
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(-1291845632);
                    gradientDrawable.setCornerRadius(TypedValue.applyDimension(1, 10.0f, context.getResources().getDisplayMetrics()));
                    textView.setBackground(gradientDrawable);
                    textView.setZ(TypedValue.applyDimension(1, 3.0f, context.getResources().getDisplayMetrics()));
                    obj.setView(textView);
                    obj.setGravity(17, 0, 0);
                    obj.setMargin(0.0f, 0.0f);
                }
                // Stored weakly before showing, so the next run can cancel this toast without the
                // holder keeping it alive.
                toastHolder.toastRef = new WeakReference(obj);
                obj.setDuration(toastMessage.duration);
                // The message text must be a String, or the cast throws.
                obj.setText((String) toastMessage.text);
                obj.show();
                return;
            case 1:
                ((sinks.EventSink) this.target).emit((reactive.ReactiveEvent) this.payload);
                return;
            case 2:
                // Listeners held by the target are notified before delivery. The preconditions
                // then throw unless this runs off the main thread on a submitted measurement.
                zzh tracker = (zzh) this.payload;
                tracker.zzd().zze(tracker);
                Iterator it = ((List) zzr.zzf((zzr) this.target)).iterator();
                while (it.hasNext()) {
                    ((zzs) it.next()).zza();
                }
                Preconditions.checkNotMainThread("deliver should be called from worker thread");
                Preconditions.checkArgument(tracker.zzm(), "Measurement must be submitted");
                List<zzt> zzf = tracker.zzf();
                // Each URI receives the measurement at most once, and later hits with an already
                // seen URI are skipped. For hits with URIs A, B, A, only the first A and B
                // deliver.
                if (!zzf.isEmpty()) {
                    HashSet hashSet = new HashSet();
                    for (zzt hit : zzf) {
                        Uri uri = hit.zzb();
                        if (!hashSet.contains(uri)) {
                            hashSet.add(uri);
                            hit.zze(tracker);
                        }
                    }
                    return;
                }
                return;
            case 3:
                l5_2 pendingQueueHolder = (l5_2) this.target;
                // Locks the shared list so the emptiness check and get(0) see the same contents.
                // Only the first element is passed on, and nothing is removed.
                synchronized (pendingQueueHolder.a.g) {
                    if (!pendingQueueHolder.a.g.isEmpty()) {
                        ((m5_2) this.payload).c((cards.ComicCardWrapper) pendingQueueHolder.a.g.get(0));
                    }
                }
                return;
            case 4:
                app.core.EventRecorder.record((app.core.EventRecorder) this.target, (sessions.SessionEvent) this.payload);
                return;
            case 5:
                // If the callable throws, the target TaskCompletionSource fails with that
                // exception. Otherwise its task continues through a TaggedDispatcher bound to this
                // runner.
                try {
                    ((Task) ((app.core.DatabaseCallable) this.payload).call()).continueWith(new app.core.TaggedDispatcher(this, 1));
                    return;
                } catch (Exception e3) {
                    ((TaskCompletionSource) this.target).setException(e3);
                    return;
                }
            // Cases 6 and 7 undo a registration on the target holder: a network callback, or a
            // broadcast receiver.
            case 6:
                ((network.NetworkHolder) this.target).connectivityManager.unregisterNetworkCallback((h4_2) this.payload);
                return;
            case 7:
                ((network.NetworkHolder) this.target).context.unregisterReceiver((network.ReceiverCallback) this.payload);
                return;
            case 8:
                ViewDragHelper viewDragHelper = ((SwipeDismissBehavior) this.target).a;
                // Reposts itself on the view's next animation frame for as long as continueSettling(true) returns
                // true. It stops when the helper is null or continueSettling(true) returns false.
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    WeakHashMap weakHashMap = ViewCompat.a;
                    ((View) this.payload).postOnAnimation(this);
                    return;
                }
                return;
            // Outlier detection pass. The timestamp is read once, so every ejection and
            // un-ejection in this pass uses the same time.
            case 9:
                ((outlier.ComicCardRecompose) this.target).timestampNanos = ((outlier.ComicCardRecompose) this.target).clock.now();
                // Clear the counters of the finished interval and swap them with the active ones.
                Iterator it2 = ((outlier.ComicCardRecompose) this.target).registry.entries.values().iterator();
                while (it2.hasNext()) {
                    outlier.SampleEntry sampleEntry0 = (outlier.SampleEntry) it2.next();
                    core.OutcomeCounter resetCounter = sampleEntry0.inactiveCounter;
                    ((AtomicLong) resetCounter.successes).set(0L);
                    ((AtomicLong) resetCounter.failures).set(0L);
                    // After the swap, the interval that just ended sits in inactiveCounter, which
                    // every check below reads. The freshly zeroed counter collects the next
                    // interval.
                    core.OutcomeCounter activeCounter = sampleEntry0.activeCounter;
                    sampleEntry0.activeCounter = sampleEntry0.inactiveCounter;
                    sampleEntry0.inactiveCounter = activeCounter;
                }
                outlier.StepConfig step = (outlier.StepConfig) this.payload;
                // The success-rate step is added before the failure-percent step, so it runs
                // first. A step whose params are null is left out.
                ArrayUtils n = ReaderComponents.builder();
                if (step.successRateParams != null) {
                    n.add(new outlier.Step(step, 1));
                }
                if (step.failurePercentParams != null) {
                    n.add(new outlier.Step(step, 0));
                }
                ComicLazyRow listIterator = n.build().listIterator(0);
                while (listIterator.hasNext()) {
                    outlier.Step step2 = (outlier.Step) listIterator.next();
                    outlier.ComicCardRecompose current = (outlier.ComicCardRecompose) this.target;
                    outlier.Registry registry = current.registry;
                    long l = current.timestampNanos;
                    // Kind 0 is the failure-percent check; any other kind is the success-rate
                    // check.
                    switch (step2.kind) {
                        case 0:
                            outlier.StepConfig stepConfig = step2.config;
                            // Candidates are entries meeting the request volume. The step runs
                            // only when at least minHosts candidates exist and the list is
                            // non-empty.
                            ArrayList h2 = outlier.ComicCardRecompose.entriesWithVolume(registry, stepConfig.failurePercentParams.requestVolume);
                            int size = h2.size();
                            outlier.StepParams stepParams = stepConfig.failurePercentParams;
                            if (size >= stepParams.minHosts.intValue() && h2.size() != 0) {
                                Iterator it4 = h2.iterator();
                                while (true) {
                                    if (!it4.hasNext()) {
                                        break;
                                    } else if (registry.ejectionPercent() >= stepConfig.maxEjectionPercent.intValue()) {
                                        break;
                                    } else {
                                        outlier.SampleEntry sampleEntry = (outlier.SampleEntry) it4.next();
                                        if (sampleEntry.volume() >= stepParams.requestVolume.intValue()) {
                                            // threshold is a percentage. With threshold 50, an
                                            // entry with 60 failures out of 100 requests has ratio
                                            // 0.6 > 0.5 and becomes a candidate.
                                            double intValue2 = stepParams.threshold.intValue() / 100.0;
                                            if (((double) ((AtomicLong) sampleEntry.inactiveCounter.failures).get()) / ((double) sampleEntry.volume()) > intValue2) {
                                                // nextInt(100) yields 0 to 99, so a candidate is
                                                // ejected with probability enforcementPercent/100. A
                                                // value of 100 always ejects and 0 never does.
                                                if (new Random().nextInt(100) < stepParams.enforcementPercent.intValue()) {
                                                    sampleEntry.eject(l);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        default:
                            outlier.StepConfig stepConfig2 = step2.config;
                            ArrayList h3 = outlier.ComicCardRecompose.entriesWithVolume(registry, stepConfig2.successRateParams.requestVolume);
                            int size2 = h3.size();
                            outlier.StepParams stepParams2 = stepConfig2.successRateParams;
                            if (size2 >= stepParams2.minHosts.intValue() && h3.size() != 0) {
                                ArrayList arrayList = new ArrayList();
                                Iterator it5 = h3.iterator();
                                while (it5.hasNext()) {
                                    outlier.SampleEntry sampleEntry3 = (outlier.SampleEntry) it5.next();
                                    // Each candidate's success rate is successes divided by volume
                                    // for the finished interval.
                                    arrayList.add(Double.valueOf(((double) ((AtomicLong) sampleEntry3.inactiveCounter.successes).get()) / ((double) sampleEntry3.volume())));
                                }
                                Iterator it6 = arrayList.iterator();
                                double d = 0.0d;
                                while (it6.hasNext()) {
                                    d += ((Double) it6.next()).doubleValue();
                                }
                                // Mean of the rates, followed by their population standard
                                // deviation.
                                double size3 = d / ((double) arrayList.size());
                                Iterator it7 = arrayList.iterator();
                                double d2 = 0.0d;
                                while (it7.hasNext()) {
                                    double deviation = ((Double) it7.next()).doubleValue() - size3;
                                    d2 += deviation * deviation;
                                }
                                // Cutoff is mean minus stdev times threshold/1000. For rates 0.9,
                                // 0.9 and 0.6, the mean is 0.8 and stdev about 0.141. With
                                // threshold 1000 the cutoff is about 0.659, so only the 0.6 entry
                                // is a candidate.
                                double sqrt = size3 - (Math.sqrt(d2 / ((double) arrayList.size())) * ((double) (((float) stepParams2.threshold.intValue()) / 1000.0f)));
                                Iterator it8 = h3.iterator();
                                while (true) {
                                    if (!it8.hasNext()) {
                                        break;
                                    } else if (registry.ejectionPercent() >= stepConfig2.maxEjectionPercent.intValue()) {
                                        break;
                                    } else {
                                        outlier.SampleEntry sampleEntry2 = (outlier.SampleEntry) it8.next();
                                        if (((double) ((AtomicLong) sampleEntry2.inactiveCounter.successes).get()) / ((double) sampleEntry2.volume()) < sqrt) {
                                            if (new Random().nextInt(100) < stepParams2.enforcementPercent.intValue()) {
                                                sampleEntry2.eject(l);
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                    }
                }
                outlier.ComicCardRecompose compat = (outlier.ComicCardRecompose) this.target;
                outlier.Registry registry2 = compat.registry;
                Long l2 = compat.timestampNanos;
                // Un-ejection pass over every entry, using the timestamp read at the start.
                Iterator it9 = registry2.entries.values().iterator();
                while (it9.hasNext()) {
                    outlier.SampleEntry sampleEntry4 = (outlier.SampleEntry) it9.next();
                    // Entries that are not ejected lower their ejectionCount by one per pass,
                    // never below zero. Ejected entries keep their count.
                    if (!sampleEntry4.isEjected()) {
                        int i5 = sampleEntry4.ejectionCount;
                        sampleEntry4.ejectionCount = i5 == 0 ? 0 : i5 - 1;
                    }
                    if (sampleEntry4.isEjected()) {
                        long longValue = l2.longValue();
                        long max = Math.max(sampleEntry4.config.baseEjectionNanos.longValue(), sampleEntry4.config.maxEjectionNanos.longValue());
                        long j = sampleEntry4.ejectedAtNanos;
                        // An entry is restored once now passes ejectedAt + min(count × base,
                        // max(base, maxEjection)). With base 30 s, maxEjection 300 s and count 3,
                        // that is 90 s after ejection; with count 20 it is capped at 300 s.
                        if (longValue > Math.min(((long) sampleEntry4.ejectionCount) * sampleEntry4.config.baseEjectionNanos.longValue(), max) + j) {
                            sampleEntry4.unEject();
                        }
                    }
                }
                return;
            // Cases 10, 11 and 13 report a timeout. Each logs a billing event built from the
            // TIMEOUT result and hands TIMEOUT to the matching callback method; case 11 also
            // passes an empty product list.
            case 10:
                billing.BillingClient billingClient = (billing.BillingClient) this.payload;
                billingClient.billingLogger.v(billing.BillingEvents.create(24, 9, billing.BillingResults.TIMEOUT));
                app.billing.BillingResultCallback billingResultCallback = (app.billing.BillingResultCallback) this.target;
                billingResultCallback.onPurchasesUpdated(billing.BillingResults.TIMEOUT, zzco.zzl());
                return;
            case 11:
                billing.BillingClient billingClient2 = (billing.BillingClient) this.payload;
                billingClient2.billingLogger.v(billing.BillingEvents.create(24, 7, billing.BillingResults.TIMEOUT));
                app.billing.BillingResultCallback billingResultCallback2 = (app.billing.BillingResultCallback) this.target;
                billingResultCallback2.onProductDetails(billing.BillingResults.TIMEOUT, new ArrayList());
                return;
            case 12:
                billing.BillingClient billingClient3 = (billing.BillingClient) this.payload;
                billing.BillingResult billingResult = (billing.BillingResult) this.target;
                // Setup errors go to the manager registered as listener. Without one, only a log
                // line is written.
                if (((app.billing.BillingManager) billingClient3.broadcastManager.listener) != null) {
                    ((app.billing.BillingManager) billingClient3.broadcastManager.listener).onSetupError(billingResult);
                    return;
                } else {
                    zze.zzl("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
            case 13:
                billing.BillingClient billingClient4 = (billing.BillingClient) this.payload;
                billingClient4.billingLogger.v(billing.BillingEvents.create(24, 3, billing.BillingResults.TIMEOUT));
                ((app.billing.BillingResultCallback) this.target).onBillingSetup(billing.BillingResults.TIMEOUT);
                return;
            case 14:
                Future future = (Future) this.payload;
                // Only a future still running is cancelled, with interruption, and only then does
                // the fallback runnable in target run. A null target skips the fallback.
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    zze.zzl("BillingClient", "Async task is taking too long, cancel it!");
                    Runnable runnable = (Runnable) this.target;
                    if (runnable != null) {
                        runnable.run();
                        return;
                    }
                    return;
                }
                return;
            case 15:
                // Throws on whatever thread runs this, with payload as the message and target as
                // the cause.
                throw new RuntimeException((String) this.payload, (Throwable) this.target);
            case 16:
                realtime.WebSocketConnection connection = (realtime.WebSocketConnection) ((billing.ChildEventFilter) this.target).connection;
                // Nothing happens once the connection is closed. Otherwise each message first
                // resets the keep-alive.
                if (!connection.isClosed) {
                    connection.resetKeepAlive();
                    // While a multi-frame message is being collected, the text is appended as its
                    // next frame.
                    if (connection.frameReader != null) {
                        connection.appendFrame((String) this.payload);
                        return;
                    }
                    String str2 = (String) this.payload;
                    // A short numeric message announces how many frames follow.
                    if (str2.length() <= 6) {
                        try {
                            int parseInt = Integer.parseInt(str2);
                            // For example, "3" starts collecting three frames and appends nothing
                            // yet, while "0" or a negative count is dropped.
                            if (parseInt > 0) {
                                connection.handleNewFrameCount(parseInt);
                            }
                            return;
                        } catch (NumberFormatException e4) {
                        }
                    }
                    // Text longer than six characters, or not a number, becomes a one-frame
                    // message appended at once, for example "hello" or "1234567".
                    connection.handleNewFrameCount(1);
                    obj2 = str2;
                    if (obj2 != null) {
                        connection.appendFrame((String) obj2);
                    }
                    return;
                }
                return;
            case 17:
                Throwable th = (websocket.WebSocketException) this.payload;
                // An EOFException cause is logged as end of stream without the throwable; any
                // other error is logged with it. Both paths then close the connection.
                if (th.getCause() == null || !(th.getCause() instanceof EOFException)) {
                    ((realtime.WebSocketConnection) ((billing.ChildEventFilter) this.target).connection).logger.debug("WebSocket error.", th);
                } else {
                    ((realtime.WebSocketConnection) ((billing.ChildEventFilter) this.target).connection).logger.debug("WebSocket reached EOF.", (Throwable) null);
                }
                realtime.WebSocketConnection.onClosed((realtime.WebSocketConnection) ((billing.ChildEventFilter) this.target).connection);
                return;
            // pendingTask is cleared before the task runs, so a task scheduled during the run is
            // not wiped afterward.
            case 18:
                ((socket.DecoderHelper) this.target).pendingTask = null;
                ((realtime.DeferredTask) this.payload).run();
                return;
            case 19:
                TaskCompletionSource taskCompletionSource = ((results.ResultHolder) this.payload).source;
                database.Failure failure = (database.Failure) this.target;
                // A failure completes the task with a DatabaseException carrying its message; null
                // means success with a null result.
                if (failure != null) {
                    taskCompletionSource.setException(new database.DatabaseException("Firebase Database error: " + failure.message));
                    return;
                }
                taskCompletionSource.setResult((Object) null);
                return;
            // Cases 20 and 22 both resume a coroutine directly with Unit, but the launcher sits in
            // target here and in payload in case 22.
            case 20:
                ((coroutines.CoroutineLauncher) this.target).resumeUndispatched((coroutines.CompletionValue) this.payload, Unit.INSTANCE);
                return;
            case 21:
                // Applies the soft input mode held in target. A null window or any exception is
                // ignored.
                try {
                    Window window = ((Activity) this.payload).getWindow();
                    if (window != null) {
                        window.setSoftInputMode(((Integer) this.target).intValue());
                        return;
                    }
                    return;
                } catch (Exception e5) {
                    return;
                }
            case 22:
                ((coroutines.CoroutineLauncher) this.payload).resumeUndispatched((ui.ViewHandlerHolder) this.target, Unit.INSTANCE);
                return;
            // Case 23 forwards an auth change to one listener; case 24 notifies every token
            // listener with the token result in target.
            case 23:
                ((AuthListenerAdapter) this.payload).onAuthChanged((FirebaseAuth) this.target);
                return;
            case 24:
                FirebaseAuth firebaseAuth = (FirebaseAuth) this.payload;
                Iterator it10 = firebaseAuth.c.iterator();
                while (it10.hasNext()) {
                    ((auth.TokenListener) it10.next()).onTokenChanged((tokens.TokenResult) this.target);
                }
                Iterator it11 = firebaseAuth.b.iterator();
                if (it11.hasNext()) {
                    throw util.AlphaColors.asError(it11);
                }
                return;
            case 25:
                // Refreshes the token of the named app's auth instance only when its f field is
                // set, logging refresh failures through the attached listener.
                FirebaseAuth instance = FirebaseAuth.getInstance(apps.Strings.getApp((String) this.payload));
                if (instance.f != null) {
                    Task task = instance.b(true);
                    auth.AuthLogger.logger.verbose("Token refreshing started");
                    task.addOnFailureListener(new listeners.KoinLogger(this, 28));
                    return;
                }
                return;
            case 26:
                TaskPair taskPair = (TaskPair) this.target;
                // Events fire in list order, each logged first when debug logging is on.
                for (events.Event event : (ArrayList<events.Event>) this.payload) {
                    if (((logging.KoinContext) taskPair.logger).isDebugEnabled()) {
                        ((logging.KoinContext) taskPair.logger).debug("Raising " + event.toString(), (Throwable) null);
                    }
                    event.fire();
                }
                return;
            default:
                dispatch.BoundedDispatcher boundedDispatcher;
                CoroutineDispatcher coroutineDispatcher;
                // Runs queued tasks; after 16 of them it yields back to the dispatcher if it wants to dispatch.
                while (true) {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable th2) {
                        // A failing task goes to the coroutine exception handler and does not stop
                        // the loop.
                        coroutines.ExceptionHandlers.handle(EmptyCoroutineContext.INSTANCE, th2);
                    }
                    boundedDispatcher = (dispatch.BoundedDispatcher) this.target;
                    Runnable e0 = boundedDispatcher.nextTask();
                    if (e0 == null) {
                        return;
                    }
                    this.payload = e0;
                    // Counts follow-up tasks. From the 16th on, each iteration asks the dispatcher
                    // whether to yield and keeps running if it says no.
                    if (++i < 16) {
                        continue;
                    }
                    coroutineDispatcher = boundedDispatcher.dispatcher;
                    if (coroutineDispatcher.isDispatchNeeded(boundedDispatcher)) {
                        break;
                    }
                }
                // Re-dispatches itself with payload already set to the next task, so that task
                // runs first and the count restarts at zero.
                coroutineDispatcher.dispatch(boundedDispatcher, this);
                return;
        }
    }

    /**
     * Takes payload before target, unlike the three-argument form; the boolean is not stored.
     */
    public TaskRunner(Object obj, boolean z, Object obj2, int i) {
        this.kind = i;
        this.payload = obj;
        this.target = obj2;
    }

    /**
     * Token-refresh runner for case 25. checkNotEmpty throws for a null or empty app name.
     */
    public TaskRunner(auth.AuthLogger authLogger, String str) {
        this.kind = 25;
        this.target = authLogger;
        this.payload = Preconditions.checkNotEmpty(str);
    }

    /**
     * Settling runner for case 8; the view is where the runner reposts itself each frame.
     */
    public TaskRunner(SwipeDismissBehavior swipeDismissBehavior, View view, boolean z) {
        this.kind = 8;
        this.target = swipeDismissBehavior;
        this.payload = view;
    }

    /**
     * Completion runner for case 19; the session argument is not kept.
     */
    public TaskRunner(results.ResultHolder resultHolder, database.Failure failure, database.Session session) {
        this.kind = 19;
        this.payload = resultHolder;
        this.target = failure;
    }
}
