/*
 * Draws one of two fixed lazy-item slots chosen by an integer kind: 0 shows the large white
 * premium navigation icon, and any other value shows SubscriptionRulesText. The invoke argument is
 * never read.
 */
package app.premium

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.compose.LazyItemContent
import com.toonink.funcomics.R

class PremiumIconSlot(kind: Int) : LazyItemContent<Any> {
    private val kind: Int

    init {
        this.kind = kind
    }

    @Composable
    override fun invoke(arg: Any) {
        when (this.kind) {
            0 -> {
                Image(painter = painterResource(id = R.drawable.ic_premium_navi_big_white), contentDescription = "")
            }
            else -> {
                SubscriptionRulesText()
            }
        }
    }

    companion object {
        val WHITE_ICON: PremiumIconSlot = PremiumIconSlot(0)
        val ITEM_SLOT: PremiumIconSlot = PremiumIconSlot(1)
    }
}
