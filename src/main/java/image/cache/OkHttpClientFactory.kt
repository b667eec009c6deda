/*
 * Each invoke creates a new default OkHttpClient; obj holds one shared factory.
 */
package image.cache

import okhttp3.OkHttpClient

class OkHttpClientFactory : () -> OkHttpClient {
    override fun invoke() = OkHttpClient()
}

val obj = OkHttpClientFactory()
