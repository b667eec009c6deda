/*
 * Serves as a Koin definition lambda that builds one object per call, with kind choosing which of
 * 27 types to construct. Every dependency is looked up from the given scope with get, and the
 * params holder is never read, so each required type must already be resolvable in that scope when
 * the definition runs. Several products feed other kinds, such as the repositories and billing
 * manager that the purchase view models take.
 */
package app.boot

import android.app.Application
import app.pelnefen.AgeConfirmDialog
import app.pelnefen.HomeVipDialog
import app.pelnefen.UserVipDialog
import app.pelnefen.VipStatusDialog
import app.api.ComicApi
import app.api.FeedbackApi
import app.api.RewardApi
import app.api.UserApi
import app.billing.BillingManager
import app.billing.ComicApiHolder
import app.billing.ComicLocalRepository
import app.billing.ComicRepository
import app.billing.DatabaseHolder
import app.billing.PurchaseRepository
import app.billing.UserPageAbDeps
import app.comics.AuthorViewModel
import app.comics.ComicDataViewModel
import app.comics.ComicDetailViewModel
import app.comics.ComicDetailViewModel2
import app.comics.ComicDetailViewModel3
import app.comics.ComicListViewModel
import app.comics.DownloadQueueViewModel
import app.comics.FeedbackViewModel
import app.comics.HomeViewModel2
import app.comics.MangaViewModel
import app.comics.PurchaseViewModel
import app.comics.PurchaseViewModel2
import app.comics.InAppViewModel as PurchaseViewModel3
import app.comics.UserViewModel
import app.comics.VipViewModel
import app.comics.RewardAdViewModel
import app.prefs.DebugPrefs as PreferencesHolder
import app.logging.AnalyticsTracker as FirebaseAnalytics
import com.britevo.comics.MainDatabase
import com.britevo.comics.api.PurchaseApi
import ads.AdsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin 定义工厂：按 kind 创建对应实例，依赖均从 [Scope] 取得
 */
class ContinueReading(val kind: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        // Kinds 0 to 3 build dialogs with no constructor arguments, so they need nothing from the
        // scope.
        0 -> {
            HomeVipDialog()
        }

        1 -> {
            UserVipDialog()
        }

        2 -> {
            AgeConfirmDialog()
        }

        3 -> {
            VipStatusDialog()
        }

        4 -> {
            val qualifier = scope.get<Application>()
            BillingManager(qualifier)
        }

        5 -> {
            ComicApiHolder(scope.get<ComicApi>())
        }

        6 -> {
            val qualifier = scope.get<ComicApi>()
            val find = scope.get<MainDatabase>()
            // The database is passed first and the API second, the reverse of the lookup order
            // above.
            ComicRepository(find, qualifier)
        }

        7 -> {
            UserPageAbDeps(scope.get<UserApi>(), scope.get<FirebaseAnalytics>())
        }

        8 -> {
            AdsViewModel(scope.get<UserApi>())
        }

        9 -> {
            val qualifier = scope.get<MainDatabase>()
            ComicLocalRepository(qualifier, scope.get<ComicApi>())
        }

        10 -> {
            PurchaseRepository(scope.get<PurchaseApi>())
        }

        11 -> {
            DatabaseHolder(scope.get<MainDatabase>())
        }

        // Kind 12 depends on the objects that kinds 10, 4 and 6 produce, plus a UserViewModel, all
        // resolved before the view model is constructed.
        12 -> {
            val qualifier = scope.get<PurchaseRepository>()
            val find = scope.get<BillingManager>()
            val qualifier2 = scope.get<ComicRepository>()
            PurchaseViewModel3(qualifier, find, qualifier2, scope.get<UserViewModel>())
        }

        13 -> {
            PurchaseViewModel2(scope.get<PurchaseRepository>(), scope.get<BillingManager>(), scope.get<UserViewModel>())
        }

        14 -> {
            VipViewModel(scope.get<UserPageAbDeps>(), scope.get<PreferencesHolder>())
        }

        15 -> {
            ComicListViewModel(scope.get<ComicApi>())
        }

        16 -> {
            PurchaseViewModel(scope.get<PurchaseApi>())
        }

        17 -> {
            ComicDataViewModel(scope.get<ComicApi>())
        }

        18 -> {
            ComicDetailViewModel3(scope.get<ComicRepository>())
        }

        19 -> {
            val qualifier = scope.get<RewardApi>()
            // RewardAdViewModel receives the AdsViewModel that kind 8 builds from a UserApi.
            val find = scope.get<AdsViewModel>()
            RewardAdViewModel(qualifier, find, scope.get<UserViewModel>())
        }

        20 -> {
            FeedbackViewModel(scope.get<FeedbackApi>())
        }

        21 -> {
            // The download queue combines the repository from kind 6 with the database wrapper
            // from kind 11.
            DownloadQueueViewModel(scope.get<ComicRepository>(), scope.get<DatabaseHolder>())
        }

        22 -> {
            ComicDetailViewModel(scope.get<ComicRepository>())
        }

        // Kinds 23, 24 and the fallback take a plain String from the scope, looked up by type
        // alone with no qualifier, so a String definition must be resolvable wherever these run.
        23 -> {
            MangaViewModel(scope.get<String>(), scope.get<ComicRepository>(), scope.get<ComicLocalRepository>())
        }

        24 -> {
            ComicDetailViewModel2(scope.get<String>(), scope.get<ComicRepository>(), scope.get<ComicLocalRepository>(), scope.get<AdsViewModel>(), scope.get<Application>(), scope.get<UserViewModel>())
        }

        25 -> {
            HomeViewModel2(scope.get<ComicApiHolder>())
        }

        else -> {
            // Any kind above 25 or below 0 lands here and yields an AuthorViewModel.
            val qualifier = scope.get<String>()
            AuthorViewModel(qualifier, scope.get<ComicRepository>())
        }
    }
}
