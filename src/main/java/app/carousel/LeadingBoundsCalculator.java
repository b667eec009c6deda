/*
 * Bounds calculator, built with 0 for its base class, that reads parent extents from the carousel
 * layout manager's fields and methods. Left is always 0; start is 0 too unless I0() is true, in
 * which case it is the value of n.
 */
package app.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class LeadingBoundsCalculator extends BoundsCalculator {
    public final CarouselLayoutManager layoutManager;

    public LeadingBoundsCalculator(CarouselLayoutManager layoutManager) {
        super(0);
        this.layoutManager = layoutManager;
    }

    @Override
    public final int getParentBottom() {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        return carouselLayoutManager.o - carouselLayoutManager.H();
    }

    @Override
    public final int getParentLeft() {
        return 0;
    }

    @Override
    public final int getParentRight() {
        return this.layoutManager.n;
    }

    @Override
    public final int getParentStart() {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        // For example, with n equal to 1080 and I0() true this returns 1080, and with I0() false
        // it returns 0.
        return carouselLayoutManager.I0() ? carouselLayoutManager.n : 0;
    }

    @Override
    public final int getParentTop() {
        return this.layoutManager.K();
    }
}
