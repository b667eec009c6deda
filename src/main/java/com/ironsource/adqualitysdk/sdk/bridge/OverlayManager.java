/*
 * Keeps an invisible overlay on top of tracked view hierarchies and records where the user last
 * touched the screen. After register, ViewTracker notifies a listener whose detach callback picks
 * a view group and runs the eligibility check. The same check is re-run from a per-group
 * layout-change listener, so overlays come back after layout passes. Groups of foreground
 * activities get an OverlayLayout, while groups of activities that are only created get touch
 * listeners on their views instead. Both paths feed touches into dispatchTouch, which stores an
 * in-bounds point off the main thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.WeakHashMap;

public final class OverlayManager {
    private static OverlayManager instance;
    /**
     * Key material for decodeText; each call clones it, so expandKey receives the copy and never
     * this static array.
     */
    private static int[] cipherKeys = {};
    /**
     * Source characters for decodeChars, read by offset and length.
     */
    private static char[] charTable = {};
    /**
     * Non-null exactly while registered; register and unregister use it as the registration flag.
     */
    private ViewVisibilityListener layoutListener;
    /**
     * Holds (-1, -1, -1, -1) until the first touch inside ScreenBounds replaces it.
     */
    private ConfigSnapshot lastTouchPoint;
    /**
     * Weak keys let an overlay that is no longer referenced elsewhere drop out of the map. The
     * values are only placeholders, so the map acts as a weak set that unregister walks to remove
     * overlays.
     */
    private Map<RelativeLayout, Object> overlayViews;

    private OverlayManager() {
        overlayViews = new WeakHashMap<>();
        lastTouchPoint = new ConfigSnapshot(-1, -1, -1L, -1L);
    }

    /**
     * The listener is created only when none exists, so repeated calls are harmless and the
     * tracker never gets a second listener.
     */
    public synchronized void register() {
        if (layoutListener == null) {
            layoutListener = new ViewVisibilityListener() {
                @Override
                public void onViewAttached(View view) {
                }

                @Override
                public void onViewDetached(View view) {
                    // While Environment4 reports active, a detach tears the whole feature down
                    // instead of adding anything.
                    if (Environment4.getInstance().isActive()) {
                        unregister();
                        return;
                    }
                    if (!(view instanceof ViewGroup)) {
                        return;
                    }
                    ViewGroup viewGroup = (ViewGroup) view;
                    // For an activity context, the group is replaced by the result of
                    // commonAncestor, which walks up from the view the activity returns for that
                    // id. If the lookup gives null, the group is kept as is.
                    if (viewGroup.getContext() instanceof Activity) {
                        Activity activity = (Activity) viewGroup.getContext();
                        viewGroup = commonAncestor(viewGroup, (ViewGroup) activity.findViewById(16908290));
                    }
                    // Each group gets its own layout listener bound to it, and that listener
                    // re-runs this same check.
                    attachLayoutChange(OverlayManager.this, viewGroup, createLayoutListener(OverlayManager.this, viewGroup));
                }
            };
            ViewTracker.getInstance().addListener(layoutListener);
        }
    }

    /**
     * Removes every tracked overlay that still has a ViewGroup parent, then forgets them all and
     * detaches from the tracker. A later register starts over with a new listener. Does nothing
     * when not registered.
     */
    public synchronized void unregister() {
        if (layoutListener != null) {
            for (RelativeLayout relativeLayout : overlayViews.keySet()) {
                ViewParent parent = relativeLayout.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(relativeLayout);
                }
            }
            overlayViews.clear();
            ViewTracker.getInstance().removeListener(layoutListener);
            layoutListener = null;
        }
    }

    /**
     * Lazily creates the single instance under the class lock, so concurrent first calls share one
     * object.
     */
    public static synchronized OverlayManager getInstance() {
        OverlayManager overlayManager;
        synchronized (OverlayManager.class) {
            if (instance == null) {
                instance = new OverlayManager();
            }
            overlayManager = instance;
        }
        return overlayManager;
    }

    public synchronized ConfigSnapshot getLastTouchPoint() {
        return lastTouchPoint;
    }

    /**
     * The returned listener passes itself back into attachLayoutChange, so every layout pass
     * re-checks the group, and the overlay id check in attachIfEligible stops duplicates. Failures
     * are reported rather than thrown into the layout pass.
     */
    private View.OnLayoutChangeListener buildLayoutListener(final ViewGroup viewGroup) {
                return new View.OnLayoutChangeListener() {
                    @Override // android.view.View.OnLayoutChangeListener
                    public void onLayoutChange(View view, int left, int top, int right, int bottom, int left2, int top2, int right2, int bottom2) {
                        if (Environment4.getInstance().isActive()) {
                            return;
                        }
                        try {
                            attachLayoutChange(OverlayManager.this, viewGroup, this);
                        } catch (Throwable throwable) {
                            ErrorReporter.report(decodeText(new int[]{}, TextUtils.getCapsMode("", 0, 0) + 26).intern(), decodeText(new int[]{}, Drawable.resolveOpacity(0, 0) + 23).intern(), throwable, false);
                        }
                    }
                };
    }

    /**
     * The posted task does its view work on the main thread. Leaf children get the shared touch
     * listener directly, while child groups recurse, each recursion posting its own task. A deep
     * tree is therefore covered across several main-loop turns.
     */
    private void installListeners(final ViewGroup viewGroup, final View.OnLayoutChangeListener onLayoutChangeListener) {
            final TouchDispatcher.TouchListener touchListener = new TouchDispatcher.TouchListener() {
                @Override
                public boolean onTouch(TouchDispatcher dispatcher, View view, MotionEvent motionEvent) {
                    forwardTouch(OverlayManager.this, motionEvent);
                    return true;
                }
            };
            new Handler(Looper.getMainLooper()).post(new SafeTask() {
                @Override
                public void execute() {
                    attachTouchListener(viewGroup, touchListener);
                    for (int i = 0; i < viewGroup.getChildCount(); i++) {
                        View childAt = viewGroup.getChildAt(i);
                        if (childAt instanceof ViewGroup) {
                            installListenersFor(OverlayManager.this, (ViewGroup) childAt, onLayoutChangeListener);
                        } else {
                            attachTouchListener(childAt, touchListener);
                        }
                    }
                    // Remove-then-add keeps the group holding this listener at most once, however
                    // often this runs.
                    viewGroup.removeOnLayoutChangeListener(onLayoutChangeListener);
                    viewGroup.addOnLayoutChangeListener(onLayoutChangeListener);
                }
            });
        }

        /**
         * The event is copied with MotionEvent.obtain before changing threads, because the
         * framework may reuse the original once dispatch returns. Off the main thread, raw
         * coordinates are rounded (120.6 and 339.4 become 121 and 339) and stored with both clocks
         * if ScreenBounds contains them. Otherwise the point is logged as an error and the
         * previous touch point stays.
         */
        private void dispatchTouch(final MotionEvent motionEvent) {
            try {
                final MotionEvent copy = MotionEvent.obtain(motionEvent);
                MainThreadDispatcher.runOffMainThread(new SafeTask() {
                    @Override
                    public void execute() throws UnsupportedEncodingException {
                        try {
                            int x = Math.round(copy.getRawX());
                            int y = Math.round(copy.getRawY());
                            if (ScreenBounds.contains(x, y)) {
                                ConfigSnapshot configSnapshot = new ConfigSnapshot(
                                    x,
                                    y,
                                    Clock.getElapsed(),
                                    Clock.getWallTime()
                                );
                                storeTouchPoint(OverlayManager.this, configSnapshot);
                                return;
                            }
                            AdQualityLogger.logErrorNoThrowable(
                                decodeChars("", new int[]{}, false).intern(),
                                new StringBuilder()
                                    .append(decodeChars("", new int[]{}, false).intern())
                                    .append(x)
                                    .append(decodeChars("", new int[]{}, true).intern())
                                    .append(y)
                                    .append(decodeChars("", new int[]{}, false).intern())
                                    .toString()
                            );
                        } catch (Throwable th2) {
                            ErrorReporter.report(
                                decodeChars("", new int[]{}, false).intern(),
                                decodeChars("", new int[]{}, false).intern(),
                                th2,
                                false
                            );
                        }
                    }
                });
            } catch (Throwable th) {
                // Errors from copying or scheduling are reported and never thrown back into the
                // caller's touch dispatch.
                ErrorReporter.report(
                    decodeText(new int[]{},
                        ExpandableListView.getPackedPositionChild(0L) + 27).intern(),
                    decodeText(new int[]{},
                        TextUtils.lastIndexOf("", '0') + 33).intern(),
                    th,
                    false
                );
            }
        }

        /**
         * Null groups and groups whose children are all TextViews are skipped. An empty group is
         * not skipped, because hasOnlyTextChildren returns false for it. A group whose activity is
         * neither in the foreground nor created gets nothing.
         */
        private void attachIfEligible(ViewGroup viewGroup, View.OnLayoutChangeListener onLayoutChangeListener) {
            if (viewGroup == null || hasOnlyTextChildren(viewGroup)) {
                return;
            }
            Activity activity = ViewFinder.getActivity(viewGroup);
            if (ActivityChecker.getInstance().isInForeground(activity)) {
                // findViewById searches the group and all its descendants, so an overlay already
                // placed anywhere below the group blocks a second one.
                if (viewGroup.findViewById(160766228) == null) {
                    addOverlay(viewGroup, onLayoutChangeListener);
                }
            } else if (ActivityChecker.getInstance().isCreated(activity)) {
                installListeners(viewGroup, onLayoutChangeListener);
            }
        }

        private void addOverlay(ViewGroup viewGroup, View.OnLayoutChangeListener onLayoutChangeListener) {
            // Alpha 0 makes the overlay invisible while it still receives touches. Recording it in
            // the weak map lets unregister remove it later.
            RelativeLayout overlayLayout = new OverlayLayout(this, viewGroup.getContext());
            overlayLayout.setAlpha(0.0f);
            synchronized (this) {
                overlayViews.put(overlayLayout, new Object());
            }
            // attachIfEligible looks up this fixed id to detect an existing overlay.
            overlayLayout.setId(160766228);
            // The insertion is posted to the main looper, where view hierarchy changes are made.
            new Handler(Looper.getMainLooper()).post(new AddOverlayTask(viewGroup, overlayLayout, onLayoutChangeListener));
        }

        // Decodes an obfuscated string constant with the block cipher tables.
        private static String decodeText(int[] keys, int length) {
            // Holds the BlockCipher lock because cursor, left and right are shared static fields.
            // Keys are read two ints at a time, so keys.length must be even. Each pair is split
            // into 16-bit halves, mixed through 16 rounds of xor and swap, finished with a final
            // swap and xor with entries 16 and 17, and written out as four chars. Four keys give
            // eight chars, and length then trims the result.
            synchronized (BlockCipher.lock) {
            char[] buffer = new char[4];
            char[] result = new char[keys.length << 1];
            int[] expandedKeys = cipherKeys.clone();
            BlockCipher.cursor = 0;
            while (BlockCipher.cursor < keys.length) {
                int value = keys[BlockCipher.cursor];
                buffer[0] = (char) (value >> 16);
                buffer[1] = (char) value;
                value = keys[BlockCipher.cursor + 1];
                buffer[2] = (char) (value >> 16);
                buffer[3] = (char) value;
                BlockCipher.left = (buffer[0] << 16) + buffer[1];
                BlockCipher.right = (buffer[2] << 16) + buffer[3];
                BlockCipher.expandKey(expandedKeys);
                for (int i = 0; i < 16; ++i) {
                    BlockCipher.left ^= expandedKeys[i];
                    BlockCipher.right ^= BlockCipher.transform(BlockCipher.left);
                    final int temp = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = temp;
                }
                final int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.left ^= expandedKeys[17];
                BlockCipher.right ^= expandedKeys[16];
                
                buffer[0] = (char) (BlockCipher.left >>> 16);
                buffer[1] = (char) (BlockCipher.left);
                buffer[2] = (char) (BlockCipher.right >>> 16);
                buffer[3] = (char) (BlockCipher.right);
                
                BlockCipher.expandKey(expandedKeys);
                result[BlockCipher.cursor << 1] = buffer[0];
                result[(BlockCipher.cursor << 1) + 1] = buffer[1];
                result[(BlockCipher.cursor << 1) + 2] = buffer[2];
                result[(BlockCipher.cursor << 1) + 3] = buffer[3];
                BlockCipher.cursor += 2;
            }
            return new String(result, 0, length);
            }    
        }

        // Decodes an obfuscated string constant from the character table.
        private static String decodeChars(String mask, int[] params, boolean reverse) throws UnsupportedEncodingException {
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            String decoded;
            // Holds the CharCipher lock because its cursor is a shared static. The steps run in a
            // fixed order: copy length chars from charTable at offset, unmask, rotate, reverse,
            // then subtract shift from every char.
            synchronized (CharCipher.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(charTable, offset, chars, 0, length);
                // With a mask, each char is doubled and gets 1 added when the mask byte is 1. The
                // previous output char is then subtracted, so each output depends on the one
                // before it.
                if (maskBytes != null) {
                    char[] unmasked = new char[length];
                    CharCipher.cursor = 0;
                    char previous = '\0';
                    while (CharCipher.cursor < length) {
                        int index = CharCipher.cursor;
                        if (maskBytes[index] == 1) {
                            unmasked[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            unmasked[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = unmasked[index];
                        CharCipher.cursor = index + 1;
                    }
                    chars = unmasked;
                }
                // This is a left rotation: with length 5 and rotation 2, abcde becomes cdeab.
                if (rotation > 0) {
                    char[] rotated = new char[length];
                    System.arraycopy(chars, 0, rotated, 0, length);
                    int split = length - rotation;
                    System.arraycopy(rotated, 0, chars, split, rotation);
                    System.arraycopy(rotated, rotation, chars, 0, split);
                }
                // Reversal runs after rotation, so the two steps do not commute.
                if (reverse) {
                    char[] reversed = new char[length];
                    CharCipher.cursor = 0;
                    while (CharCipher.cursor < length) {
                        int index = CharCipher.cursor;
                        reversed[index] = chars[length - index - 1];
                        CharCipher.cursor = index + 1;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    CharCipher.cursor = 0;
                    while (CharCipher.cursor < length) {
                        int index = CharCipher.cursor;
                        // Subtracts params[2], the same value as shift.
                        chars[index] -= params[2];
                        CharCipher.cursor = index + 1;
                    }
                }
                decoded = new String(chars);
            }
            return decoded;
        }

            /**
             * An empty group returns false. Any exception while reading children is logged and
             * also gives false, so such errors never block the overlay.
             */
            private static boolean hasOnlyTextChildren(ViewGroup viewGroup) {
                try {
                    if (viewGroup.getChildCount() == 0) {
                        return false;
                    }
                    for (int i = 0; i < viewGroup.getChildCount(); i++) {
                        if (!(viewGroup.getChildAt(i) instanceof TextView)) {
                            return false;
                        }
                    }
                    return true;
                } catch (Throwable th) {
                    AdQualityLogger.logErrorDebugMode(decodeText(new int[]{}, View.MeasureSpec.getMode(0) + 26).intern(), decodeText(new int[]{}, 52 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout())).intern(), th);
                    return false;
                }
            }

            /**
             * Synchronized like getLastTouchPoint, so a snapshot written from the background
             * thread is visible to readers on other threads.
             */
            private synchronized void setLastTouchPoint(ConfigSnapshot configSnapshot) {
                lastTouchPoint = configSnapshot;
            }

            /**
             * These static pass-throughs let the anonymous listeners and tasks reach the private
             * instance methods by naming the manager explicitly.
             */
            public static void installListenersFor(OverlayManager overlayManager, ViewGroup viewGroup, View.OnLayoutChangeListener onLayoutChangeListener) {
                overlayManager.installListeners(viewGroup, onLayoutChangeListener);
            }

            public static View.OnLayoutChangeListener createLayoutListener(OverlayManager overlayManager, ViewGroup viewGroup) {
                return overlayManager.buildLayoutListener(viewGroup);
            }

            public static void attachLayoutChange(OverlayManager overlayManager, ViewGroup viewGroup, View.OnLayoutChangeListener onLayoutChangeListener) {
                overlayManager.attachIfEligible(viewGroup, onLayoutChangeListener);
            }

            public static ViewGroup commonAncestor(ViewGroup viewGroup, ViewGroup viewGroup2) {
                return findCommonAncestor(viewGroup, viewGroup2);
            }

            public static void forwardTouch(OverlayManager overlayManager, MotionEvent motionEvent) {
                overlayManager.dispatchTouch(motionEvent);
            }

            public static void storeTouchPoint(OverlayManager overlayManager, ConfigSnapshot configSnapshot) {
                overlayManager.setLastTouchPoint(configSnapshot);
            }

            public static void attachTouchListener(View view, TouchDispatcher.TouchListener touchListener) {
                setTouchListener(view, touchListener);
            }

            /**
             * Walks up from viewGroup2 until some node's parent equals viewGroup. It returns the
             * node one step below that node, or viewGroup2 itself when viewGroup2's own parent
             * matches. With viewGroup2, A, C, viewGroup it returns A; with viewGroup2, A,
             * viewGroup it returns viewGroup2. If a non-ViewGroup parent comes first, the topmost
             * ViewGroup reached is returned, and a null viewGroup2 gives viewGroup.
             */
            private static ViewGroup findCommonAncestor(ViewGroup
                                                            viewGroup, ViewGroup viewGroup2) {
                if (viewGroup2 == null) {
                    return viewGroup;
                }
                ViewGroup viewGroup3 = viewGroup2;
                ViewGroup viewGroup4 = viewGroup3;
                while (viewGroup3 != null) {
                    ViewParent parent = viewGroup3.getParent();
                    if (parent == viewGroup) {
                        return viewGroup4 == viewGroup3 ? viewGroup3 : viewGroup4;
                    }
                    if (!(parent instanceof ViewGroup)) {
                        break;
                    }
                    viewGroup4 = viewGroup3;
                    viewGroup3 = (ViewGroup) parent;
                }
                return viewGroup3;
            }

            private static void setTouchListener(
                View view, TouchDispatcher.TouchListener touchListener) {
                TouchHandler.attach(view, touchListener);
            }
        }
