/*
 * Wraps a possibly null comic as a no-argument function, and kind picks what it returns. It can
 * return a presence or vip flag, a field with a "" or empty-list default, a nullable field, or the
 * categoryStr for unlisted kinds. Kinds 13 and 14 use !! and throw on a null comic.
 */
package app.comics.detail

import com.britevo.comics.model.po.ComicsPo

import com.wyjson.router.GoRouter as RouterHolder

// kind selects which value of the comic is returned
class ComicFieldGetter(
    private val comic: ComicsPo?,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> comic != null
        1 -> comic?.vipBook == true
        2 -> comic?.cover
        3 -> comic?.name ?: ""
        4 -> comic?.description ?: ""
        5 -> comic?.author ?: ""
        6 -> comic?.avatar
        7 -> comic?.category ?: emptyList<String>()
        8 -> comic?.name
        9 -> comic?.name
        10 -> comic?.name
        // Builds a router request for "/pages/author" with authorId and authorName in its extras,
        // then navigates. With a null comic it does nothing, and either way it returns Unit.
        11 -> {
            if (comic != null) {
                val request = RouterHolder.build("/pages/author")
                val extras = request.extras
                extras.putString("authorId", comic.authorId)
                extras.putString("authorName", comic.author)
                request.navigation()
            }
            Unit
        }
        12 -> comic?.name
        13 -> comic!!.mangaId
        14 -> comic!!.name
        15 -> comic?.name
        16 -> comic?.name
        else -> comic?.categoryStr
    }
}
