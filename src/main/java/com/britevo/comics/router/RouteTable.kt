/*
 * Builds the app's navigation table in one guarded step: register maps each page path to the
 * activity that opens it, adds two interceptors, then installs the JSON service. The registered
 * flag and @Synchronized together let only the first call reach GoRouter, even when two threads
 * call at once.
 */
package com.britevo.comics.router

import com.britevo.comics.activity.AboutActivity
import com.britevo.comics.activity.AdActivity
import com.britevo.comics.activity.AuthorActivity
import com.britevo.comics.activity.ChapterDownloadActivity
import com.britevo.comics.activity.ComicsReaderActivity
import com.britevo.comics.activity.DetailActivity
import com.britevo.comics.activity.FeedbackActivity
import com.britevo.comics.activity.ListActivity
import com.britevo.comics.activity.LoginActivity
import com.britevo.comics.activity.MainActivity
import com.britevo.comics.activity.MoreActivity
import com.britevo.comics.activity.PremiumActivity
import com.britevo.comics.activity.RankingActivity
import com.britevo.comics.activity.RechargeActivity
import com.britevo.comics.activity.SearchActivity
import com.britevo.comics.activity.SpecialGoodsDialogActivity
import com.britevo.comics.activity.SpecialGoodsSuccessDialogActivity
import com.britevo.comics.activity.InviteActivity
import com.britevo.comics.activity.TaskActivity
import com.britevo.comics.activity.WalletActivity
import com.britevo.comics.router.interceptor.DeepLinkInterceptor
import com.britevo.comics.router.interceptor.LoggedInInterceptor
import com.wyjson.router.GoRouter

/**
 * The app's routes, interceptors and JSON service, registered with GoRouter by the Routes step of
 * AppInitializer.
 */
object RouteTable {
    /**
     * Read and written only inside the synchronized register.
     */
    private var registered = false

    /** Registers once; a repeated call does nothing. */
    @Synchronized
    fun register() {
        if (registered) return
        // Set before any addition, so if one of the calls below throws, every later call still
        // returns early.
        registered = true
        // Each path is its own route to its own activity; /pages/home, /pages/home/more and
        // /pages/home/more/list share a prefix but open three different activities.
        GoRouter.addRoute("/pages/about", AboutActivity::class.java)
        GoRouter.addRoute("/pages/ads", AdActivity::class.java)
        GoRouter.addRoute("/pages/author", AuthorActivity::class.java)
        // DetailActivity finishes at once unless the route carries a "mangaId" extra.
        GoRouter.addRoute("/pages/comics/detail", DetailActivity::class.java)
        GoRouter.addRoute("/pages/comics/download", ChapterDownloadActivity::class.java)
        // ListActivity reads the "title", "zoneId" and "modId" extras, plus the list extra, from
        // the route.
        GoRouter.addRoute("/pages/comics/list", ListActivity::class.java)
        GoRouter.addRoute("/pages/comics/read", ComicsReaderActivity::class.java)
        GoRouter.addRoute("/pages/feedback", FeedbackActivity::class.java)
        // MainActivity starts on the tab named by the "page" extra; a clearTop route to it while
        // it runs reaches onNewIntent instead.
        GoRouter.addRoute("/pages/home", MainActivity::class.java)
        GoRouter.addRoute("/pages/home/more", MoreActivity::class.java)
        GoRouter.addRoute("/pages/home/more/list", RankingActivity::class.java)
        GoRouter.addRoute("/pages/login", LoginActivity::class.java)
        GoRouter.addRoute("/pages/premium", PremiumActivity::class.java)
        GoRouter.addRoute("/pages/recharge", RechargeActivity::class.java)
        GoRouter.addRoute("/pages/search", SearchActivity::class.java)
        GoRouter.addRoute("/pages/special", SpecialGoodsDialogActivity::class.java)
        GoRouter.addRoute("/pages/special/success", SpecialGoodsSuccessDialogActivity::class.java)
        GoRouter.addRoute("/pages/task", TaskActivity::class.java)
        GoRouter.addRoute("/pages/invite", InviteActivity::class.java)
        GoRouter.addRoute("/pages/wallet", WalletActivity::class.java)

        // In this order: home is put beneath deep-linked pages first, then the sign-in prompt.
        GoRouter.addInterceptor(DeepLinkInterceptor())
        GoRouter.addInterceptor(LoggedInInterceptor())

        // ListActivity parses a string "list" extra with this service; while it is unset, that
        // list is left unread.
        GoRouter.jsonService = JsonServiceImpl()
    }
}
