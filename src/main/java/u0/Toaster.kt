/*
 * Shows short toasts through the tracked application's context, so no activity is needed;
 * showMessage only forwards to show.
 */
package u0

import android.widget.Toast
import util.ActivityTracker

/** Shows a short toast. */
object Toaster {
    @JvmStatic
    fun show(message: CharSequence?) {
        Toast.makeText(ActivityTracker.getApp(), message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showMessage(message: CharSequence?) {
        show(message)
    }
}
