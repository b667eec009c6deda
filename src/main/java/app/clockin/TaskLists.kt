package app.clockin

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.mellato.comics.common.model.RewardTask
import com.toonink.funcomics.R

/**
 * The reading tasks card of the reward task list: the tasks the state holds, each row's status
 * text, finished check, claim and go-do action running through RewardTaskDispatcher kinds 0 to 3.
 */
open class ReadTaskList(
    private val tasks: State<*>,
    private val statusText: Function2<Any?, Any?, Any?>,
    private val isFinished: Function2<Any?, Any?, Any?>,
    private val onClaim: Function2<Any?, Any?, Any?>,
    private val onGoDo: Function2<Any?, Any?, Any?>,
    private val title: Int = R.string.reading_tasks,
    private val firstKind: Int = 0,
) : LazyItemScopeContent {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: LazyItemScope) {
        RewardTaskList(
            stringResource(title),
            tasks.value as List<RewardTask>,
            RewardTaskDispatcher(statusText as (Any?, String) -> Any?, firstKind) as (RewardTask) -> String?,
            RewardTaskDispatcher(isFinished as (Any?, String) -> Any?, firstKind + 1) as (RewardTask) -> Boolean,
            RewardTaskDispatcher(onGoDo as (Any?, String) -> Any?, firstKind + 3) as (RewardTask) -> Unit,
            RewardTaskDispatcher(onClaim as (Any?, String) -> Any?, firstKind + 2) as (RewardTask) -> Unit,
        )
    }
}

/** The other tasks card: the same rows, through RewardTaskDispatcher kinds 4 to 7. */
class OtherTaskList(
    tasks: State<*>,
    statusText: Function2<Any?, Any?, Any?>,
    isFinished: Function2<Any?, Any?, Any?>,
    onClaim: Function2<Any?, Any?, Any?>,
    onGoDo: Function2<Any?, Any?, Any?>,
) : ReadTaskList(tasks, statusText, isFinished, onClaim, onGoDo, R.string.more_tasks, 4)
