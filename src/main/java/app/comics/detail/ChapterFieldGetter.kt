/*
 * Wraps a chapter as a no-argument function that returns one of its fields, chosen by kind. Kinds
 * 0 to 6 use !! and throw NullPointerException on a null chapter. Kind 7 and above return null for
 * a null chapter instead.
 */
package app.comics.detail

import com.britevo.comics.model.po.ChapterPo

// kind selects which value of the chapter is returned
class ChapterFieldGetter(
    private val chapter: ChapterPo?,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> chapter!!.chapterIdx
            1 -> chapter!!.chapterName
            2 -> chapter!!.chapterIdx
            3 -> chapter!!.chapterName
            4 -> chapter!!.mangaId
            5 -> chapter!!.chapterIdx
            6 -> chapter!!.chapterName
            7 -> chapter?.chapterIdx
            8 -> chapter?.chapterName
            9 -> chapter?.chapterIdx
            else -> chapter?.chapterName
        }
    }
}
