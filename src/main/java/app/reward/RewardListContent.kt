package app.reward

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShapeKt
import app.clockin.AccountHeaderItem
import app.clockin.OtherTaskList
import app.clockin.ReadTaskList
import app.clockin.RewardSummaryItem
import app.comics.ComposeScreenLambda
import app.dialog.LoadingState
import app.ui.LazyItemContent3
import app.ui3.ItemContent

/**
 * Adds the rows of a lazy list in one of two layouts. The primary constructor is private and the
 * public ones pass only 0 or 1, so mode never takes another value. Fields are typed Any so both
 * layouts can share them, and each branch casts them back.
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
     * Mode 1. The state and Function2 arguments feed the two task lists.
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
     * Mode 0. The parameter order differs from the other constructor (vipExpiredTime is fifth,
     * onCollectClick last), but each argument still lands in the field of the same name. Here
     * readTasks and onReadTask are plain callbacks, not task data.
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
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val vipExpiredTimeState = vipExpiredTime as State<String?>
                @Suppress("UNCHECKED_CAST")
                val onDialog = dialog as LoadingState
                // Items are added in display order, with the ComposableSingletons entries placed
                // between the built rows.
                androidx.compose.foundation.lazy.a_2.a(
                    scope,
                    null,
                    null,
                    ComposableLambdaImpl(-1730654795, ItemContent(onVipClick, onInfoClick, onTaskClick, 1), true),
                    3
                )
                androidx.compose.foundation.lazy.a_2.a(
                    scope,
                    null,
                    null,
                    ComposableSingletons.itemAfterHeader,
                    3
                )
                androidx.compose.foundation.lazy.a_2.a(
                    scope,
                    null,
                    null,
                    ComposableLambdaImpl(
                        650167165,
                        LazyItemContent3(
                            2,
                            onTaskClick,
                            onRewardClick,
                            vipExpiredTimeState
                        ),
                        true
                    ),
                    3
                )
                androidx.compose.foundation.lazy.a_2.a(
                    scope,
                    null,
                    null,
                    ComposableSingletons.itemAfterVip,
                    3
                )
                // The wallet card gets readTasks and the daily card gets onReadTask. Each cast
                // checks only that the value is a zero-argument function.
                androidx.compose.foundation.lazy.a_2.a(
                    scope,
                    null,
                    null,
                    ComposableLambdaImpl(
                        -958663365,
                        WalletEntryItem(
                            @Suppress("UNCHECKED_CAST") (readTasks as () -> Unit),
                            @Suppress("UNCHECKED_CAST") (onReadTask as () -> Unit)
                        ),
                        true
                    ),
                    3
                )
                androidx.compose.foundation.lazy.a_2.a(
                    scope,
                    null,
                    null,
                    ComposableSingletons.itemAfterEntries,
                    3
                )

                // This one 16.0f value sets the outer padding and the corner values of the three
                // items below.
                val padding = 16.0f
                val modifier = PaddingKt.i(
                    Modifier.Companion.b,
                    0.0f,
                    padding,
                    0.0f,
                    0.0f,
                    13
                )
                // The first item gets (16, 16, 0, 0), the last gets (0, 0, 16, 16), and the middle
                // one gets RectangleShapeKt.a. The three are therefore built as one group:
                // inserting a row between them, or reordering them, breaks that pairing.
                val select = RoundedCornerShapeKt.f(padding, padding, 0.0f, 0.0f, 12)
                val content = MineMenuContent(
                    @Suppress("UNCHECKED_CAST") (onOtherTask as () -> Unit),
                    0
                )
                VipPassScreen.addVipPassItem(scope, modifier, select, ComposableLambdaImpl(1651973698, content, true))

                val modifier2 = Modifier.Companion.b
                // The LoadingState held in dialog goes to the middle item only.
                val content2 = ComposeScreenLambda(onDialog, 1)
                val lambda2 = ComposableLambdaImpl(870321131, content2, true)
                val select2 = RectangleShapeKt.a
                VipPassScreen.addVipPassItem(scope, modifier2, select2, lambda2)

                val modifier3 = PaddingKt.i(
                    Modifier.Companion.b,
                    0.0f,
                    0.0f,
                    0.0f,
                    padding,
                    7
                )
                val select3 = RoundedCornerShapeKt.f(0.0f, 0.0f, padding, padding, 3)
                val content3 = MineMenuContent(
                    @Suppress("UNCHECKED_CAST") (onCollectClick as () -> Unit),
                    1
                )
                VipPassScreen.addVipPassItem(scope, modifier3, select3, ComposableLambdaImpl(65905866, content3, true))

                return
            }
            else -> {
                // Mode 1 lands here. readTasks and dialog are the two MutableState arguments, and
                // each feeds one of the lists below.
                val readTasksState = readTasks as MutableState<*>
                val mutableState = dialog as MutableState<*>

                androidx.compose.foundation.lazy.a_2.a(
                    scope,
                    null,
                    null,
                    ComposableLambdaImpl(1511332726, AccountHeaderItem(onVipClick), true),
                    3
                )
                androidx.compose.foundation.lazy.a_2.a(
                    scope,
                    null,
                    null,
                    ComposableLambdaImpl(
                        -1812875923,
                        RewardSummaryItem(
                            onInfoClick,
                            onTaskClick,
                            onRewardClick
                        ),
                        true
                    ),
                    3
                )
                // Both lists receive the same four callbacks in the same order; only the state
                // passed first differs. These casts check only for Function2, so argument types
                // are not verified until a call.
                androidx.compose.foundation.lazy.a_2.a(
                    scope,
                    null,
                    null,
                    ComposableLambdaImpl(
                        -670528338,
                        ReadTaskList(
                            readTasksState,
                            @Suppress("UNCHECKED_CAST") (onReadTask as Function2<Any?, Any?, Unit>),
                            @Suppress("UNCHECKED_CAST") (onOtherTask as Function2<Any?, Any?, Unit>),
                            @Suppress("UNCHECKED_CAST") (onCollectClick as Function2<Any?, Any?, Unit>),
                            @Suppress("UNCHECKED_CAST") (vipExpiredTime as Function2<Any?, Any?, Unit>)
                        ),
                        true
                    ),
                    3
                )
                androidx.compose.foundation.lazy.a_2.a(
                    scope,
                    null,
                    null,
                    ComposableLambdaImpl(
                        471819247,
                        OtherTaskList(
                            mutableState,
                            @Suppress("UNCHECKED_CAST") (onReadTask as Function2<Any?, Any?, Unit>),
                            @Suppress("UNCHECKED_CAST") (onOtherTask as Function2<Any?, Any?, Unit>),
                            @Suppress("UNCHECKED_CAST") (onCollectClick as Function2<Any?, Any?, Unit>),
                            @Suppress("UNCHECKED_CAST") (vipExpiredTime as Function2<Any?, Any?, Unit>)
                        ),
                        true
                    ),
                    3
                )
                return
            }
        }
    }
}
