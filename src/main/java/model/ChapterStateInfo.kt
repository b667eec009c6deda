package model

import androidx.annotation.DrawableRes

/**
 * How a chapter row shows: whether it can be selected, its state icon (null for none), and the
 * last flag, which getStateInfo sets only for a VIP unlock.
 */
data class ChapterStateInfo(
    val isSelectable: Boolean,
    @DrawableRes val iconRes: Int?,
    val isLocked: Boolean,
)
