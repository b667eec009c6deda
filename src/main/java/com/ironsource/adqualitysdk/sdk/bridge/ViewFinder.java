/*
 * Searches an Activity's view tree for views of a given class, filtered by an optional class-name
 * prefix, a list of allowed ids and a list of class names to skip. collectViews does the recursive
 * walk with matchesView as its test, and the Activity entry points decide where the walk starts:
 * the view with a given id, then the topmost parent of the content view. Also gives helpers to
 * climb from a view to its root or its Activity, and a visibility check.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class ViewFinder {
    /**
     * A single shared rectangle reused by every isVisibleOnScreen call instead of allocating one
     * each time.
     */
    private static Rect visibleRect = new Rect();

    /**
     * Looks under the view with viewId first and falls back to a scan of the whole window. The
     * result is the first match or null.
     */
    public static <E extends View> E findFirstView(
            Activity activity, Class<E> viewType, @IdRes int viewId, @Nullable List<String> ignore,
            @Nullable String className) {
        List<E> viewList = new ArrayList<>();
        collectViewsById(activity, viewType, viewId, className, true, false,
                null, ignore, viewList);
        if (viewList.size() > 0) {
            return viewList.get(0);
        }
        return null;
    }

    public static View getContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private static boolean isExcludedView(@Nullable List<String> ignore, View view) {
        return ignore != null && ignore.contains(view.getClass().getName());
    }

    /**
     * Only children are tested, never the view passed in. A child that does not match is always
     * searched, while a matching child is searched only when deep is set. For example, children
     * [TextView A, LinearLayout B[TextView C]] searched for TextView give [A, C].
     */
    public static <E extends View> void collectViews(
            View view, Class<E> viewType, @Nullable String className, boolean first, boolean deep,
            @Nullable List<Integer> includedIds, @Nullable List<String> ignore,
            List<E> collected) {
        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            for (int index = 0; index < parent.getChildCount(); index++) {
                View child = parent.getChildAt(index);
                if (matchesView(child, viewType, className, includedIds, ignore)) {
                    collected.add((E) child);
                    // Breaking here ends this level only; each caller's loop sees the non-empty
                    // list at the check below and stops too.
                    if (first) {
                        break;
                    }
                    if (deep) { // also check in child
                        collectViews(child, viewType, className, first, deep, includedIds, ignore,
                                collected);
                    }
                } else { // check in child
                    collectViews(child, viewType, className, first, deep, includedIds, ignore,
                            collected);
                    // The check is on the whole list, so if it already held items before this
                    // call, first stops the search after one child.
                    if (collected != null && collected.size() > 0 && first) {
                        break;
                    }
                }
            }
        }
    }

    public static <E extends View> E findFirstViewIn(View root, Class<E> viewType, boolean deep) {
        List<E> views = new ArrayList<>();
        collectViewsInView(root, viewType, true, deep, null, null, views);
        if (!views.isEmpty()) {
            return views.get(0);
        }
        return null;
    }

    public static <E extends View> void collectViewsInActivity(
            Activity activity, Class<E> viewType, boolean deep,
            @Nullable List<Integer> includedIds, @Nullable List<String> ignore,
            List<E> collected) {
        // Passing -1 skips the id lookup, so the scan starts from the top of the window.
        collectViewsById(activity, viewType, -1, null, false, deep, includedIds,
                ignore, collected);
    }

    public static Activity getActivity(View view) {
        if (view != null) {
            View origin = view;
            // Climbs until it reaches the content view or a view whose parent is not a View, since
            // that view's context is most likely the Activity.
            while (view.getId() != android.R.id.content && view.getParent() instanceof View) {
                view = ((View) view.getParent());
            }
            Context context = view.getContext();
            // Unwraps ContextWrapper layers until an Activity appears; a plain Context ends the
            // loop.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }

                context = ((ContextWrapper) context).getBaseContext();
            }

            // As a fallback, a content view found at or below the original view is used, which
            // helps when the climb started above it.
            View contentView = origin.findViewById(android.R.id.content);
            if (contentView != null && contentView.getContext() instanceof Activity) {
                return (Activity) contentView.getContext();
            }
        }
        return null;
    }

    public static <E extends View> void collectViewsInView(
            View rootView, Class<E> viewType, boolean first, boolean deep,
            @Nullable List<Integer> includedIds, @Nullable List<String> ignore, List<E> collected) {
        collectViews(rootView, viewType, null, first, deep,
                includedIds, ignore, collected);
    }

    public static View getRootView(View view) {
        // Stops at the first view whose parent is null or is not a View.
        while (view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    public static <E extends View> void collectViewsById(
            Activity activity, Class<E> viewType, @IdRes int viewId, @Nullable String className,
            boolean first, boolean deep, @Nullable List<Integer> includedIds,
            @Nullable List<String> ignore, List<E> collected) {
        // With first unset, the id view's subtree and then the whole window are both scanned, so a
        // view can be added twice. A missing id view gives null, and both isInstance and
        // collectViews then do nothing with it.
        if (viewId != -1) {
            View parent = activity.findViewById(viewId);
            if (viewType.isInstance(parent)) {
                collected.add((E) parent);
                if (first) {
                    return;
                }
            }

            collectViews(parent, viewType, className, first, deep, includedIds, ignore, collected);
            if (collected.size() > 0 && first) {
                return;
            }
        }

        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            collectViewsFromRoot(content, viewType, className, first, deep,
                    includedIds, ignore, collected);
        }
    }

    public static <E extends View> boolean matchesView(
            View view, Class<E> viewTypeClass, @Nullable String className,
            @Nullable List<Integer> includedIds,
            @Nullable List<String> ignore) {
        // All four tests must pass. An empty or null includedIds allows any id, ignore needs exact
        // class names, and className is a prefix matched against the full class name.
        return viewTypeClass.isInstance(view) && (isNullOrEmpty(includedIds) || includedIds.contains(view.getId())) &&
                !isExcludedView(ignore, view) && (className == null || (view.getClass().getName()).startsWith(className));
    }

    private static boolean isNullOrEmpty(@Nullable List list) {
        return list == null || list.isEmpty();
    }

    public static boolean isVisibleOnScreen(View view) {
        // getGlobalVisibleRect overwrites the rectangle and returns true when any part of the view
        // is visible on screen.
        view.getHitRect(visibleRect);
        return view.getGlobalVisibleRect(visibleRect);
    }

    private static <E extends View> void collectViewsFromRoot(
            View view, Class<E> viewType, @Nullable String className, boolean first, boolean deep,
            @Nullable List<Integer> includedIds, @Nullable List<String> ignore,
            List<E> collected) {
        View root = view;
        // Climbs from the content view to its topmost ViewGroup parent, so the scan also covers
        // views outside the content area.
        while (root.getParent() != null && root.getParent() instanceof ViewGroup) {
            root = (View) root.getParent();
        }
        collectViews(root, viewType, className, first, deep, includedIds, ignore, collected);
    }
}
