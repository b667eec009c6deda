/*
 * Stores the arguments for one of three composables in untyped slots and casts them back on
 * invoke: type 0 calls ComicListSection, 1 calls InviteBottomSheet, and any other value calls
 * NoticeContent. Callers must fill the slots with values matching the chosen type, or the casts
 * throw. The file-level suppression lets the code reach Compose's internal updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.signin.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import app.comiclist.ComicListSection
import app.invite.InviteBottomSheet
import app.notice.NoticeContent

// Restart lambda shared by three composables; [type] selects which one is invoked again.
class DelegatingComposable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val lambda: Function<*>?,
    val extra: Int,
    val flag: Int,
    val type: Int,
): (Composer, Int) -> Unit {

    /**
     * Fixes type to 0; title goes to the first slot, second to the second and comics to the third,
     * while extra and flag keep their own fields.
     */
    constructor(title: String, extra: Int, second: String, comics: List<*>, lambda: Function1<*, *>, flag: Int) :
        this(title, second, comics, lambda, extra, flag, 0)

    override fun invoke(composer: Composer, i: Int) {
        when(type) {
            // For type 0, flag carries the changed bits and extra is an ordinary argument; for the
            // other two branches the roles swap, with extra carrying the changed bits and flag
            // passed last unchanged. In both cases the low bit is set before updateChangedFlags.
            0 -> ComicListSection(
                first as String,
                extra,
                second as String?,
                third as List<*>,
                lambda as Function1<*, *>?,
                composer,
                updateChangedFlags(flag or 0b1)
            )

            1 -> InviteBottomSheet(
                first as MutableState<*>,
                second as (() -> Unit)?,
                third as (() -> Unit)?,
                lambda as @Composable () -> Unit,
                composer,
                updateChangedFlags(extra or 0b1),
                flag
            )

            else -> NoticeContent(
                first as String?,
                second as String?,
                third as String?,
                lambda as (() -> Unit)?,
                composer,
                updateChangedFlags(extra or 0b1),
                flag
            )
        }
    }

}
