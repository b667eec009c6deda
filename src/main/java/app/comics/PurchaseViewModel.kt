/*
 * View model holding the purchase API plus Compose state for loading, purchase history and
 * purchased items, each starting false or null.
 */
package app.comics

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.britevo.comics.api.PurchaseApi

class PurchaseViewModel(
    val purchaseApi: PurchaseApi
) : ViewModel() {

    val isLoading: MutableState<Boolean> = mutableStateOf(false)
    val purchaseHistory: MutableState<com.britevo.comics.model.dto.PurchaseHistoryRespModel?> = mutableStateOf(null)
    val purchased = mutableStateOf<List<Any?>?>(null)
}
