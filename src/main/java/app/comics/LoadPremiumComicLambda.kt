/*
 * Fetches premium comics on the IO dispatcher, passing 999 and the repository, then maps the
 * result into the view model's flow state through PremiumComicsMapper.
 */
package app.comics

import app.billing.PremiumComicsFetch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.comics.InAppViewModel as PurchaseViewModel3

class LoadPremiumComicLambda(
    private val viewModel: PurchaseViewModel3
) {
    suspend operator fun invoke() {
        val comicRepo = viewModel.comicRepo
        val premium = withContext(Dispatchers.IO) { PremiumComicsFetch(999, comicRepo)() }
        viewModel.flowManager.transformAndEmit(PremiumComicsMapper(premium, null) as suspend (Any?) -> Any?)
    }
}
