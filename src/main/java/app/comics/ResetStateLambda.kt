/*
 * Calls refreshUser on the IO dispatcher and returns its result to the caller.
 */
package app.comics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResetStateLambda(
    private val userRepo: PurchaseViewModel2
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) { userRepo.refreshUser() }
}
