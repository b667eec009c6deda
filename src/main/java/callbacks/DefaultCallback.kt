package callbacks

import app.boot.ComicNavigator

/**
 * A one-argument callback chosen by kind. Kinds 17 and 18 are home's banner and comic taps: they
 * open the detail page of the comic whose id they get. Every other kind is a callback left at its
 * default, which ignores the item.
 */
class DefaultCallback(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        if (kind == 17 || kind == 18) ComicNavigator.openDetail(item as String)
    }
}
