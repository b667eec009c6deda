/*
 * Wraps a composable lambda as an AdLoadResult; toString prints only the lambda.
 */
package ads

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.internal.ComposableLambda

@Immutable
data class ComposeWrapper(
    val content: ComposableLambda,
) : AdLoadResult() {
    override fun toString(): String = "Compose(content=$content)"
}
