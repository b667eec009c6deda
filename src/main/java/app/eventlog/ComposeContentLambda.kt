/*
 * Renders one of six composable bodies chosen by kind, each casting target and content to the
 * types its branch needs, so a wrong pairing fails with ClassCastException during composition. The
 * branches host an activity with a notice banner, show a reward dialog, render lazy items, show an
 * invite sheet, wrap content in a Box, or show a ranking list built from a RankingActivity's page
 * fields. Objects handed to child composables are wrapped in remember so they survive
 * recomposition.
 */
package app.eventlog

import bg.LazyItemContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.clockin.showRewardDialog
import app.dialog.HostComposables
import app.dialog.LoadingState
import app.invite2.InviteSheet
import app.purchase.NoticeBanner
import app.ranking.ClearClickHandler
import app.pelnefen.DialogDismissAction
import app.pelnefen.StateReader
import com.wyjson.router.GoRouter as RouterHolder
import com.wyjson.router.GoRouter as Routes
import app.ranking.RankingComposables as ToastUtil
import app.ui.comics.HomeLambda
import com.britevo.comics.activity.RankingActivity
import com.britevo.comics.model.dto.ClockInRespModel

class ComposeContentLambda(
    private val kind: Int,
    private val target: Any,
    private val content: Any
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val block = content as @Composable () -> Unit
                val activity = target as AppCompatActivity
                HostComposables.activityHost(activity, block)
                // Computed once when this enters composition; a null router, a null package name
                // or any exception all yield "unknown".
                val title = remember {
                    runCatching {
                        if (RouterHolder.router != null) {
                            Routes.pkgName(activity) ?: "unknown"
                        } else {
                            "unknown"
                        }
                    }.getOrDefault("unknown")
                }
                NoticeBanner.showNotice(title)
            }

            1 -> {
                val rewardModel = target as ClockInRespModel
                val callback = content as LoadingState
                // Keyed on callback, so a new dismiss action is built only when a different
                // LoadingState arrives.
                val dismissHandler = remember(callback) {
                    DialogDismissAction(callback, 7)
                }
                showRewardDialog(rewardModel.coinsAdded, dismissHandler)
            }

            2 -> {
                val items = content as ArrayList<*>
                val renderItem = target as LazyItemContent
                // The item list and the current composer are passed straight through to the lazy
                // content.
                renderItem.invoke(items, currentComposer, 8)
            }

            3 -> {
                val activity = content as MutableState<*>
                // Both readers are remembered without keys, so they stay tied to the state object
                // seen on first composition even if content later changes.
                val payEnabled = remember {
                    StateReader(27, activity)
                }
                val i = remember {
                    StateReader(28, activity)
                }
                InviteSheet(
                    target as ModalBottomSheetState,
                    payEnabled,
                    i,
                    HomeLambda(28)
                )
            }

            4 -> {
                val modifier = target as Modifier
                @Suppress("UNCHECKED_CAST")
                val safeContent = content as @Composable () -> Unit
                val contentAlignment = Alignment.TopStart
                Box(
                    modifier = modifier,
                    contentAlignment = contentAlignment,
                    content = { safeContent.invoke() })
            }

            else -> {
                val activity = target as RankingActivity
                // A null pageTitle falls back to "Comics"; styleId and bgType are passed on as
                // read.
                val activityKey = activity.pageTitle ?: "Comics"
                val topStatus = activity.styleId
                val bottomStatus = activity.bgType
                // Keyed on the activity, so the clear handler is rebuilt only for a different
                // RankingActivity.
                val logoutHandler = remember(activity) {
                    ClearClickHandler(activity, 15)
                }
                ToastUtil.RankingList(
                    activityKey,
                    topStatus,
                    bottomStatus,
                    content as List<*>,
                    logoutHandler
                )
            }
        }
    }
}
