/*
 * Decides which pack cards to show and writes them into listState. VIP users get none, users not
 * flagged firstAdvt get only the default card, and the rest get a price-labelled special card
 * before the default one. The VIP check comes first, so a VIP user never triggers the price fetch
 * on the IO dispatcher.
 */
package app.home.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.britevo.comics.model.dto.Product
import com.britevo.comics.viewmodel.UserState

import app.comics.LowestPriceFetcher
import app.comics.PurchaseViewModel2
import app.home.ui.CardImageContent as DefaultPackItem
import app.home.ui.SpecialPack as ComicCardRecompose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PriceLoader(
    private val repository: PurchaseViewModel2,
    private val userState: MutableState<UserState>,
    private val vipState: State<Boolean>,
    private val listState: MutableState<List<PackInfo>>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null userInfo or firstAdvt counts as false.
        val isFirstAdvertisement = userState.value.userInfo?.firstAdvt == true
        val isVip = vipState.value
        val configReference = listState
        if (isVip){
            configReference.value = emptyList()
            return
        }

        if (!isFirstAdvertisement){
            configReference.value = listOf(DefaultPackItem)
            return
        }

        val priceInfo = withContext(Dispatchers.IO) { LowestPriceFetcher(repository).fetch() } as Product?
        val price = priceInfo?.let {
            runCatching {
                // Formats to two decimals after a dollar sign, so 4.5 becomes "$4.50". Any
                // formatting exception yields null.
                String.format(
                    "$%.2f",
                    it.price
                )
            }.getOrNull()
        }
        // A missing product or failed format leaves only the default card.
        val list = price?.let {
            listOf(
                ComicCardRecompose(price = price),
                DefaultPackItem
            )
        } ?: listOf(DefaultPackItem)
        configReference.value = list
    }
}
