/*
 * Saves the input as a favourite under the key, and does nothing when no string can be taken from
 * it.
 */
package app.comics

import app.helpers.StringHelpers

internal suspend fun InputSubmitAction(
    repository: MangaViewModel,
    key: String,
    input: Any?,
) {
    val value = StringHelpers.stringOrNull(input) ?: return
    repository.localRepo.updateFavourite(key, value)
}
