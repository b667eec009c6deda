/*
 * OkHttp interceptor that, when DomainRepairManager.currentDomain parses as a URL, sends each
 * request to that domain's scheme, host and port; otherwise the request proceeds unchanged.
 */
package app.boot

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import app.util.AppLog

/**
 * Redirects requests to the dynamic domain when one is set.
 */

class DynamicDomainInterceptor : Interceptor {
	override fun intercept(chain: Interceptor.Chain): Response {
		val request = chain.request()
		val currentDomain = DomainRepairManager.currentDomain
		if (currentDomain == null ||
			currentDomain.isBlank()
		) {
			return chain.proceed(request)
		}
		val url = request.url
		val urlOrNull = DomainRepairManager.currentDomain.toString().toHttpUrlOrNull()
		if (urlOrNull == null) {
			AppLog.info("[DynamicDomain]: Invalid url ${DomainRepairManager.currentDomain}")
			return chain.proceed(request)
		}
		// Path, query and fragment come from the original request; any path in the stored domain
		// is ignored.
		val builder = url.newBuilder()
		val newUrl = builder
			.scheme(urlOrNull.scheme)
			.host(urlOrNull.host)
			.port(urlOrNull.port)
			.build()
		val newRequest = request.newBuilder().url(newUrl).build()
		return chain.proceed(newRequest)
	}
}
