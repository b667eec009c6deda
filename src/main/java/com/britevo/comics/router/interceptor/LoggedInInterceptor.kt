/*
 * Router interceptor that always lets navigation continue. For the recharge, read and premium
 * paths, when Firebase has no signed-in user, it also asks VipViewModel to launch its flow from
 * the top activity.
 */
package com.britevo.comics.router.interceptor

import util.ActivityTracker
import com.facebook.appevents.i
import com.google.firebase.auth.FirebaseAuth
import com.wyjson.router.interfaces.IInterceptor as DecoderHelper
import com.wyjson.router.InterceptorCallback as ChildEventFilter
import com.wyjson.router.Card as RouteBuilder
import app.comics.VipViewModel

class LoggedInInterceptor : DecoderHelper {
	private val authServiceProvider: VipViewModel by i.r(VipViewModel::class.java, null, 6)

	private val loginRequiredPaths = listOf(
		"/pages/recharge",
		"/pages/comics/read",
		"/pages/premium",
	)

	override fun intercept(card: RouteBuilder, callback: ChildEventFilter) {
		// Because the card continues before the check, the target page opens whether or not the
		// user signs in.
		callback.onContinue(card)

		// Signed-out users are prompted from the current top activity, on the paths that need sign-in
		if (card.path in loginRequiredPaths && FirebaseAuth.getInstance().currentUser == null) {
			// If the top activity cannot be obtained, the failure becomes null and no prompt is
			// shown.
			val activity = runCatching {
				ActivityTracker.topActivity()
			}.getOrNull()
			if (activity != null) {
				authServiceProvider.launchWithActivity(activity) {}
			}
		}
	}
}
