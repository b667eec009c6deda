package app.state

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** Holds the lazily built Moshi instance used to read and write cached JSON. */
class LockHolder(val kind: Int) {
    val jsonParser: Lazy<Moshi> = lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }

    val lock: Lazy<Moshi>
        get() = jsonParser
}
