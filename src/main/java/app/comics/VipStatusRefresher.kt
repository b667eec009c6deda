/*
 * Marks the user state as reloading, fetches the VIP status for the current Firebase uid on the IO
 * dispatcher, then applies the result through VipStatusStateUpdater.
 */
package app.comics

import app.billing.userVipStatusCoroutine
import com.britevo.comics.model.dto.UserVIPStatusModel
import com.britevo.comics.viewmodel.UserState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VipStatusRefresher(private val v: UserViewModel ) {
    suspend fun run(scope: CoroutineScope) {
        v.getStateFlow().transformAndEmit { (it as UserState).copy(isReloading = true) }
        // With no signed-in user the uid is null, and the null still goes into the one-value flow.
        val vipStatusModel: UserVIPStatusModel? = withContext(Dispatchers.IO){ userVipStatusCoroutine(kotlinx.coroutines.flow.flowOf(com.google.firebase.auth.FirebaseAuth.getInstance().uid), v.userRepo) as UserVIPStatusModel? }
        v.getStateFlow().transformAndEmit { VipStatusStateUpdater(vipStatusModel)(it as UserState) }
    }
}
