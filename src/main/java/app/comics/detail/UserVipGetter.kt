package app.comics.detail

import app.comics.UserViewModel
import com.britevo.comics.viewmodel.UserState

// kind selects which user state value is returned
class UserVipGetter(
    private val userVm: UserViewModel,
    private val kind: Int,
) : () -> Any? {
    /**
     * Kind 1 tells whether the user reads as VIP (bought VIP/SVIP or an active read card); any
     * other kind returns the user state itself.
     */
    override fun invoke(): Any? {
        val state = userVm.getStateFlow().state.value as UserState
        return when (kind) {
            1 -> state.vipStatus()
            else -> state
        }
    }
}
