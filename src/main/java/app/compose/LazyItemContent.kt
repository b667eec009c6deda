package app.compose

import androidx.compose.runtime.Composable

/** Composable content slot that receives one argument (a scope or padding). */
fun interface LazyItemContent<T> {
    @Composable
    fun invoke(scope: T)
}
