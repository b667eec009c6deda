/*
 * Builds a router card for the comic detail or reader page, puts the manga id (and, for the
 * reader, the chapter index) into its extras, and navigates to it, wrapping the optional callback
 * in a listener only when one is given.
 */
package app.boot

import app.actions.AppInfoSupplier
import com.wyjson.router.Card
import com.wyjson.router.GoRouter
import com.wyjson.router.RouterHelper as ComposeCallbacks
import app.purchase.AnalyticsPayloadLambda
import app.ui2.CallbackLambda

object ComicNavigator {
	fun openDetail(mangaId: String, callback: AnalyticsPayloadLambda? = null) {
		val route = GoRouter.build("/pages/comics/detail")
		route.extras.putString("mangaId", mangaId)
		if (callback == null) {
			Card.navigate(route, null)
		} else {
			Card.navigate(route, ComposeCallbacks.wrap(CallbackLambda(callback, 15)))
		}
	}

	/**
	 * chapterIdx defaults to -1 and is passed to the reader unchanged; the callback wrapper here
	 * gets tag 14 where openDetail uses 15.
	 */
	fun openReader(
		mangaId: String,
		chapterIdx: Int = -1,
		replaceCurrent: Boolean = false,
		callback: AppInfoSupplier? = null,
	) {
		val route = GoRouter.build("/pages/comics/read")
		route.extras.apply {
			putString("mangaId", mangaId)
			putInt("chapterIdx", chapterIdx)
		}
		// route.replaceCurrent is only ever set here, never cleared, so it keeps its default unless
		// replaceCurrent is true.
		if (replaceCurrent) {
			route.replaceCurrent = true
		}
		if (callback == null) {
			Card.navigate(route, null)
		} else {
			Card.navigate(route, ComposeCallbacks.wrap(CallbackLambda(callback, 14)))
		}
	}
}
