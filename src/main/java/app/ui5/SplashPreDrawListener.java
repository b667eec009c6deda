/*
 * Holds back drawing of the splash activity's view tree until its ComicDataViewModel reports
 * loaded, then removes itself.
 */
package app.ui5;

import android.view.View;
import android.view.ViewTreeObserver;

import com.britevo.comics.activity.SplashActivity;

import app.comics.ComicDataViewModel;

public final class SplashPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final SplashActivity activity;

    public final View rootView;

    public SplashPreDrawListener(SplashActivity splashActivity, View view) {
        this.activity = splashActivity;
        this.rootView = view;
    }

    @Override
    public final boolean onPreDraw() {
        SplashActivity splashActivity = this.activity;
        int defaultFlags = SplashActivity.$stable;
        if (!((ComicDataViewModel) ((kotlin.Lazy) splashActivity.viewModel).getValue()).loaded) {
            // Returning false cancels this frame's drawing pass, and the check runs again on the
            // next pre-draw.
            return false;
        }
        // Removing the listener before returning true stops the check from running on every later
        // frame.
        this.rootView.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
