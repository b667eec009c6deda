package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.compose.runComposable

/**
 * Wraps a function that may be rebuilt on recomposition in one remembered function that always
 * calls the latest one, so the screens it is passed to see a stable argument.
 */
object StableLambdas {
    @JvmStatic
    fun rememberAction(action: Function0<*>, composer: Composer): () -> Any? = composer.runComposable {
        val latest = rememberUpdatedState(action)
        remember { { latest.value.invoke() } }
    }

    @JvmStatic
    fun rememberFunction(action: Function0<*>, composer: Composer): () -> Unit = composer.runComposable {
        val latest = rememberUpdatedState(action)
        remember { { latest.value.invoke(); Unit } }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun rememberFunction2(function: Function2<*, *, *>, composer: Composer): (Any?, Any?) -> Any? = composer.runComposable {
        val latest = rememberUpdatedState(function as (Any?, Any?) -> Any?)
        remember { { first: Any?, second: Any? -> latest.value.invoke(first, second) } }
    }
}
