/*
 * Builds the premium page body as a full-size lazy column whose items come from
 * PremiumListContent. PremiumPageContent holds the page's lists, brush, coupon state and
 * callbacks; on invoke it resolves the incoming padding and forwards all of them unchanged, in
 * constructor order.
 */
package app.premium

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import app.compose.LazyItemContent
import app.content.PremiumListContent
import actions.resolvePadding

class PremiumPageContent(
    private val items: List<Any>,
    private val backgroundBrush: Brush,
    private val onBuyClick: () -> Unit,
    private val onRestoreClick: () -> Unit,
    private val onTermsClick: () -> Unit,
    private val onPrivacyClick: () -> Unit,
    private val onCloseClick: () -> Unit,
    private val plans: List<Any>,
    private val onPlanSelected: (Any) -> Unit,
    private val onCouponChanged: (Any) -> Unit,
    private val couponState: MutableState<String>,
    private val benefits: List<Any>,
    private val onBenefitSelected: (Any) -> Unit,
    private val onDismiss: () -> Unit
) : LazyItemContent<PaddingValues> {
    @Composable
    override fun invoke(padding: PaddingValues) {
        // The resolved padding becomes content padding, which insets the first and last items
        // while the list still scrolls through the padded area.
        val resolvedPadding = padding.resolvePadding()
        // Items are spaced 16 dp apart and centered horizontally. PremiumListContent decides which
        // items appear and in what order.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = resolvedPadding,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = PremiumListContent(
                items,
                backgroundBrush,
                onBuyClick,
                onRestoreClick,
                onTermsClick,
                onPrivacyClick,
                onCloseClick,
                plans,
                onPlanSelected,
                onCouponChanged,
                couponState,
                benefits,
                onBenefitSelected,
                onDismiss
            )
        )
    }
}
