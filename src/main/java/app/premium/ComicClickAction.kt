/*
 * Binds one comic to a callback as a no-argument function; any kind value calls callback(item).
 */
package app.premium

import com.mellato.comics.common.model.ComicData

class ComicClickAction(
    val callback: (ComicData) -> Unit,
    val item: ComicData,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> callback(item)
            else -> callback(item)
        }
    }
}
