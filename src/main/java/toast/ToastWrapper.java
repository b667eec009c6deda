/*
 * Interface with the setter, show and cancel methods of android.widget.Toast, for configuring text
 * or a custom view, placement, margins and duration.
 */
package toast;

import android.view.View;

public interface ToastWrapper {
    void cancel();

    void setDuration(int duration);

    void setGravity(int gravity, int xOffset, int yOffset);

    void setMargin(float horizontal, float vertical);

    void setText(CharSequence text);

    void setView(View view);

    void show();
}
