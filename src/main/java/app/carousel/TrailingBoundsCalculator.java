/*
 * Bounds calculator, built with 1 for its base class, whose start and top are 0. Its other edges
 * come from the carousel layout manager's o and n fields, with right adjusted by J() and left
 * taken from I().
 */
package app.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class TrailingBoundsCalculator extends BoundsCalculator {
    public final CarouselLayoutManager layoutManager;

    public TrailingBoundsCalculator(CarouselLayoutManager layoutManager) {
        super(1);
        this.layoutManager = layoutManager;
    }

    @Override
    public final int getParentBottom() {
        return this.layoutManager.o;
    }

    @Override
    public final int getParentLeft() {
        return this.layoutManager.I();
    }

    @Override
    public final int getParentRight() {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        // For example, an n of 1080 and a J() of 16 give a right edge of 1064.
        return carouselLayoutManager.n - carouselLayoutManager.J();
    }

    @Override
    public final int getParentStart() {
        return 0;
    }

    @Override
    public final int getParentTop() {
        return 0;
    }
}
