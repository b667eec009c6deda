/*
 * Each call creates a new Handler bound to the main Looper.
 */
package drawable.compose

import android.os.Handler
import android.os.Looper

internal object MainHandlerFactory : () -> Handler {
  override fun invoke() = Handler(Looper.getMainLooper())
}
