package app.comics

import android.net.Uri
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.api.FeedbackApi
import app.ui.ActionRunner as DerivedStateCalculation

class FeedbackViewModel(
    private val feedbackApi: FeedbackApi
) : ViewModel() {

    val content = mutableStateOf("")
    val contact = mutableStateOf("")
    val images  = mutableStateOf(listOf<Uri>())

    /**
     * derivedStateOf recomputes only when a state read inside the calculation changes.
     */
    val uiState = derivedStateOf(DerivedStateCalculation(this, 9)::invoke)
}
