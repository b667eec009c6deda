/*
 * Holds the home screen's Compose state: results is the loaded list and displayedItems what is
 * shown, plus loading, refreshing and ready flags and the last query and tag; isReady starts true.
 */
package app.comics

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.billing.ComicApiHolder

class HomeViewModel2(val homeRepo: ComicApiHolder) : ViewModel() {
    val results = mutableStateOf<List<Any?>>(emptyList())
    val displayedItems = mutableStateOf<List<Any?>>(emptyList())
    val isLoading = mutableStateOf(false)
    val isRefreshing = mutableStateOf(false)
    var lastQuery: String? = null
    var lastTag: String? = null
    val isReady = mutableStateOf(true)
}
