package tasks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.clockin.AccountHeaderItem
import app.clockin.RewardSummaryItem
import app.clockin.OtherTaskList
import app.clockin.ReadTaskList
import androidx.compose.runtime.derivedStateOf
import app.compose.runComposable

/**
 * The reward tasks page: the coin balance, the weekly clock-in card, then the reading tasks and
 * the other tasks. Each task row shows its progress text, and its button claims the reward once
 * the task is finished or goes to do it otherwise. Reading tasks are asked with the type "read",
 * the others with "other" (RewardTaskDispatcher types 0-3 and 4-7).
 */
object TaskScreen {
    @JvmStatic
    fun content(
        coins: Function0<*>,
        clockInDays: Function0<*>,
        lastClockIn: Function0<*>,
        clockIn: Function0<*>,
        readTasks: Function0<*>,
        otherTasks: Function0<*>,
        taskStatusText: Function2<*, *, *>,
        isTaskFinished: Function2<*, *, *>,
        onClaim: Function2<*, *, *>,
        onGoDoTask: Function2<*, *, *>,
        composer: Composer,
        changed: Int
    ) {
        composer.runComposable {
            Tasks(coins, clockInDays, lastClockIn, clockIn, readTasks, otherTasks, taskStatusText, isTaskFinished, onClaim, onGoDoTask)
        }
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun Tasks(
    coins: Function0<*>,
    clockInDays: Function0<*>,
    lastClockIn: Function0<*>,
    clockIn: Function0<*>,
    readTasks: Function0<*>,
    otherTasks: Function0<*>,
    taskStatusText: Function2<*, *, *>,
    isTaskFinished: Function2<*, *, *>,
    onClaim: Function2<*, *, *>,
    onGoDoTask: Function2<*, *, *>
) {
    val status = taskStatusText as Function2<Any?, Any?, Any?>
    val finished = isTaskFinished as Function2<Any?, Any?, Any?>
    val claim = onClaim as Function2<Any?, Any?, Any?>
    val goDo = onGoDoTask as Function2<Any?, Any?, Any?>
    LazyColumn(
        Modifier
            .fillMaxSize()
            .background(Color(0xFF1B0F3B)),
        contentPadding = PaddingValues(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        item { AccountHeaderItem { coins() as Int }.invoke(this) }
        item { RewardSummaryItem({ clockInDays() as Int }, { lastClockIn() as Long }, { clockIn() }).invoke(this) }
        item { ReadTaskList(derivedStateOf { readTasks() }, status, finished, claim, goDo).invoke(this) }
        item { OtherTaskList(derivedStateOf { otherTasks() }, status, finished, claim, goDo).invoke(this) }
    }
}
