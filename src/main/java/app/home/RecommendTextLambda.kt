package app.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Recommended word at the current index, or an empty string when the index is out of range.
class RecommendTextLambda(
    val recommends: State<List<String>>,
    private val currentIndex: MutableState<Int>,
    private val kind: Int,
) : Function0<String> {
    override fun invoke(): String {
        val index = currentIndex.value
        // For example, index 3 with two recommendations yields "".
        return recommends.value.getOrNull(index) ?: ""
    }
}
