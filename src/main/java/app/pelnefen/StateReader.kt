/*
 * Function object over one captured Compose state that either reads a typed projection of its
 * value or writes a new value, with index choosing both the cast and the action. Read branches
 * return the value cast to the expected type, such as Boolean, List or UserState, and write
 * branches return Unit. Each branch assumes the state holds a matching type, since every cast
 * throws on a mismatch.
 */
package app.pelnefen

import androidx.compose.runtime.MutableState
import com.mellato.comics.common.model.InvitationData
import com.mellato.comics.common.model.SubscriptionData
import com.britevo.comics.viewmodel.UserState
import com.android.billingclient.api.ProductDetails as ProductOption
import app.comics.DownloadState
import app.comics.SubsPurchaseStates

/**
 * Reads or updates a captured Compose state; [index] selects what is done with it.
 */
internal class StateReader(
    private val index: Int,
    private val state0: MutableState<*>,
) : Function0<Any?> {
    /**
     * The unchecked casts to MutableState<Any?> are what allow the write branches to assign a
     * value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (index) {
        // A null premiumFreeComics becomes an empty list, so index 0 never returns null.
        0 -> (state0.value as SubsPurchaseStates).premiumFreeComics ?: emptyList<Any?>()
        1 -> "buyBtn: ${(state0.value as ProductOption?)?.name}"
        2 -> (state0.value as List<*>).size
        3 -> {
            (state0 as MutableState<Any?>).value = false
            Unit
        }
        4 -> state0.value as Boolean
        // Encodes the Boolean as a string flag, so true gives "1" and false gives "0".
        5 -> if (state0.value as Boolean) "1" else "0"
        6 -> if (state0.value as Boolean) "1" else "0"
        7 -> {
            (state0 as MutableState<Any?>).value = true
            Unit
        }
        8 -> (state0.value as UserState).vipStatus()
        9 -> (state0.value as UserState).vipStatus()
        10 -> (state0.value as DownloadState).comicData?.vipBook == true
        // Flips the Boolean, so false becomes true and a second call restores false.
        11 -> {
            (state0 as MutableState<Any?>).value = !(state0.value as Boolean)
            Unit
        }
        12 -> {
            (state0 as MutableState<Any?>).value = !(state0.value as Boolean)
            Unit
        }
        13 -> state0.value as Boolean
        14 -> {
            (state0 as MutableState<Any?>).value = !(state0.value as Boolean)
            Unit
        }
        15 -> (state0.value as List<*>).size
        16 -> state0.value as Boolean
        17 -> state0.value as Boolean
        18 -> state0.value as Boolean
        19 -> (state0.value as List<*>).size
        20 -> (state0.value as UserState).userInfo?.userAvatar
        21 -> (state0.value as UserState).isPurchasedVIP()
        22 -> (state0.value as UserState).isReloading
        // Missing user info yields 0 coins rather than null.
        23 -> (state0.value as UserState).userInfo?.coins ?: 0
        24 -> (state0.value as UserState).userInfo?.userName
        25 -> (state0.value as UserState).vipExpiredTime
        26 -> (state0.value as UserState).isSVip
        // A null InvitationData makes the safe call return null.
        27 -> (state0.value as InvitationData?)?.inviteCode
        28 -> (state0.value as InvitationData?)?.inviteUrl
        else -> state0.value as SubscriptionData?
    }
}
