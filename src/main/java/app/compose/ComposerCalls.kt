package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs a composable [content] in this composer from code that holds the composer explicitly
 * (the app's `Function2<Composer, Int, Unit>` content classes), and returns its result. A
 * composable lambda is compiled to a function of (Composer, changed flags).
 */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.runComposable(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(this, 0)
