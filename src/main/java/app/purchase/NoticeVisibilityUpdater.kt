/*
 * Sets banner visibility: shown only when the notice is enabled and its id differs from the one
 * saved as confirmed for the key. So a stored n1 with notice n1 stays hidden, while an enabled n2
 * shows.
 */
package app.purchase

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.britevo.comics.model.dto.config.NoticeModel
import app.util.PreferenceStore

class NoticeVisibilityUpdater(
    private val noticeState: State<NoticeModel?>,
    private val noticeKey: String,
    private val visible: MutableState<Boolean>
) {
    suspend fun update() {
        // A null notice returns early and leaves visibility as it was.
        visible.value = noticeState.value?.let { item ->
            PreferenceStore.getStore("").getString("notice_last_confirm_${noticeKey}") != item.id && item.enable
        } ?: return
    }
}
