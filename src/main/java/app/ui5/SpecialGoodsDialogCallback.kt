/*
 * Dialog callback chosen by type: 0 returns the user's readCard value, or 0L when it is absent;
 * any other type finishes the activity and returns Unit.
 */
package app.ui5

import com.britevo.comics.activity.SpecialGoodsSuccessDialogActivity

class SpecialGoodsDialogCallback(val activity: SpecialGoodsSuccessDialogActivity, val type: Int) : () -> Any? {
    override fun invoke(): Any =
        when(type) {
            0 -> (activity.userViewModel.getStateFlow().value as com.britevo.comics.viewmodel.UserState).userInfo?.readCard ?: 0L
            else -> { activity.finish(); Unit }
        }
}
