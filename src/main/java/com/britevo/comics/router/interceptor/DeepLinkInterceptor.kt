/*
 * Router interceptor that makes sure the home page is underneath a deep-linked route. When no
 * MainActivity is in the tracked activity list and the target is not /pages/home, it first
 * navigates to home with interceptors bypassed. It then always lets the original card continue.
 */
package com.britevo.comics.router.interceptor

import config.AppConfig
import com.britevo.comics.activity.MainActivity
import com.wyjson.router.interfaces.IInterceptor as DecoderHelper
import com.wyjson.router.InterceptorCallback as ChildEventFilter
import com.wyjson.router.Card as RouteBuilder
import app.error.AppRuntimeException
import com.wyjson.router.GoRouter as ChapterListContent
import com.wyjson.router.GoRouter as Routes

class DeepLinkInterceptor : DecoderHelper {
    override fun intercept(routerCard: RouteBuilder, callback: ChildEventFilter) {
        // Without MainActivity in the stack, the home page is opened first
        val hasMainActivity = AppConfig.instance.activityList().any {
            it.javaClass == MainActivity::class.java
        }
        if (!hasMainActivity) {
            // A card that fails to parse becomes null, and a null path counts as not home, so home
            // is still opened first.
            val parse = try {
                ChapterListContent.parse(routerCard)
            } catch (e: AppRuntimeException) {
                null
            }
            if (parse?.path != "/pages/home") {
                val homeCard = Routes.build("/pages/home")
                // Bypassing interceptors keeps this extra home navigation from running back
                // through this interceptor.
                homeCard.bypassInterceptors = true
                RouteBuilder.navigate(homeCard, null)
            }
        }
        callback.onContinue(routerCard)
    }
}
