/*
 * Runs one small task on target, chosen by kind. Kinds 0 through 28 each cast target to the type
 * that case expects and call into it. Any other kind treats target as a ConstraintTrackingWorker
 * and runs the delegating start logic. The kind must match the target's type, or the cast throws
 * ClassCastException out of run(). Most cases are a single call; the longer ones settle a side
 * sheet, dispatch process lifecycle events, write a queue to shared preferences, complete a
 * messaging task and decide a worker's result from its constraints.
 */
package app.runner

import android.content.SharedPreferences
import android.util.Log
import androidx.compose.material.ripple.RippleHostView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.constraints.WorkConstraintsTrackerKt
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.impl.workers.ConstraintTrackingWorkerKt
import widget.ComposeContext
import widget.ToggleDelegate
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.appsflyer.AFLogger
import com.facebook.internal.FacebookWebFallbackDialog
import com.facebook.internal.u_2
import com.facebook.internal.v_2
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.w_2
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.sdk.controller.x
import java.util.ArrayDeque
import java.util.concurrent.CountDownLatch
import kotlin.jvm.functions.Function1
import ui.toast.DecoderTable
import reporting.ReportHolder
import app.sheet.SheetSettler
import app.dispatch.HashCombiner
import fensatix.FensaTix
import jobs.CarouselRelayoutTask
import com.facebook.appevents.h_2
import scheduling.PendingWork
import executor.TaskQueue
import callbacks.CallbackRunnable

/**
 * Runs one of several small tasks on [target]; [kind] selects which one.
 */
class DispatchRunnable(
    val target: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as RechargeHeaderContent).execute()
            1 -> {
                val behavior = target as SheetSettler
                // The scheduled flag is cleared before the checks, so it is false whether this run
                // reschedules or ends.
                behavior.scheduled = false
                val holder = behavior.holder as SideSheetBehavior<*>
                // Only when the first check fails and h equals 2 is w called with the limit; for
                // any other h value nothing further happens.
                if (holder.i?.g() == true) {
                    // Still settling, reschedule
                    behavior.scheduleSettle(behavior.limit)
                } else if (holder.h == 2) {
                    holder.w(behavior.limit)
                }
            }
            2 -> (target as DecoderTable).callback.invoke()
            3 -> RippleHostView.a(target as RippleHostView)
            4 -> {
                val owner = target as ProcessLifecycleOwner
                // ON_PAUSE is dispatched before ON_STOP, and the second check reads d, which the
                // first block may have just set, so one run can send both events; ON_STOP alone
                // needs d to have been set by an earlier run.
                if (owner.c == 0) {
                    owner.d = true
                    owner.h.f(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.b == 0 && owner.d) {
                    owner.h.f(Lifecycle.Event.ON_STOP)
                    owner.f = true
                }
            }
            5 -> {
                val worker = target as CoroutineWorker
                if (worker.c.isCancelled) {
                    worker.b.a(null)
                }
            }
            6 -> (target as ToggleDelegate).setToggled(true)
            7 -> {
                val ctx = target as ComposeContext
                // The popup state is read once and used for both the icon and the stored flag, so
                // the two can't disagree.
                val dropdownShown = ctx.autoCompleteView.isPopupShowing
                ctx.updateIcon(dropdownShown)
                ctx.dropdownShown = dropdownShown
            }
            8 -> (target as TextInputLayout).f.requestLayout()
            9 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity)
            10 -> com.applovin.exoplayer2.ui.b_2.b(target as com.applovin.exoplayer2.ui.b_2)
            11 -> MessagingServiceImpl.c(target as AppLovinCommunicatorMessage)
            12 -> com.applovin.impl.sdk.b_2.a(target as com.applovin.impl.sdk.b_2)
            13 -> com.applovin.impl.sdk.f.a(target as com.applovin.impl.sdk.f)
            14 -> com.applovin.impl.sdk.k_2.b(target as com.applovin.impl.sdk.k_2)
            15 -> MaxNativeAdView.c(target as MaxNativeAdView)
            16 -> MaxAdPlacer.c(target as MaxAdPlacer)
            17 -> AFLogger.c(target as Function1<*, *>)
            18 -> (target as com.facebook.g).a()
            19 -> {
                val instance = target as com.facebook.appevents.p_2
                // When h_2 is shielded the call is skipped; a throw is reported to FensaTix
                // instead of escaping run().
                if (!FensaTix.isShielded(h_2::class.java)) {
                    try {
                        h_2.d(instance)
                    } catch (t: Throwable) {
                        FensaTix.reportFailure(h_2::class.java, t)
                    }
                }
            }
            20 -> FacebookWebFallbackDialog.g(target as FacebookWebFallbackDialog)
            21 -> {
                val request = target as u_2
                val enabled = v_2.b(request.b)
                request.a.c(enabled)
            }
            22 -> (target as com.facebook.login.i).l()
            23 -> (target as com.google.android.material.timepicker.e).g()
            24 -> {
                val prefs = target as ReportHolder
                // The loop runs while holding the queue's monitor, so code that synchronizes on
                // the same queue can't change it mid-write.
                synchronized(prefs.queue as ArrayDeque<*>) {
                    val editor = (prefs.source as SharedPreferences).edit()
                    val key = prefs.target as String
                    val builder = StringBuilder()
                    // Every entry is followed by extra, including the last one: a queue of "a",
                    // "b" with extra "," is stored as "a,b,", and an empty queue stores an empty
                    // string.
                    for (entry in prefs.queue as ArrayDeque<String>) {
                        builder.append(entry)
                        builder.append(prefs.extra as String)
                    }
                    // commit() writes synchronously on this thread, and its boolean result is
                    // ignored.
                    editor.putString(key, builder.toString()).commit()
                }
            }
            25 -> {
                val w = target as w_2
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + w.a.action + " Releasing WakeLock."
                )
                // trySetResult completes the task with null and does nothing if the task was
                // already completed.
                w.b.trySetResult(null)
            }
            26 -> IronSourceThreadManager.c(target as CountDownLatch)
            27 -> {
                // The work is not run here; instead, a CallbackRunnable of kind 27 wrapping it is
                // added to the work's own queue.
                val work = target as PendingWork
                (work.queue as TaskQueue).enqueue(CallbackRunnable(work, 27))
            }
            28 -> LevelPlayNativeAd.c(target as LevelPlayNativeAd)
            else -> {
                val worker = target as ConstraintTrackingWorker
                // A cancelled future ends the run before any delegate is created or any result is
                // set.
                if (worker.f.isCancelled) return
                val delegateClassName = worker.inputData
                    .b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                val logger = Logger.e()
                // Each early failure sets Failure and returns: a null or empty class name, a
                // factory that returns no worker, or no stored spec for this worker's id.
                if (delegateClassName.isNullOrEmpty()) {
                    logger.c(ConstraintTrackingWorkerKt.a, "No worker to delegate to.")
                    worker.f.i(ListenableWorker.Result.Failure())
                    return
                }

                // The delegate is made by the worker's factory from the stored class name and kept
                // in g, and startWork is later called on it.
                worker.g = worker.workerFactory
                    .b(worker.applicationContext, delegateClassName, worker.b)
                if (worker.g == null) {
                    logger.a(ConstraintTrackingWorkerKt.a, "No worker to delegate to.")
                    worker.f.i(ListenableWorker.Result.Failure())
                    return
                }

                val wm: WorkManagerImpl = WorkManagerImpl.c(worker.applicationContext)
                val workSpecDao = wm.c.w()
                // The spec is looked up by this worker's id as a string, and it feeds both the
                // tracking job and the constraint check.
                val spec = workSpecDao.i(worker.id.toString())
                if (spec == null) {
                    worker.f.i(ListenableWorker.Result.Failure())
                    return
                }

                val trackers = wm.j
                val constraintsTracker = WorkConstraintsTracker(trackers)
                val job = WorkConstraintsTrackerKt.a(
                    constraintsTracker,
                    spec,
                    wm.d.b(),
                    worker
                )
                // The CarouselRelayoutTask holding the tracking job runs on the completing thread
                // once the worker's future finishes, whatever the result.
                worker.f.addListener(CarouselRelayoutTask(job, 0), SynchronousExecutor())

                when {
                    // Constraints are checked once, here: when they are met, the delegate's
                    // startWork runs and its future gets a listener built from the worker and that
                    // future on the background executor; when they are not met, the delegate never
                    // starts and Retry is set.
                    constraintsTracker.a(spec) -> {
                        logger.a(
                            ConstraintTrackingWorkerKt.a,
                            "Constraints met for delegate $delegateClassName"
                        )
                        try {
                            val innerFuture = worker.g!!.startWork()
                            innerFuture.addListener(
                                x(5, worker, innerFuture),
                                worker.backgroundExecutor
                            )
                        } catch (t: Throwable) {
                            logger.b(
                                ConstraintTrackingWorkerKt.a,
                                HashCombiner.concat(
                                    "Delegated worker ",
                                    delegateClassName,
                                    " threw exception in startWork."
                                ),
                                t
                            )
                            // A throw from startWork is logged; then, under the lock on c, the
                            // result becomes Retry if d is set and Failure otherwise.
                            synchronized(worker.c) {
                                if (worker.d) {
                                    logger.a(
                                        ConstraintTrackingWorkerKt.a,
                                        "Constraints were unmet, Retrying."
                                    )
                                    worker.f.i(ListenableWorker.Result.Retry())
                                } else {
                                    worker.f.i(ListenableWorker.Result.Failure())
                                }
                            }
                        }
                    }
                    else -> {
                        logger.a(
                            ConstraintTrackingWorkerKt.a,
                            "Constraints not met for delegate $delegateClassName. Requesting retry."
                        )
                        worker.f.i(ListenableWorker.Result.Retry())
                    }
                }
            }
        }
    }
}
