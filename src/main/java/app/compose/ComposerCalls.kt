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

/**
 * This composable lambda as the composable function type [T]. Kotlin's checked cast to a function
 * type takes the first FunctionN that the object implements as its arity, and a composable lambda
 * implements them all, so `as @Composable (A) -> Unit` fails at run time; this cast is unchecked.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.asComposable(): T = this as T
