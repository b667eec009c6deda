package author

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.comics.ui.AuthorSection
import com.britevo.comics.model.dto.comics.AuthorDataModel

/** Fixed items of the author page list: space above the header and below the author's details. */
object ListLambdas {
    val leading: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }
    val trailing: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(8.dp)) }
}

/**
 * Author page items around the introduction; kind 0 is the author row (caption, avatar, name),
 * kind 1 the divider between the author's details and the list of the author's comics. A null
 * author shows an empty row.
 */
class AuthorSectionLambda(val author: AuthorDataModel?, val kind: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (kind) {
            0 -> AuthorSection(
                modifier = Modifier.padding(horizontal = 16.dp),
                author = { author?.author?.authorName ?: "" },
                avatar = { author?.author?.avatar },
                // Already on this author's page, so the row opens nothing.
                onClick = {},
            )
            else -> Divider(Modifier.padding(top = 16.dp))
        }
    }
}

/** The author's introduction, shown under the author row; nothing when the author has none. */
class AuthorMangaLambda(val author: AuthorDataModel?) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val info = author?.author?.info
        if (!info.isNullOrBlank()) {
            Text(
                text = info,
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 12.dp),
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
                fontSize = 13.sp,
            )
        }
    }
}
