// Stand-in for com.facebook.appevents.Injection, a merged DI helper: Koin inject and the shared Moshi.
package com.facebook.appevents

import com.squareup.moshi.Moshi
import org.koin.java.KoinJavaComponent

object Injection {
    @JvmStatic
    fun <T> inject(clazz: Class<*>): Lazy<T> = KoinJavaComponent.inject(clazz)

    @JvmStatic
    fun moshi(): Moshi = i.h()
}
