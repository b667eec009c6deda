package app.comics

import app.repository.LoadVipStatusCoroutine
import com.britevo.comics.model.dto.UserVIPStatusModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VipStatusRefresher(private val v: UserViewModel ) {
    suspend fun run(scope: CoroutineScope) {
        // Loading is marked before the IO fetch, and the fetched status replaces it afterwards.
        v.userState().update { VipLoadingStateUpdate(2).run(it) }
        val vipStatusModel: UserVIPStatusModel = withContext(Dispatchers.IO){ LoadVipStatusCoroutine(v.userRepo).run() }
        v.userState().update { VipStatusStateUpdate(vipStatusModel).run(it) }
    }
}
