/*
 * Sets target to the loader's placeholder for context, and leaves target untouched when no loader
 * is given.
 */
package app.reader

import android.content.Context
import androidx.compose.runtime.MutableState
import ads.AdsProvider

suspend fun coverLoadEffect(loader: AdsProvider?, target: MutableState<Any?>, context: Context) {
    if (loader == null) return
    target.value = loader.createPlaceholder(context)
}
