/*
 * Does nothing without a signed-in Firebase user. Otherwise it refreshes the user state and then
 * runs two fetches concurrently in the caller's scope.
 */
package app.comics

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * 取数逻辑：未登录时直接返回；否则刷新用户状态，
 * 并以当前用户 ID 并发执行两项拉取。
 */
internal class UserDataSyncJob(
    private val viewModel: RewardAdViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val accountId = FirebaseAuth.getInstance().uid ?: return
        viewModel.userVM.refreshUserState()
        // awaitAll suspends until both fetches finish, and it rethrows if either one fails.
        listOf(
            scope.async { RewardTasksFetcher(viewModel, accountId).run() },
            scope.async { FetchRewardTaskLambda(viewModel, accountId)() }
        ).awaitAll()
    }
}
