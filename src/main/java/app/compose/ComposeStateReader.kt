/*
 * Reads or changes one piece of a Compose MutableState, with the piece picked by a selector index
 * fixed at construction, so one Function0 class can back many call sites. The index decides both
 * the type the held value must have (SubsPurchaseStates, UserState, InAppPurchaseStates, Boolean,
 * or the purchase-state markers) and the work done. Most branches only read, but some write false
 * or toggle a Boolean and return Unit. Every branch goes through stateHolder.value, so calls made
 * inside composition are tracked as snapshot reads.
 */
package app.compose

import androidx.compose.runtime.MutableState
import app.comics.InAppPurchaseStates
import app.comics.NeedPurchase
import app.comics.PurchaseIdle
import app.comics.SubsPurchaseStates
import com.mellato.comics.common.model.ProductData
import com.mellato.comics.common.model.SubscriptionData
import com.britevo.comics.viewmodel.UserState

/**
 * Each instance always runs the same branch, and any index not listed falls to the coin-count
 * read; a held value of another type makes the hard casts throw ClassCastException.
 */
internal class ComposeStateReader(private val selectorIndex: Int, private val stateHolder: MutableState<Any?>) : Function0<Any?> {
        override fun invoke(): Any? {
            return when (selectorIndex) {
                0 -> {
                    // Makes one Normal entry per pricing phase of each offer of each subscription
                    // product, with a price factor of 1 - rebate (a rebate of 0.2 gives 0.8); a
                    // null map or a null offer list gives no entries.
                    val useSubsProduct = (stateHolder.value as SubsPurchaseStates).subsDetails?.map { (key, value) ->
                        key.subscriptionOfferDetails?.map { offer ->
                            offer.pricingPhases.pricingPhaseList.map {
                                SubscriptionData.Normal(
                                        key.productId,
                                        offer.offerToken,
                                        it.billingPeriod,
                                        it.formattedPrice,
                                        1 - value.rebate
                                )
                            }
                        }?.flatten() ?: emptyList()
                    }?.flatten() ?: emptyList()
                    // The pair's first part gives the product id and one-time price, or "unknown"
                    // when there is no one-time offer, and its second part gives the rebate.
                    val userPermProduct = (stateHolder.value as SubsPurchaseStates).permanentDetail?.let {
                        SubscriptionData.Permanent(it.first.productId, it.first.oneTimePurchaseOfferDetails?.formattedPrice ?: "unknown", 1 - it.second.rebate)
                    }
                    // When there is a permanent product, it is put ahead of the subscription
                    // entries.
                    if (userPermProduct != null) listOf(userPermProduct) + useSubsProduct else useSubsProduct
                }
                1 -> (stateHolder.value as UserState).isPurchasedVIP()
                2 -> (stateHolder.value as UserState).isSVip
                3 -> (stateHolder.value as UserState).userInfo?.userName ?: "unknown"
                4 -> (stateHolder.value as UserState).userInfo?.userAvatar
                5 -> (stateHolder.value as UserState).vipExpiredTime
                // A safe cast, so this branch gives null when the state is not NeedPurchase, where
                // the other branches would throw.
                6 -> (stateHolder.value as? NeedPurchase)?.buyingChapter
                7 -> (stateHolder.value as UserState).userInfo?.coins ?: 0
                8 -> (stateHolder.value as UserState).isReloading
                // Builds "(used/total)" from the ad counters; for example, total 5 with 2
                // remaining gives "(3/5)".
                9 -> {
                    "(${(stateHolder.value as UserState).advtTotalTimes - (stateHolder.value as UserState).advtRemainedTimes}/${(stateHolder.value as UserState).advtTotalTimes})"
                }
                10 -> {
                    (stateHolder.value as UserState).advtTotalTimes - (stateHolder.value as UserState).advtRemainedTimes
                }
                11 -> {
                    (stateHolder.value as UserState).advtTotalTimes
                }

                12 -> {
                    (stateHolder.value as UserState).vipStatus()
                }
                13 -> {
                    (stateHolder.value as UserState).isSVip
                }
                14 -> {
                    stateHolder.value as Boolean
                }
                // The assignment is the branch result, so the caller gets Unit back.
                15 -> {
                    stateHolder.value = false
                }
                16 -> {
                    !(stateHolder.value as UserState).isPurchasedVIP()
                }

                17 -> {
                    (stateHolder.value as UserState).userInfo?.readCard ?: 0L
                }
                18 -> {
                    // An equality check against PurchaseIdle, while branch 23 checks with is.
                    stateHolder.value == PurchaseIdle
                }

                19 -> {
                    // Toggles the held Boolean; a null or non-Boolean value throws on the cast.
                    stateHolder.value = !(stateHolder.value as Boolean)
                }
                20 -> {
                    stateHolder.value = !(stateHolder.value as Boolean)
                }
                21 -> {
                    stateHolder.value = false
                }
                22 -> {
                    stateHolder.value is NeedPurchase
                }

                23 -> {
                    stateHolder.value is PurchaseIdle
                }

                24 -> {
                    !(stateHolder.value as UserState).vipStatus()
                }
                25 -> {
                    // Maps the held Boolean to the string "1" or "0".
                    if(stateHolder.value as Boolean) "1" else "0"
                }
                26 -> {
                    stateHolder.value = !(stateHolder.value as Boolean)
                }
                // Turns each goods entry into ProductData with the coin count, gifts and formatted
                // price, and gives null when goodsDetails is null.
                27 -> {
                    (stateHolder.value as InAppPurchaseStates).goodsDetails?.toList()?.map { (key, value) -> ProductData(key.productId, value.coinsNum, value.gifts, key.oneTimePurchaseOfferDetails?.formattedPrice) }
                }
                // The same read as branch 8.
                28 -> {
                    (stateHolder.value as UserState).isReloading
                }
                else -> {
                    (stateHolder.value as UserState).userInfo?.coins ?: 0
                }
            }
        }
    }
