package app.boot

import app.actions.AppInfoSupplier
import app.nav.ComposeCallbacks
import app.purchase.AnalyticsPayloadLambda
import app.ui2.CallbackLambda

object ComicNavigator {
	fun openDetail(mangaId: String, callback: AnalyticsPayloadLambda? = null) {
		val route = td.c_2.d("/pages/comics/detail")
		route.g.putString("mangaId", mangaId)
		if (callback == null) {
			zd.a_2.d(route, null)
		} else {
			zd.a_2.d(route, ComposeCallbacks.wrap(CallbackLambda(callback, 15)))
		}
	}

	/**
	 * chapterIdx is always sent, so the reader receives -1 when no chapter is given.
	 */
	fun openReader(
		mangaId: String,
		chapterIdx: Int = -1,
		replaceCurrent: Boolean = false,
		callback: AppInfoSupplier? = null,
	) {
		val route = td.c_2.d("/pages/comics/read")
		route.g.apply {
			putString("mangaId", mangaId)
			putInt("chapterIdx", chapterIdx)
		}
		// route.h is only ever set here, never cleared, so it keeps its default unless
		// replaceCurrent is true.
		if (replaceCurrent) {
			route.h = true
		}
		if (callback == null) {
			zd.a_2.d(route, null)
		} else {
			zd.a_2.d(route, ComposeCallbacks.wrap(CallbackLambda(callback, 14)))
		}
	}
}
