/*
 * Wraps PremiumPlanCard in a bordered, rounded Surface with 16dp side padding and supplies its
 * expiry line. The line comes from an ExpiryTextProvider built from the premium and lock flags,
 * the expiry time and two string resources. It is held in derivedStateOf, so the card reads it as
 * a State that changes only when the computed text does. onRenew is passed to the card as its
 * subtitle.
 */
package app.premium

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.toonink.funcomics.R
import com.mellato.comics.common.model.SubscriptionData
import app.reward.ExpiryTextProvider

@Composable
fun LazyItemScope.PremiumPlanItem(
    isPremiumActive: () -> Boolean,
    isLocked: () -> Boolean,
    expireText: () -> Long?,
    titleText: () -> String,
    onRenew: () -> String,
    plans: List<SubscriptionData>,
    onPlanSelected: (SubscriptionData) -> Unit,
    onBuyClick: (SubscriptionData) -> Unit,
    selectedPlan: MutableState<SubscriptionData>
) {

    val context = LocalContext.current

    val mainTextContext = stringResource(R.string.premium_expire_s)
    val noExpiration = stringResource(R.string.permanent_pass)

    // Remembered with no keys, so this derived state is created once and keeps the context and
    // strings from the first composition. A null expiry time is passed on as 0L.
    val expiryTextProvider = remember {
        derivedStateOf(
            ExpiryTextProvider(
                isPremiumActive,
                noExpiration,
                isLocked,
                context,
                { expireText() ?: 0L },
                mainTextContext,
            )
        )
    }

    Surface(
        border = BorderStroke(width = 2.dp, color = Color(0xFF413555)),
        modifier = Modifier.padding(horizontal = 16.dp),
        shape = RoundedCornerShape(16.dp),
        color = Color(0xFF2D2141),
    ) {

        PremiumPlanCard(
            isLocked = isLocked,
            isPremium = isPremiumActive,
            title = titleText,
            subtitle = onRenew,
            plans = plans,
            onPlanSelected = onPlanSelected,
            onBuyClick = onBuyClick,
            periodText = expiryTextProvider,
            selectedPlan = selectedPlan
        )
    }
}
