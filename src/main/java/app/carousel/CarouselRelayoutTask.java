package app.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

/** Posted after a layout change: rebuilds the carousel's keylines for the new size. */
public final class CarouselRelayoutTask implements Runnable {
    public final CarouselLayoutManager layoutManager;
    public final int kind;

    public CarouselRelayoutTask(CarouselLayoutManager layoutManager, int kind) {
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Setting the alignment again drops the cached keyline state and requests a layout.
        layoutManager.setCarouselAlignment(layoutManager.getCarouselAlignment());
    }
}
