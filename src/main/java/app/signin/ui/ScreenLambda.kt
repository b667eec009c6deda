/*
 * The private constructor holds four positional slots plus one action. Each public constructor
 * fixes a kind and maps its named parameters into those slots. invoke casts the slots back per
 * kind, so a constructor's slot order and its matching branch must change together. Kinds 0, 3 and
 * any value above 5 are reachable only through the general constructor.
 */
package app.signin.ui

import app.compose.asComposable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.comics.MangaViewModel
import app.comics.ComicDetailViewModel2 as ReaderViewModel
import app.comics.UserViewModel
import app.compose.runComposable
import app.comics.ui.TitleBar
import app.detail.ComicsScreen
import app.dialog.showEvents as EventScaffold
import app.dialog.HostEvent
import app.premium.PremiumComicsCard
import app.premium.PremiumSheet
import app.reader.ReaderControls
import app.userdata.FlowDelegate
import com.mellato.comics.common.model.ComicData

// Re-runs one of several screens, chosen by kind, with the captured arguments.
class ScreenLambda private constructor(
    private val kind: Int,
    private val first: Any?,
    private val changedBits: Int,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val action: Function<*>?
) : (Composer, Int) -> Unit {

    /**
     * Kind 2: modifier goes in first, the three callbacks in second to fourth, and the list
     * supplier in action.
     */
    constructor(
        modifier: Modifier,
        action: () -> List<Any>,
        onSelect: (Any) -> Unit,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
        changedBits: Int
    ) : this(2, modifier, changedBits, onSelect, onConfirm, onDismiss, action)

    /**
     * The caller supplies kind, and slot meanings follow that branch in invoke. For example, kind
     * 3 expects two strings, a ComicData list and an item click handler.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        action: (() -> Any?)?,
        changedBits: Int,
        kind: Int
    ) : this(kind, first, changedBits, second, third, fourth, action)

    /**
     * Kind 1 stores visible in first and mangaId in second, and invoke swaps them back into
     * ComicsScreen's order.
     */
    constructor(
        mangaId: String,
        visible: MutableState<Boolean>,
        vm: MangaViewModel,
        userVM: UserViewModel,
        onClickChapter: (String) -> Unit,
        changedBits: Int
    ) : this(1, visible, changedBits, mangaId, vm, userVM, onClickChapter)

    /**
     * Kind 4 keeps enableAction in action and the reader view model in fourth.
     */
    constructor(
        enableAction: () -> Boolean,
        visible: MutableState<Boolean>,
        onChange: (Int, Int) -> Unit,
        onDismiss: () -> Unit,
        readerVM: ReaderViewModel,
        changedBits: Int
    ) : this(4, visible, changedBits, onChange, onDismiss, readerVM, enableAction)

    /**
     * Kind 5 stores onDismiss in third and onConfirm in action. invoke passes action before third,
     * restoring the confirm-then-dismiss order.
     */
    constructor(
        event: FlowDelegate<HostEvent>,
        host: HostEvent,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
        content: @Composable BoxScope.(HostEvent) -> Unit,
        changedBits: Int
    ) : this(5, event, changedBits, host, onDismiss, content, onConfirm)

    /**
     * The changed argument is ignored, and every branch runs inside runComposable on the given
     * composer.
     */
    override fun invoke(composer: Composer, changed: Int): Unit = composer.runComposable {
        when (kind) {
            0 -> DialogComponents.showConfirmDialog(first as MutableState<Boolean>, second as MutableState<Boolean>, third as MutableState<Boolean>, fourth as State<Boolean>, action as () -> Unit)
            1 -> ComicsScreen(second as String, first as MutableState<Boolean>, third as MangaViewModel, fourth as UserViewModel, action as (String) -> Unit)
            2 -> PremiumSheet(first as Modifier, action as () -> List<Any>, second as (Any) -> Unit, third as () -> Unit, fourth as () -> Unit)
            // Only this branch passes a composer and changed bits explicitly, with the lowest bit
            // forced on.
            3 -> PremiumComicsCard(first as String, second as String?, third as List<ComicData>, fourth as (ComicData) -> Unit, action as (() -> Unit)?, currentComposer, changedBits or 1)
            4 -> ReaderControls(action as () -> Boolean, first as MutableState<Boolean>, second as (Int, Int) -> Unit, third as () -> Unit, fourth as ReaderViewModel)
            5 -> EventScaffold(first as FlowDelegate<HostEvent>, second as HostEvent, action as () -> Unit, third as () -> Unit, fourth.asComposable<@Composable BoxScope.(HostEvent) -> Unit>())
            else -> TitleBar(first as Modifier, second as String, third as String, fourth as Painter, action as () -> Unit)
        }
    }
}
