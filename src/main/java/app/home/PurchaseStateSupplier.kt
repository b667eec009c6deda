/*
 * Turns a single observed Compose state into one derived value, chosen by caseIndex each time
 * invoke is called. Each case casts state.value to the type it expects, so a caseIndex that does
 * not match the state's type throws ClassCastException. Case 3 also reads the config from
 * GlobalConfigHolder to find rebate tiers. Every other case depends only on the state, and an
 * unlisted index returns the value cast to Int?.
 */
package app.home

import androidx.compose.runtime.State
import app.boot.GlobalConfigHolder
import com.britevo.comics.model.dto.ChapterRebateModel
import com.britevo.comics.model.dto.GlobalConfigRespModel
import com.britevo.comics.model.po.ChapterPo

class PurchaseStateSupplier(
    val state: State<Any?>,
    val caseIndex: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseIndex) {
            // True for any non-null list, including an empty one.
            0 -> (state.value as List<*>?) != null
            1 -> (state.value as Number).toInt()
            2 -> (state.value as Number).toFloat()
            3 -> {
                // Discount of the first rebate tier whose range holds the number of chapters to pay
                val model: GlobalConfigRespModel? = GlobalConfigHolder.getConfig()
                // Stays 0 when there is no config, no rebate list or no matching tier.
                var discount = 0.0f
                if (model != null) {
                    val chapterRebate: List<ChapterRebateModel>? = model.chapterRebate
                    if (chapterRebate != null) {
                        // A null chapter list throws here, unlike case 0, which accepts null.
                        val size = (state.value as List<*>).size
                        // Each tier covers min up to but not including max, and a missing max
                        // leaves the range open-ended; for min 5 and max 10, sizes 5 to 9 match
                        // and a size of 10 falls through to a later tier.
                        val tier = chapterRebate
                            .map { item -> Pair(item.min until (item.max ?: Int.MAX_VALUE), item.rebate) }
                            .firstOrNull { size in it.first }
                        if (tier != null) {
                            // The result is one minus the tier's rebate, so a rebate of 0.8 gives
                            // 0.2.
                            discount = 1.0f - (tier.second as Number).toFloat()
                        }
                    }
                }
                discount
            }
            4 -> {
                // A null chapter counts as a price of 0.
                val chapter = state.value as ChapterPo?
                chapter?.chapterPrices ?: 0
            }
            5 -> {
                var total = 0
                // Adds up every chapter's price; an empty list gives 0.
                for (chapter in state.value as List<*>) {
                    total += (chapter as ChapterPo).chapterPrices
                }
                total
            }
            6 -> state.value as String
            7 -> (state.value as Number).toFloat()
            8 -> (state.value as Number).toInt()
            // Cases 9 through 25, apart from 13, each read either the index or the name of a
            // chapter that may be null, and return null when it is.
            9 -> {
                val chapter = state.value as ChapterPo?
                chapter?.chapterIdx
            }
            10 -> {
                val chapter = state.value as ChapterPo?
                chapter?.chapterName
            }
            11 -> {
                val chapter = state.value as ChapterPo?
                chapter?.chapterIdx
            }
            12 -> {
                val chapter = state.value as ChapterPo?
                chapter?.chapterName
            }
            13 -> {
                // A null chapter gives false, since null never equals the string.
                val chapter = state.value as ChapterPo?
                chapter?.chapterType == "advt"
            }
            14 -> {
                val chapter = state.value as ChapterPo?
                chapter?.chapterIdx
            }
            15 -> {
                val chapter = state.value as ChapterPo?
                chapter?.chapterName
            }
            16 -> {
                val chapter = state.value as ChapterPo?
                chapter?.chapterIdx
            }
            17 -> {
                val chapter = state.value as ChapterPo?
                chapter?.chapterName
            }
            18 -> {
                val chapter = state.value as ChapterPo?
                chapter?.chapterIdx
            }
            19 -> {
                val chapter = state.value as ChapterPo?
                chapter?.chapterName
            }
            20 -> {
                val chapter = state.value as ChapterPo?
                chapter?.chapterIdx
            }
            21 -> {
                val chapter = state.value as ChapterPo?
                chapter?.chapterName
            }
            22 -> {
                val chapter = state.value as ChapterPo?
                chapter?.chapterIdx
            }
            23 -> {
                val chapter = state.value as ChapterPo?
                chapter?.chapterName
            }
            24 -> {
                val chapter = state.value as ChapterPo?
                chapter?.chapterIdx
            }
            25 -> {
                val chapter = state.value as ChapterPo?
                chapter?.chapterName
            }
            else -> state.value as Int?
        }
    }
}
