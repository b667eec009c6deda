/*
 * Draws the scrolling banner row for one notice. Text and colors come from the current notice, and
 * taps are wired to an open action and a close action.
 */
package app.purchase

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.britevo.comics.model.dto.config.NoticeModel
import com.britevo.comics.model.dto.config.bgColor
import com.britevo.comics.model.dto.config.textColor
import actions.SwitchLambda as ContextAction

class NoticeBannerContent(
    private val context: Context,
    private val visible: MutableState<Boolean>,
    private val noticeState: State<NoticeModel?>,
    private val noticeKey: String,
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        val modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        // With no notice loaded, the row gets empty text, Color.Unspecified as the text color and
        // a fixed default background.
        val content: String = noticeState.value?.content ?: ""
        val textColor: Color = noticeState.value?.textColor() ?: Color.Unspecified
        val bgColor: Color = noticeState.value?.bgColor() ?: Color(0xFFFFEB3B)
        // The tap handler is remembered per context, so recomposition reuses the same instance
        // until the context changes.
        val onClick = remember(context) { ContextAction(1, noticeState, context) }
        // Case 0 of NoticeCallback saves this notice's id as confirmed for the key and then hides
        // the banner. It is remembered per key.
        val onClose = remember(noticeKey) { NoticeCallback(0, noticeKey, visible, noticeState) }

        MarqueeRow(modifier, content, textColor, bgColor, { onClick() }, { onClose() })
    }
}
