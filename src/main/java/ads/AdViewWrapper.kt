/*
 * Sealed-style load result that carries a ready ad view container.
 */
package ads

import android.view.ViewGroup

data class AdViewWrapper(val view: ViewGroup): AdLoadResult() {
    override fun toString() = "View(view=$view)"
}
