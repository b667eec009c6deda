/*
 * Maps a kind number to one read or action on the ListActivity's view model. Kinds 0 to 3 read
 * state: the displayed items, the loading and refreshing flags and the negated ready flag. Kind 4
 * launches DelayedLoadStateJob, and any higher kind launches ModuleBooksLoader2. Both jobs run in
 * viewModelScope, so they are cancelled when the view model is cleared.
 */
package app.ui5

import androidx.lifecycle.viewModelScope
import app.comics.DelayedLoadStateJob
import app.comics.ModuleBooksLoader2
import com.britevo.comics.activity.ListActivity
import kotlinx.coroutines.launch

class ListActivityAction(
    private val activity: ListActivity,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> activity.getViewModel().displayedItems.value as List<*>
            1 -> java.lang.Boolean.valueOf(activity.getViewModel().isLoading.value as Boolean)
            2 -> java.lang.Boolean.valueOf(activity.getViewModel().isRefreshing.value as Boolean)
            // The value is inverted, so this returns true while the view model is not yet ready.
            3 -> !activity.getViewModel().isReady.value
            4 -> run {
                with(activity.getViewModel()) {
                    viewModelScope.launch {
                        DelayedLoadStateJob(this@with).run()
                    }
                }
                Unit
            }
            else -> run {
                with(activity.getViewModel()) {
                    viewModelScope.launch {
                        ModuleBooksLoader2(this@with).invoke()
                    }
                }
                Unit
            }
        }
    }
}
