/*
 * Holds the feedback form as Compose state (text, contact and picked image Uris) and sends it
 * through SubmitFeedbackCoroutine.
 */
package app.comics

import android.net.Uri
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.FeedbackApi
import kotlinx.coroutines.launch
import app.ui.ActionRunner as DerivedStateCalculation

class FeedbackViewModel(
    val feedbackApi: FeedbackApi
) : ViewModel() {

    val content = mutableStateOf("")
    val contact = mutableStateOf("")
    val images  = mutableStateOf(listOf<Uri>())

    /**
     * derivedStateOf recomputes only when Compose state read inside ActionRunner's call with code
     * 9 changes, and the result is cast to Boolean.
     */
    val uiState = derivedStateOf { DerivedStateCalculation(this, 9)() as Boolean }

    /** Sends the form; SubmitFeedbackCoroutine checks the fields and reports the result itself. */
    fun submit() {
        // Runs in viewModelScope, so the send is cancelled when the ViewModel is cleared.
        viewModelScope.launch { SubmitFeedbackCoroutine(this@FeedbackViewModel)(this) }
    }
}
