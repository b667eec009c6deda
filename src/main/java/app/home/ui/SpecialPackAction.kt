/*
 * Handles the floating special-pack entry by kind. Kind 0 reports a click and opens the
 * /pages/special route, 1 reports a view, and 2 or any other kind return the item's price. Event
 * titles reuse this class with kind 3 or 2 to read the price, and that read casts item to
 * SpecialPack.
 */
package app.home.ui

import com.wyjson.router.openActivity
import com.wyjson.router.GoRouter as RouterHolder
import app.logging.EventTracker

class SpecialPackAction(
    private val item: PackInfo,
    private val kind: Int,
) : () -> Any{
    override fun invoke(): Any {
        return when(kind){
            0 -> {
                EventTracker.reportEvent("home_float_special_pack_click", title = { SpecialPackAction(item, 3)().toString() })
                openActivity(
                    context = RouterHolder.context,
                    uri = "/pages/special",
                    dataBlock = null
                )
                Unit
            }

            1 -> {
                // 只在首次可见时上报
                if (lastVisibleTime == -1L) {
                    EventTracker.reportEvent("home_float_special_pack_view", title = { SpecialPackAction(item, 2)().toString() })
                    // Setting the time moves lastVisibleTime off -1, which stops later view
                    // reports.
                    lastVisibleTime = System.currentTimeMillis()
                }
                Unit
            }

            2 -> {
                (item as SpecialPack).price
            }

            else -> {
                (item as SpecialPack).price
            }
        }
    }
}
