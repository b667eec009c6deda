/*
 * Fills a lazy list with the rows of a rewards screen in one of two layouts, chosen by whichever
 * public constructor built the object. Both public constructors call the private one, which stores
 * a mode flag and keeps the callbacks and states in untyped fields. invoke casts those fields back
 * according to mode and adds items to the LazyListScope in display order. Mode 0 builds a header
 * row, a summary row and a wallet row separated by spacers, then three VipPassScreen items stacked
 * as one panel. Mode 1 builds an account header, a reward summary and two task lists.
 */
package app.reward

import app.compose.asComposable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.clockin.AccountHeaderItem
import app.clockin.OtherTaskList
import app.clockin.ReadTaskList
import app.clockin.RewardSummaryItem
import app.comics.ComposeScreenLambda
import app.dialog.LoadingState
import app.ui.LazyItemContent3
import app.ui3.ItemContent

/**
 * The fields typed Any hold different kinds of value depending on mode; readTasks, for example, is
 * a MutableState in mode 1 but a plain lambda in mode 0. Only the two public constructors create
 * instances, so each mode receives the types that its branch of invoke casts to.
 */
class RewardListContent private constructor(
    @JvmField val mode: Int,
    @JvmField val onVipClick: () -> Unit,
    @JvmField val onInfoClick: () -> Unit,
    @JvmField val onTaskClick: () -> Unit,
    @JvmField val onRewardClick: () -> Unit,
    @JvmField val readTasks: Any,
    @JvmField val onReadTask: Any,
    @JvmField val onOtherTask: Any,
    @JvmField val onCollectClick: Any,
    @JvmField val vipExpiredTime: Any,
    @JvmField val dialog: Any
) : Function1<LazyListScope, Unit> {

    /**
     * Mode 1 constructor: each argument is stored in the field with the same name.
     */
    constructor(
        onVipClick: () -> Unit,
        onInfoClick: () -> Unit,
        onTaskClick: () -> Unit,
        onRewardClick: () -> Unit,
        readTasks: MutableState<*>,
        onReadTask: Function2<*, *, *>,
        onOtherTask: Function2<*, *, *>,
        onCollectClick: Function2<*, *, *>,
        vipExpiredTime: Function2<*, *, *>,
        dialog: MutableState<*>
    ) : this(
        1,
        onVipClick,
        onInfoClick,
        onTaskClick,
        onRewardClick,
        readTasks,
        onReadTask,
        onOtherTask,
        onCollectClick,
        vipExpiredTime,
        dialog
    )

    /**
     * Mode 0 constructor: the parameter order differs from the field order, and the arguments are
     * routed to fields by name. onCollectClick comes last here but still lands in its own field.
     * invoke later uses readTasks and onReadTask as the wallet and daily click actions.
     */
    constructor(
        onVipClick: () -> Unit,
        onInfoClick: () -> Unit,
        onTaskClick: () -> Unit,
        onRewardClick: () -> Unit,
        vipExpiredTime: State<*>,
        readTasks: () -> Unit,
        onReadTask: () -> Unit,
        onOtherTask: () -> Unit,
        dialog: LoadingState,
        onCollectClick: () -> Unit
    ) : this(
        0,
        onVipClick,
        onInfoClick,
        onTaskClick,
        onRewardClick,
        readTasks,
        onReadTask,
        onOtherTask,
        onCollectClick,
        vipExpiredTime,
        dialog
    )

    override fun invoke(scope: LazyListScope): Unit {
        // The constructors only ever pass 0 or 1, and any value other than 0 takes the else
        // branch.
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val vipExpiredTimeState = vipExpiredTime as State<String?>
                @Suppress("UNCHECKED_CAST")
                val onDialog = dialog as LoadingState
                // Items are added in display order, with the spacer items (SpacerItemOne to Three) placed
                // between the built rows.
                scope.item(
                    null,
                    null,
                    composableLambdaInstance(-1730654795, true, ItemContent(onVipClick, onInfoClick, onTaskClick, 1)).asComposable<@Composable LazyItemScope.() -> Unit>()
                )
                // Every item is added with a null key and a null content type, so the lazy list
                // tells rows apart by position; inserting a row earlier shifts the identity of
                // every row after it.
                scope.item(
                    null,
                    null,
                    SpacerItemOne,
                )
                // The State object itself is passed rather than its current value, so the row can
                // read the expiry text when it composes.
                scope.item(
                    null,
                    null,
                    composableLambdaInstance(
                        key = 650167165,
                        block = LazyItemContent3(
                            2,
                            onTaskClick,
                            onRewardClick,
                            vipExpiredTimeState
                        ),
                        tracked = true
                    ).asComposable<@Composable LazyItemScope.() -> Unit>()
                )
                scope.item(
                    null,
                    null,
                    SpacerItemTwo,
                )
                // In this mode readTasks becomes the wallet card's click action and onReadTask the
                // daily card's click action.
                scope.item(
                    null,
                    null,
                    composableLambdaInstance(
                        key = -958663365,
                        block = WalletEntryItem(
                            @Suppress("UNCHECKED_CAST") (readTasks as () -> Unit),
                            @Suppress("UNCHECKED_CAST") (onReadTask as () -> Unit)
                        ),
                        tracked = true
                    ).asComposable<@Composable LazyItemScope.() -> Unit>()
                )
                scope.item(
                    null,
                    null,
                    SpacerItemThree,
                )

                // 16 dp is used both for the panel's outer padding and for its corner radius
                // across the next three items.
                val padding = 16.0f
                val modifier = Modifier.padding(
                    start = 0.0f.dp,
                    top = padding.dp,
                    end = 0.0f.dp,
                    bottom = 0.0f.dp
                )
                val select = RoundedCornerShape(topStart = padding.dp, topEnd = padding.dp)
                val content = MineMenuContent(
                    @Suppress("UNCHECKED_CAST") (onOtherTask as () -> Unit),
                    0
                )
                // First panel item: 16 dp top padding and rounded top corners only, with a
                // MineMenuContent row that runs onOtherTask.
                VipPassScreen.addVipPassItem(scope, modifier, select, composableLambdaInstance(1651973698, true, content))

                val modifier2 = Modifier
                val content2 = ComposeScreenLambda(onDialog, 1)
                val lambda2 = composableLambdaInstance(870321131, true, content2)
                val select2 = RectangleShape
                // Middle item has no padding and square corners, so it sits flush against the
                // items above and below; its content is ComposeScreenLambda built from the
                // LoadingState.
                VipPassScreen.addVipPassItem(scope, modifier2, select2, lambda2)

                val modifier3 = Modifier.padding(
                    start = 0.0f.dp,
                    top = 0.0f.dp,
                    end = 0.0f.dp,
                    bottom = padding.dp
                )
                val select3 = RoundedCornerShape(bottomEnd = padding.dp, bottomStart = padding.dp)
                val content3 = MineMenuContent(
                    @Suppress("UNCHECKED_CAST") (onCollectClick as () -> Unit),
                    1
                )
                // Last item mirrors the first, with 16 dp bottom padding and rounded bottom
                // corners, which closes the panel; its MineMenuContent row runs onCollectClick and
                // takes 1 where the first took 0.
                VipPassScreen.addVipPassItem(scope, modifier3, select3, composableLambdaInstance(65905866, true, content3))

                return
            }
            else -> {
                // In mode 1, readTasks and dialog hold MutableStates; these casts depend on the
                // mode 1 constructor having stored them.
                val readTasksState = readTasks as MutableState<*>
                val mutableState = dialog as MutableState<*>

                scope.item(
                    null,
                    null,
                    composableLambdaInstance(1511332726, true, AccountHeaderItem(@Suppress("UNCHECKED_CAST") (onVipClick as () -> Int))).asComposable<@Composable LazyItemScope.() -> Unit>()
                )
                scope.item(
                    null,
                    null,
                    composableLambdaInstance(
                        key = -1812875923,
                        block = RewardSummaryItem(
                            @Suppress("UNCHECKED_CAST") (onInfoClick as () -> Int),
                            @Suppress("UNCHECKED_CAST") (onTaskClick as () -> Long),
                            onRewardClick
                        ),
                        tracked = true
                    ).asComposable<@Composable LazyItemScope.() -> Unit>()
                )
                // ReadTaskList and OtherTaskList get the same four Function2 callbacks in the same
                // order; they differ only in the state they read, readTasks for the first and
                // dialog for the second.
                scope.item(
                    null,
                    null,
                    composableLambdaInstance(
                        key = -670528338,
                        block = ReadTaskList(
                            readTasksState,
                            @Suppress("UNCHECKED_CAST") (onReadTask as Function2<Any?, Any?, Unit>),
                            @Suppress("UNCHECKED_CAST") (onOtherTask as Function2<Any?, Any?, Unit>),
                            @Suppress("UNCHECKED_CAST") (onCollectClick as Function2<Any?, Any?, Unit>),
                            @Suppress("UNCHECKED_CAST") (vipExpiredTime as Function2<Any?, Any?, Unit>)
                        ),
                        tracked = true
                    ).asComposable<@Composable LazyItemScope.() -> Unit>()
                )
                scope.item(
                    null,
                    null,
                    composableLambdaInstance(
                        key = 471819247,
                        block = OtherTaskList(
                            mutableState,
                            @Suppress("UNCHECKED_CAST") (onReadTask as Function2<Any?, Any?, Unit>),
                            @Suppress("UNCHECKED_CAST") (onOtherTask as Function2<Any?, Any?, Unit>),
                            @Suppress("UNCHECKED_CAST") (onCollectClick as Function2<Any?, Any?, Unit>),
                            @Suppress("UNCHECKED_CAST") (vipExpiredTime as Function2<Any?, Any?, Unit>)
                        ),
                        tracked = true
                    ).asComposable<@Composable LazyItemScope.() -> Unit>()
                )
                return
            }
        }
    }
}
