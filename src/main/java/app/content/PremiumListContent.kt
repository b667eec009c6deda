package app.content

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Brush
import app.premium.MultiActionLambda
import app.premium.PremiumFreeComicItem
import app.premium.PremiumHeaderItem
import app.premium.PremiumIconSlot
import app.premium.PremiumPlanItem
import com.mellato.comics.common.model.ComicData
import com.mellato.comics.common.model.SubscriptionData

/**
 * The items of the premium page, top to bottom: the header, the user's plan card with the
 * subscription picker, one card of premium free comics per page (titled from headerTexts, with a
 * "more" link), then the subscription rules.
 *
 * The user state arrives as readers: isSVip, isVip, the VIP expiry time, the user name and the
 * avatar. A plan tap from a holder of the permanent pass only shows the permanent_pass_tips toast
 * through onToast; otherwise it goes to onSubscribe. selectedPlan keeps the picked plan.
 */
class PremiumListContent(
    private val comicPages: List<Any>,
    private val headerBrush: Brush,
    private val isSVip: () -> Any?,
    private val isVip: () -> Any?,
    private val expireTime: () -> Any?,
    private val userName: () -> Any?,
    private val avatar: () -> Any?,
    private val plans: List<Any>,
    private val onToast: (Any) -> Unit,
    private val onSubscribe: (Any) -> Unit,
    private val selectedPlan: MutableState<*>,
    private val headerTexts: List<Any>,
    private val onComicClick: (Any) -> Unit,
    private val onMoreClick: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { PremiumHeaderItem(headerBrush).invoke(this, currentComposer, 0) }
        scope.item {
            PremiumPlanItem(
                isPremiumActive = isVip as () -> Boolean,
                isLocked = isSVip as () -> Boolean,
                expireText = expireTime as () -> Long?,
                titleText = userName as () -> String,
                onRenew = { avatar()?.toString() ?: "" },
                plans = plans as List<SubscriptionData>,
                // The card itself stores the picked plan, so a premium user's pick needs no more.
                onPlanSelected = { },
                onBuyClick = MultiActionLambda(0, selectedPlan, isSVip, onToast, onSubscribe) as (SubscriptionData) -> Unit,
                selectedPlan = selectedPlan as MutableState<SubscriptionData>,
            )
        }
        comicPages.forEachIndexed { index, page ->
            scope.item {
                PremiumFreeComicItem(
                    headerTexts as List<Pair<String, String>>,
                    index,
                    page as List<ComicData>,
                    onComicClick as (ComicData) -> Unit,
                    onMoreClick,
                ).invoke(this)
            }
        }
        scope.item { PremiumIconSlot.ITEM_SLOT.invoke(this) }
    }
}
