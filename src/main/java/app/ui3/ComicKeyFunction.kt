package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.comics.ComicDetailListLambda
import app.comics.ComicScreenLambda
import app.comics.MangaViewModel
import app.comics.UserViewModel
import com.britevo.comics.viewmodel.UserState
import com.toonink.funcomics.R

/**
 * List content of the comic detail page, between its top bar and its bottom bar; [padding] keeps
 * the first and last items clear of both. [viewModels] gives the detail and user view models; until
 * the comic is loaded the list shows a retry button ([onRetry]). Then come the cover and the info
 * row keyed "title" (the key the top bar's [TitleOffscreenCheck] looks for: the author opens the
 * author page, the genres the search page), the description, the tools row, the join-premium
 * banner for users whose state ([userState]) holds no VIP, the chapter list of [ComicScreenLambda]
 * and the similar comics of [ComicDetailListLambda]. Chapter taps go
 * through that list's own handler, so [onChapter] and [onSelect], like [loaded] that the bottom
 * bar uses, are kept for PageListContent's form only.
 */
class ComicKeyFunction(
    private val onShare: () -> Unit,
    private val loaded: () -> Unit,
    private val onAuthor: () -> Unit,
    private val onDownload: () -> Unit,
    private val onChapter: (String) -> Unit,
    private val onSelect: (String) -> Unit,
    private val onRetry: () -> Unit,
    private val userState: () -> Unit,
    private val onTags: () -> Unit,
    private val viewModels: () -> Unit,
    private val onComments: () -> Unit,
    private val onReport: () -> Unit,
    private val onCopyTitle: () -> Unit,
    private val padding: PaddingValues,
) : (LazyListScope) -> Unit {
    private val chaptersSelecting = mutableStateOf(false)

    override fun invoke(scope: LazyListScope) {
        val (detailVM, userVM) = (viewModels as () -> Any?)() as Pair<MangaViewModel, UserViewModel>
        val comic = detailVM.detailState.comic.value
        scope.item { Spacer(Modifier.height(padding.calculateTopPadding())) }
        if (comic == null) {
            scope.item {
                TextButton(onClick = onRetry, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.retry)) }
            }
            return
        }
        scope.item { MangaComposables.ThumbnailImage(0, currentComposer) { comic.cover } }
        scope.item(key = "title") {
            Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                Text(comic.name, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                Text(comic.author, Modifier.clickable(onClick = onAuthor).padding(vertical = 4.dp))
                Text(comic.categoryStr, Modifier.clickable(onClick = onTags), fontSize = 12.sp)
            }
        }
        scope.item { DescriptionText(Modifier) { comic.description } }
        scope.item {
            ActionRow(
                stringResource(R.string.share) to onShare,
                stringResource(R.string.download) to onDownload,
                stringResource(R.string.copy_title) to onCopyTitle,
                stringResource(R.string.comments) to onComments,
                stringResource(R.string.report) to onReport,
            )
        }
        if (((userState as () -> Any?)() as? UserState)?.vipStatus() != true) {
            scope.item { JoinPremiumBanner(this) }
        }
        ComicScreenLambda(chaptersSelecting, comic, detailVM, userVM, comic.mangaId).invoke(scope)
        ComicDetailListLambda(detailVM, 1).invoke(scope)
        scope.item { Spacer(Modifier.height(padding.calculateBottomPadding())) }
    }
}

/** One text button per action, spread over a full-width row. */
@Composable
private fun ActionRow(vararg actions: Pair<String, () -> Unit>) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        actions.forEach { (label, action) ->
            TextButton(onClick = action) { Text(label, fontSize = 12.sp) }
        }
    }
}
