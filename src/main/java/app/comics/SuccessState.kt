/*
 * Success state wrapping data, plus a false-initialized flag left out of equality and toString.
 */
package app.comics

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class SuccessState<T>(
    val data: T,
) : UiState() {
    val mutableStateOf: MutableState<Boolean> = mutableStateOf(false)

    override fun toString(): String = "Success(data=$data)"
}
