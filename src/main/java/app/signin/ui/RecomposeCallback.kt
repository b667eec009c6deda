/*
 * Re-runs one composable inside the given Composer, choosing it by kind and passing target cast to
 * that composable's argument type. The casts to MutableState<String?> and Map<String, String> are
 * unchecked generics, so a wrong target for those kinds fails only later, where the value is used.
 */
package app.signin.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.compose.runComposable
import androidx.compose.ui.Modifier
import app.dialog.LoadingHost
import app.billing.UserPageAbDeps
import app.comics.UserViewModel
import app.comics.ComicListViewModel
import app.dialog.DialogHost
import premium.BenefitRow
import app.ui.comics.ComicComposables
import ui.toast.ToastUtil
import chapters.ChapterListContent
import app.share.ShareUtils

/** Recomposition callback that redraws the composable selected by [kind] for [target]. */
class RecomposeCallback(
    val changedFlags: Int,
    val kind: Int,
    val target: Any,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        composer.runComposable { when (kind) {
            0 -> DialogComponents.showImagePicker(target as MutableState<String?>)
            1 -> ComicComposables.LoadingIndicator(target as Modifier)
            2 -> ToastUtil.ToastHost(target as ComicListViewModel)
            3 -> ChapterListContent.Content(target as UserViewModel)
            4 -> ShareUtils.ModalBottomSheetContent(target as UserPageAbDeps)
            5 -> BenefitRow(target as Map<String, String>)
            // Kind 6 calls render on the LoadingHost. Every other unlisted kind, negative ones
            // included, calls RenderDialogs on a DialogHost.
            6 -> (target as LoadingHost).render()
            else -> (target as DialogHost).RenderDialogs()
        } }
    }
}
