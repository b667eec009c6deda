// Moved out of com/google/common/reflect/v_2.kt (wave 2): the companion functions q, r and s of
// v_2, copies of kotlin-reflect's DescriptorResolverUtils.resolveOverrides /
// resolveOverridesForNonStaticMembers / resolveOverridesForStaticMembers (they need the library's
// private anonymous OverridingStrategy, here OverrideCollector), and t and u, copies of the Facebook
// Android SDK's codeless ViewObserver.startTrackingActivity / stopTrackingActivity under its
// CrashShieldHandler (not served). No code of the app calls them; they stay out of the build.
package com.google.common.reflect

import android.app.Activity
import fensatix.FensaTix
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import reporting.ErrorReporterImpl
import strategies.OverrideCollector
import tracking.ActivityLayoutListener
import views.ViewHelpers
import java.util.AbstractCollection

/* when (kind) { */
        @JvmStatic
        fun q(
            name: Name?,
            membersFromSupertypes: Collection<*>?,
            membersFromCurrent: Collection<*>?,
            classDescriptor: ClassDescriptor?,
            errorReporter: ErrorReporter?,
            overridingUtil: OverridingUtil?,
            isStatic: Boolean
        ): LinkedHashSet<Any?> {
            // Each of q's six object checks calls a with its own number, 12 to 17 in parameter
            // order, then throws NullPointerException, so the first null argument stops the method
            // before overridingUtil is touched; isStatic is a primitive and takes no check.
            if (name == null) {
                a(12)
                throw NullPointerException()
            }
            if (membersFromSupertypes == null) {
                a(13)
                throw NullPointerException()
            }
            if (membersFromCurrent == null) {
                a(14)
                throw NullPointerException()
            }
            if (classDescriptor == null) {
                a(15)
                throw NullPointerException()
            }
            if (errorReporter == null) {
                a(16)
                throw NullPointerException()
            }
            if (overridingUtil == null) {
                a(17)
                throw NullPointerException()
            }
            // A LinkedHashSet keeps descriptors in the order they are added and drops duplicates.
            val result = LinkedHashSet<Any?>()
            // The call returns nothing itself: its results go to the OverrideCollector passed
            // last, which holds errorReporter, result and isStatic, so the set returned below is
            // whatever that collector added to result.
            overridingUtil.generateOverridesInFunctionGroup(
                name,
                membersFromSupertypes as Collection<kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor>,
                membersFromCurrent as Collection<kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor>,
                classDescriptor,
                OverrideCollector(errorReporter, result, isStatic)
            )
            return result
        }

        /**
         * The non-static entry checks its own arguments with the numbers 0 and 2 to 5, then hands
         * everything to q with isStatic false.
         */
        @JvmStatic
        fun r(
            name: Name?,
            membersFromSupertypes: AbstractCollection<*>?,
            membersFromCurrent: Collection<*>?,
            classDescriptor: ClassDescriptor?,
            errorReporter: ErrorReporter?,
            overridingUtil: OverridingUtil?
        ): LinkedHashSet<Any?> {
            if (name == null) {
                a(0)
                throw NullPointerException()
            }
            if (membersFromCurrent == null) {
                a(2)
                throw NullPointerException()
            }
            if (classDescriptor == null) {
                a(3)
                throw NullPointerException()
            }
            if (errorReporter == null) {
                a(4)
                throw NullPointerException()
            }
            if (overridingUtil == null) {
                a(5)
                throw NullPointerException()
            }
            return q(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, false)
        }

        /**
         * The static entry checks its arguments with the numbers 6, 7 and 9 to 11, then calls q
         * with isStatic true; its JavaClassDescriptor and ErrorReporterImpl parameters are passed
         * where q takes the wider types.
         */
        @JvmStatic
        fun s(
            name: Name?,
            membersFromSupertypes: Collection<*>?,
            membersFromCurrent: AbstractCollection<*>?,
            classDescriptor: JavaClassDescriptor?,
            errorReporter: ErrorReporterImpl?,
            overridingUtil: OverridingUtil?
        ): LinkedHashSet<Any?> {
            if (name == null) {
                a(6)
                throw NullPointerException()
            }
            if (membersFromSupertypes == null) {
                a(7)
                throw NullPointerException()
            }
            if (classDescriptor == null) {
                a(9)
                throw NullPointerException()
            }
            if (errorReporter == null) {
                a(10)
                throw NullPointerException()
            }
            if (overridingUtil == null) {
                a(11)
                throw NullPointerException()
            }
            return q(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, true)
        }

        /**
         * Starts layout tracking for an activity: it finds or makes the ActivityLayoutListener
         * stored under the activity's hashCode in the shared ActivityLayoutListener.listeners map,
         * then adds it to the root view's tree observer.
         */
        @JvmStatic
        fun t(activity: Activity) {
            val hashCode = activity.hashCode()
            // The shared map is not read while FensaTix reports the class as crashing, and a throw
            // while reading it goes to FensaTix.handleThrowable; in both cases listeners stays
            // null and the method returns without tracking.
            val crashing = FensaTix.isCrashing(ActivityLayoutListener::class.java)
            var listeners: HashMap<Int, ActivityLayoutListener>? = null
            if (!crashing) {
                try {
                    listeners = ActivityLayoutListener.listeners
                } catch (throwable: Throwable) {
                    FensaTix.handleThrowable(ActivityLayoutListener::class.java, throwable)
                }
            }
            val key = hashCode
            if (listeners == null) return
            // There is one listener per hashCode, so a second call for the same activity reuses
            // the stored listener instead of adding another.
            var listener = listeners.get(key)
            if (listener == null) {
                listener = ActivityLayoutListener(activity)
                listeners.put(key, listener)
            }
            if (!FensaTix.isCrashing(ActivityLayoutListener::class.java)) {
                try {
                    if (!FensaTix.isCrashing(listener)) {
                        try {
                            // getAndSet(true) lets a listener be attached only once. The flag is
                            // set before the view checks, so if the root view is null or its
                            // observer is not alive, the flag stays true and later calls do not
                            // attach it.
                            if (!listener.isTracking.getAndSet(true)) {
                                val view = ViewHelpers.rootView(listener.activityRef.get())
                                if (view != null) {
                                    val viewTreeObserver = view.viewTreeObserver
                                    if (viewTreeObserver.isAlive) {
                                        viewTreeObserver.addOnGlobalLayoutListener(listener)
                                        // process is called once right after the listener is
                                        // added, without waiting for a layout event.
                                        listener.process()
                                    }
                                }
                            }
                        } catch (throwable: Throwable) {
                            // Throws inside the listener's work are reported against the listener
                            // object. The outer catch, which reports against the class, only sees
                            // throws from the isCrashing(listener) check or from that handler.
                            FensaTix.handleThrowable(listener, throwable)
                        }
                    }
                } catch (throwable: Throwable) {
                    FensaTix.handleThrowable(ActivityLayoutListener::class.java, throwable)
                }
            }
        }

        /**
         * Stops tracking for an activity: it takes its listener out of the shared map and removes
         * it from the root view's tree observer.
         */
        @JvmStatic
        fun u(activity: Activity) {
            val hashCode = activity.hashCode()
            val crashing = FensaTix.isCrashing(ActivityLayoutListener::class.java)
            var listeners: HashMap<Int, ActivityLayoutListener>? = null
            if (!crashing) {
                try {
                    listeners = ActivityLayoutListener.listeners
                } catch (throwable: Throwable) {
                    FensaTix.handleThrowable(ActivityLayoutListener::class.java, throwable)
                }
            }
            if (listeners == null) return
            // The entry is removed before the crashing checks, so it leaves the map even when
            // detaching is skipped, and a later t for the same activity makes a new listener.
            val listener = listeners.remove(hashCode)
            if (listener != null && !FensaTix.isCrashing(ActivityLayoutListener::class.java)) {
                try {
                    if (!FensaTix.isCrashing(listener)) {
                        try {
                            // getAndSet(false) detaches only a listener that was tracking. The
                            // flag is cleared even when the root view or its observer turns out to
                            // be unavailable.
                            if (listener.isTracking.getAndSet(false)) {
                                val view = ViewHelpers.rootView(listener.activityRef.get())
                                if (view != null) {
                                    val viewTreeObserver = view.viewTreeObserver
                                    if (viewTreeObserver.isAlive) {
                                        viewTreeObserver.removeOnGlobalLayoutListener(listener)
                                    }
                                }
                            }
                        } catch (throwable: Throwable) {
                            FensaTix.handleThrowable(listener, throwable)
                        }
                    }
                } catch (throwable: Throwable) {
                    FensaTix.handleThrowable(ActivityLayoutListener::class.java, throwable)
                }
            }
        }
/* } */
