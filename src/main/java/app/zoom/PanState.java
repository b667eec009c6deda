/*
 * Per-gesture record: a distance fixed at construction, a starting offset that begins as Offset.b,
 * and a dragging flag.
 */
package app.zoom;

import androidx.compose.ui.geometry.Offset;

public final class PanState {
   public final float maxDistance;
   public long initialOffset;
   public boolean dragging;

   public PanState(float maxDistance) {
      this.maxDistance = maxDistance;
      int ignored = Offset.e;
      this.initialOffset = Offset.b;
   }
}
