/*
 * Linear smooth scroller bound to a carousel layout manager whose overrides supply no scroll
 * vector and no offsets. Each override only checks that the manager reference is not null before
 * it returns.
 */
package app.carousel;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends LinearSmoothScroller {
    public final CarouselLayoutManager layoutManager;

    public CarouselSmoothScroller(CarouselLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        this.layoutManager.getClass();
        // Returning null gives the scroller no direction for any target position.
        return null;
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final int calculateDxToMakeVisible(View view, int position) {
        this.layoutManager.getClass();
        // Reports 0 pixels for any view and position, and calculateDyToMakeVisible does the same
        // vertically.
        return 0;
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final int calculateDyToMakeVisible(View view, int position) {
        this.layoutManager.getClass();
        return 0;
    }
}
