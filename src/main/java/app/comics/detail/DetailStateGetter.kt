/*
 * Exposes detail state from the view model as a no-argument function that reads the current values
 * at each call. Kind 0 is true only when loaded is true and comic is null.
 */
package app.comics.detail

import app.comics.MangaViewModel as DetailViewModel

// kind selects which detail state value is returned
class DetailStateGetter(
    private val detailVm: DetailViewModel,
    private val kind: Int,
) : () -> Any? {
    override fun invoke() = when (kind) {
        0 -> (detailVm.detailState.comic.value == null && detailVm.loaded.value == true)
        1 -> (detailVm.detailState.comic.value)?.vipBook == true
        2 -> detailVm.detailState.readChapters.value
        else -> detailVm.detailState.chapters.value
    }
}
