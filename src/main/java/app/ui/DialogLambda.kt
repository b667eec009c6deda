/*
 * DialogLambda picks which composable to emit from an integer kind, using the constructor's
 * content object and the per-call scope and value. Kinds cover an image, the age and clock-in
 * dialogs, a list-indexed lambda, a paged pack button, an invite-code dialog, an async image state
 * and a premium confirmation dialog. Each branch casts content, scope and value to the types it
 * expects, so a caller must pair each kind with matching arguments. Callbacks are wrapped in
 * remember with their inputs as keys, so they are rebuilt only when those inputs change.
 */
package app.ui

import actions.SwitchLambda
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.AsyncImagePainter.State.Error as Failed
import coil.compose.AsyncImagePainter.State.Empty as Idle
import coil.compose.AsyncImagePainter.State.Loading
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope as PainterSource
import coil.compose.AsyncImagePainter.State as PainterState
import coil.compose.AsyncImagePainter.State.Success
import app.pelnefen.AgeConfirmDialog
import app.pelnefen.showPelneFen
import app.pelnefen.DialogDismissAction
import app.pelnefen.HomeVipDialog
import app.clockin.showClockInHead
import app.comic.detail.ComposeHelpers
import app.comics.ComicDetailViewModel2
import app.dialog.ConfirmDialog
import app.dialog.LoadingState as DialogScope
import app.home.ui.CardImageContent
import app.home.ui.SpecialPackButton
import app.home.ui.TaskPopIcon
import app.home.ui.PackInfo
import app.home.ui.SpecialPack
import app.home.ui.SpecialPackAction
import app.purchase.NoticeCallback
import app.reader.showLoadFailed
import app.reader.showLoading
import app.reward.CollectThenRun
import util.ListUtils
import lambdas.AnimatedContentLambda

// The kind selects which composable content is shown for the given scope and value.
class DialogLambda(private val content: Any, private val kind: Int) : AnimatedContentLambda {
    @Composable
    override fun invoke(scope: Any, value: Any?) {
        when (kind) {
            0 -> {
                val innerModifier = content as Modifier
                val painter = value as Painter?
                AnimatedImageContent(innerModifier).invoke(scope as BoxScope, painter)
            }
            1 -> {
                // Back presses are intercepted and handed to kind 7, which returns Unit and takes
                // no other action.
                BackHandler(true, ActionLambda(7) as () -> Unit)
                // The first click runs kind 8, which exits the process.
                val exit = ActionLambda(8)
                val ageDialog = content as AgeConfirmDialog
                val onConfirmAge = remember(ageDialog) {
                    ActionRunner(ageDialog, 3)
                }
                showPelneFen(onFirstClick = exit as () -> Unit, onSecondClick = onConfirmAge as () -> Unit)
            }
            2 -> {
                val dialogScope = scope as DialogScope
                val homeActivity = content as HomeVipDialog
                // Both values are read from the view model on every recomposition and passed to
                // the clock-in header.
                val showClockInDailyTime = homeActivity.viewModel.rewardCount.intValue
                val currentTime = homeActivity.viewModel.lastRewardTime.longValue
                val dismiss = remember(dialogScope) {
                    DialogDismissAction(dialogScope, 0)
                }
                val confirm = remember(homeActivity, dialogScope) {
                    SwitchLambda(3, homeActivity, dialogScope)
                }
                showClockInHead(showClockInDailyTime, currentTime, dismiss, confirm as () -> Unit)
            }
            3 -> {
                val index = value as Int
                val item = content as List<*>
                // If the index is outside the list, the lookup gives null and nothing is drawn.
                val lambda = ListUtils.getOrNull(index, item) as (@Composable () -> Unit)?
                if (lambda != null) {
                    lambda()
                }
            }
            4 -> {
                val targetPage = value as Int
                val list = content as MutableState<List<PackInfo>>
                // An empty list becomes null here, which also keeps the modulo below from dividing
                // by zero.
                val list1 = list.value.takeIf { it.isNotEmpty() }
                if (list1 != null) {
                    // The page wraps around the list. For example, page 7 with 3 packs selects
                    // index 1.
                    val pack = ListUtils.getOrNull(targetPage % list.value.size, list1) as PackInfo?
                    if (pack != null) {
                        // Equality with CardImageContent shows the task icon. Its click runs
                        // ActionLambda(29), which falls to that class's default branch.
                        if (pack == CardImageContent) {
                            TaskPopIcon(Modifier, ActionLambda(29) as () -> Unit)
                        } else if (pack is SpecialPack) {
                            val onBuy = remember(pack) { SpecialPackAction(pack, 0) }
                            SpecialPackButton(Modifier, pack.price, onBuy as () -> Unit)
                            val onShown = remember(pack) { SpecialPackAction(pack, 1) }
                            // SideEffect runs the shown callback after every successful
                            // recomposition, not only the first one.
                            SideEffect(onShown as () -> Unit)
                        }
                    }
                }
            }
            5 -> {
                val dialogScope = scope as DialogScope
                ComposeHelpers.InviteCodeDialog(
                    androidx.compose.runtime.rememberCoroutineScope(),
                    CollectThenRun(content as suspend (String) -> Unit, dialogScope),
                    DialogDismissAction(dialogScope, 10)
                )
            }
            6 -> {
                val painterState = value as PainterState
                // Idle and Loading both show the loading view. Error shows the failure message,
                // and Success renders the loaded image.
                if (painterState == Idle || painterState is Loading) {
                    showLoading()
                } else if (painterState is Failed) {
                    showLoadFailed(androidx.compose.ui.res.stringResource(com.toonink.funcomics.R.string.load_failed_try_later))
                } else if (painterState is Success) {
                    (content as PainterSource).SubcomposeAsyncImageContent()
                } else {
                    // Reached only by a state type that none of the checks above match.
                    throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val dialogScope = scope as DialogScope
                val state = value as State<*>
                val color = MaterialTheme.colors.primary
                val dismiss = remember(dialogScope) {
                    DialogDismissAction(dialogScope, 11)
                }
                val viewModel = content as ComicDetailViewModel2
                // The confirm callback is keyed on the view model, the state and the scope, so a
                // change to any of them replaces it.
                val onConfirm = remember(viewModel, state, dialogScope) {
                    NoticeCallback(7, dialogScope, viewModel, state)
                }
                ConfirmDialog(
                    title = "Go Premium To Remove Ads",
                    confirmText = "Go Premium",
                    confirmColor = color,
                    onCancel = dismiss,
                    onConfirm = onConfirm as () -> Unit
                )
            }
        }
    }
}
