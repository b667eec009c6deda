/*
 * Decides, from a chapter's type and the reader's VIP and purchase status, whether a chapter can
 * be downloaded, which badge icon to show and what state to report. The three functions apply the
 * same rule: a paid purchase unlocks anything, chapter types "advt" and "paid" are locked unless a
 * VIP user reads a VIP book, and other types are open.
 */
package com.britevo.comics.model.po.utils

import androidx.annotation.DrawableRes

import com.toonink.funcomics.R
import com.britevo.comics.model.po.ChapterPo

import model.ChapterStateInfo as ActionEvent

fun ChapterPo.canDownload(
    isVipBook: Boolean = false,
    isUserVip:Boolean = false,
    isPaid: Boolean = false
): Boolean {
    // Example: type "paid", VIP book, non-VIP user keeps adv true, so false is returned; isPaid
    // true would still clear adv.
    var adv = chapterType == "advt" || chapterType == "paid"
    if (isVipBook) {
        adv = if (isUserVip) false else adv
    }
    if (isPaid) {
        adv = false
    }
    return !adv
}

@DrawableRes
fun ChapterPo.getIconRes(
    isVipBook: Boolean = false,
    isUserVip:Boolean = false,
    isPaid: Boolean = false
):Int? {
    if (isPaid) return R.drawable.ic_unlock_detail
    if(chapterType=="advt"){
        var allowRead = false
        if (isVipBook) {
            allowRead = isUserVip
        }
        return if(allowRead) R.drawable.ic_unlock_detail_vip
        else R.drawable.ic_ad_detail

    }else if(chapterType=="paid"){
        var allowRead = false
        if (isVipBook) {
            allowRead = isUserVip
        }
        return if(allowRead) R.drawable.ic_unlock_detail_vip
        else R.drawable.ic_lock_detail
    }
    // Any other chapter type gets no badge.
    return null
}

fun ChapterPo.getStateInfo(
    isVipBook: Boolean = false,
    isUserVip:Boolean = false,
    isPaid: Boolean = false
): ActionEvent {

    if (isPaid) return ActionEvent(true, R.drawable.ic_unlock_detail, false)
    if(chapterType=="advt"){
        var allowRead = false
        if (isVipBook) {
           allowRead = isUserVip
        }
        val showUnlock = allowRead
        return if(showUnlock) ActionEvent(showUnlock, R.drawable.ic_unlock_detail_vip,allowRead)
        else ActionEvent(showUnlock, R.drawable.ic_ad_detail,allowRead)

    }else if(chapterType=="paid"){
        var allowRead = false
        if (isVipBook) {
            allowRead = isUserVip
        }
        val showUnlock = allowRead
        return if(showUnlock) ActionEvent(showUnlock, R.drawable.ic_unlock_detail_vip,allowRead)
        else ActionEvent(showUnlock, R.drawable.ic_lock_detail,allowRead)
    }
    // Other chapter types report an open state with no icon, matching getIconRes returning null.
    return ActionEvent(true, null, false)
}
