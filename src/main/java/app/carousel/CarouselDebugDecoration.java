/*
 * Debug item decoration that, after the RecyclerView draws its children, paints one line for each
 * entry in keylines, using bounds read from the carousel layout manager. Each draw resets the
 * stroke width from a dimension resource and sets a blended color. It then draws either a vertical
 * line at x 0 or a horizontal line at y 0, depending on what H0() returns.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.toonink.funcomics.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {
    public final Paint paint = new Paint();

    public final List keylines = Collections.unmodifiableList(new ArrayList<>());

    public CarouselDebugDecoration() {
        paint.setStrokeWidth(5.0f);
        paint.setColor(-65281);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void onDrawOver(Canvas canvas, RecyclerView parent) {
        Paint paint = this.paint;
        // Replaces the constructor's 5 pixel width on every draw, so the dimension resource
        // decides the final width.
        paint.setStrokeWidth(parent.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for (Keyline keyline : (List<Keyline>) this.keylines) {
            // Throws NullPointerException if the list holds a null entry.
            keyline.getClass();
            ThreadLocal tempArray = ColorUtils.a;
            // Blend magenta towards blue with a ratio of 0
            float inverseRatio = 1.0f - 0.0f;
            float startAlpha = Color.alpha(-65281) * inverseRatio;
            // With a ratio of 0, each channel is start * 1 + end * 0, so every channel equals the
            // first color's and the blend leaves that color unchanged.
            float alpha = Color.alpha(-16776961) * 0.0f + startAlpha;
            float startRed = Color.red(-65281) * inverseRatio;
            float red = Color.red(-16776961) * 0.0f + startRed;
            float startGreen = Color.green(-65281) * inverseRatio;
            float green = Color.green(-16776961) * 0.0f + startGreen;
            float startBlue = Color.blue(-65281) * inverseRatio;
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) (Color.blue(-16776961) * 0.0f + startBlue)));
            // The layout manager is cast again on each use, so parent must hold a
            // CarouselLayoutManager or a ClassCastException follows.
            if (((CarouselLayoutManager) parent.getLayoutManager()).H0()) {
                canvas.drawLine(0.0f, ((CarouselLayoutManager) parent.getLayoutManager()).q.getParentTop(), 0.0f, ((CarouselLayoutManager) parent.getLayoutManager()).q.getParentBottom(), paint);
            } else {
                canvas.drawLine(((CarouselLayoutManager) parent.getLayoutManager()).q.getParentLeft(), 0.0f, ((CarouselLayoutManager) parent.getLayoutManager()).q.getParentRight(), 0.0f, paint);
            }
        }
    }
}
