/*
 * Builds the unlock prompt text from shared Compose state on each call, covering either unlocking
 * all chapters or buying a single one. It returns the insufficient-gems message when coins fall
 * short.
 */
package app.reader

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.britevo.comics.model.po.ChapterPo
import com.britevo.comics.viewmodel.UserState

class UnlockMessageSupplier(
    val payForAllChapter : MutableState<Boolean>,
    val insufficientGemsMessage : String,
    val unlockTemplate : String,
    val userState: MutableState<UserState>,
    val allChapterToPay: State<List<ChapterPo>>,
    val priceForAllChapterWithDiscount: State<Number>,
    val priceForOneChapter: State<Number>,
    val buyingChapter : State<ChapterPo?>
): () ->String {
    override fun invoke(): String {
        var unlockMessage = insufficientGemsMessage
        // Missing user info counts as zero coins.
        val coins = userState.value.userInfo?.coins ?: 0
        if (payForAllChapter.value) {
            unlockMessage = when {
                allChapterToPay.value.isEmpty() -> "No chapter to Unlock."
                // The discounted price is compared as a float, so 9 coins against a price of 9.5
                // is still insufficient.
                coins < priceForAllChapterWithDiscount.value.toFloat() -> unlockMessage
                else -> "Unlock ${allChapterToPay.value.size} chapters."
            }
        } else {
            // The single-chapter price is truncated to Int, so a price of 4.7 is affordable with 4
            // coins.
            if (coins >= priceForOneChapter.value.toInt()) {
                unlockMessage = unlockTemplate.format(buyingChapter.value?.chapterName.toString())
            }
        }
        return unlockMessage
    }
}
