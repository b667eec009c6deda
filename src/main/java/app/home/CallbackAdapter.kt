package app.home

import app.model.ComicItem
import com.mellato.comics.common.model.ComicData
import com.mellato.comics.common.model.HomeSwipe

/** Forwards the argument to [callback] after casting it to the type selected by [kind]. */
class CallbackAdapter(
    val kind: Int,
    val callback: (Any?) -> Unit,
) : Function1<Any?, Unit> {
    /**
     * Kinds 2 to 5 and any unknown kind expect a String; a mismatched argument throws
     * ClassCastException before the callback runs.
     */
    override operator fun invoke(arg: Any?) {
        when (kind) {
            0 -> callback(arg as ComicItem)
            1 -> callback(arg as HomeSwipe)
            2, 3, 4, 5 -> callback(arg as String)
            6 -> callback(arg as ComicData)
            else -> callback(arg as String)
        }
    }
}
