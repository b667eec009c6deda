/*
 * Function object that hides or shows the given dialog depending on index; index 2 also logs a
 * click and routes to the premium page.
 */
package app.pelnefen

import app.eventlog.EventTracker
import app.dialog.LoadingState
import com.wyjson.router.navigate as navigateTo
import com.wyjson.router.GoRouter as RouterHolder

class DialogDismissAction(
    private val dialog: LoadingState,
    private val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (index) {
            0, 1, 3, 4, 5, 6, 7, 8, 10, 11, 13 -> dialog.hide()
            // Only 9 and 12 show the dialog; every other index, listed or not, hides it.
            9, 12 -> dialog.show()
            2 -> {
                EventTracker.logEvent("dialog_homevip_click_vip")
                dialog.hide()
                RouterHolder.navigateTo("/pages/premium", null)
            }
            else -> dialog.hide()
        }
    }
}
