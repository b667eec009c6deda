package com.britevo.comics.router

import com.britevo.comics.activity.AboutActivity
import com.britevo.comics.activity.AdActivity
import com.britevo.comics.activity.AuthorActivity
import com.britevo.comics.activity.ChapterDownloadActivity
import com.britevo.comics.activity.ComicsReaderActivity
import com.britevo.comics.activity.MoreActivity
import com.britevo.comics.activity.PremiumActivity
import com.britevo.comics.activity.RankingActivity
import com.britevo.comics.activity.RechargeActivity
import com.britevo.comics.activity.SearchActivity
import com.britevo.comics.activity.TaskActivity
import com.britevo.comics.activity.WalletActivity
import com.britevo.comics.router.interceptor.DeepLinkInterceptor
import com.britevo.comics.router.interceptor.LoggedInInterceptor
import com.wyjson.router.GoRouter

/**
 * The app's routes, interceptors and JSON service, registered with GoRouter by the Routes step of
 * AppInitializer.
 *
 * Not registered yet, since their activities don't exist in the tree: /pages/home (MainActivity),
 * /pages/comics/detail (DetailActivity), /pages/comics/list (ListActivity), /pages/login
 * (LoginActivity), /pages/feedback (FeedbackActivity), /pages/special and /pages/special/success
 * (SpecialGoods*DialogActivity), /pages/invite (no activity). Navigating to them calls onLost.
 */
object RouteTable {
    private var registered = false

    /** Registers once; a repeated call does nothing. */
    @Synchronized
    fun register() {
        if (registered) return
        registered = true
        GoRouter.addRoute("/pages/about", AboutActivity::class.java)
        GoRouter.addRoute("/pages/ads", AdActivity::class.java)
        GoRouter.addRoute("/pages/author", AuthorActivity::class.java)
        GoRouter.addRoute("/pages/comics/download", ChapterDownloadActivity::class.java)
        GoRouter.addRoute("/pages/comics/read", ComicsReaderActivity::class.java)
        GoRouter.addRoute("/pages/home/more", MoreActivity::class.java)
        GoRouter.addRoute("/pages/home/more/list", RankingActivity::class.java)
        GoRouter.addRoute("/pages/premium", PremiumActivity::class.java)
        GoRouter.addRoute("/pages/recharge", RechargeActivity::class.java)
        GoRouter.addRoute("/pages/search", SearchActivity::class.java)
        GoRouter.addRoute("/pages/task", TaskActivity::class.java)
        GoRouter.addRoute("/pages/wallet", WalletActivity::class.java)

        // In this order: home is put beneath deep-linked pages first, then the sign-in prompt.
        GoRouter.addInterceptor(DeepLinkInterceptor())
        GoRouter.addInterceptor(LoggedInInterceptor())

        GoRouter.jsonService = JsonServiceImpl()
    }
}
