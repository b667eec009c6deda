/*
 * Listens for layout changes on a view and, when its bounds differ from the previous ones, posts a
 * CarouselRelayoutTask for the stored carousel layout manager.
 */
package app.carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutChangeListener(CarouselLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        // Throws NullPointerException here if the listener was built with a null manager.
        carouselLayoutManager.getClass();
        // Re-layout only when any edge of the view actually moved
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            // Posting puts the task on the view's message queue, so it runs after the current
            // layout pass rather than inside it.
            v.post(new CarouselRelayoutTask(carouselLayoutManager, 2));
        }
    }
}
