// Stand-in for com.facebook.appevents.i, the minified class the build merged shared helpers into:
// the app's Moshi, Koin look-ups, class-of, Kotlin class finding, and the app-events store hook.
package com.facebook.appevents

import androidx.compose.runtime.Composer
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinderKt
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMetadataVersion
import kotlin.reflect.jvm.internal.impl.name.ClassId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.java.KoinJavaComponent

open class i {
    companion object {
        private val moshi: Moshi by lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }

        /** The app's shared Moshi. */
        @JvmStatic
        fun h(): Moshi = moshi

        /** Koin's lazy inject; bit 2 of mask means "no qualifier given". */
        @JvmStatic
        @JvmOverloads
        fun <T> r(clazz: Class<T>, qualifier: Any? = null, mask: Int = 0): Lazy<T> {
            val q = if (mask and 2 != 0) null else qualifier as Qualifier?
            return KoinJavaComponent.inject(clazz, q, null)
        }

        /** Koin's get. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> g(clazz: Class<*>, qualifier: Any?, parameters: Function0<*>?): T =
            KoinJavaComponent.get(clazz, qualifier as Qualifier?, parameters as (() -> ParametersHolder)?)

        /** The runtime class of an object. */
        @JvmStatic
        fun l(obj: Any): Class<*> = obj.javaClass

        /** Finds the binary Kotlin class for a class id. */
        @JvmStatic
        fun f(finder: KotlinClassFinder, classId: ClassId, version: JvmMetadataVersion): KotlinJvmBinaryClass? =
            KotlinClassFinderKt.findKotlinClass(finder, classId, version)

        /** Persists pending app events: analytics is not kept here, so nothing is stored. */
        @JvmStatic
        fun y(events: Any?) {}

        /** A reader overlay composable merged here; renders nothing. */
        @JvmStatic
        fun a(onDismiss: Any?, viewModel: Any?, modifier: Any?, composer: Composer?, changed: Int) {}
    }
}
