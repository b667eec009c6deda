package jobs

import app.comics.RewardAdViewModel
import com.britevo.comics.activity.MainActivity
import com.britevo.comics.activity.RechargeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reward.TaskClaimAction

/** The task shortcuts: a task's Go opens what the task asks for, by its id and type. */
@RunWith(RobolectricTestRunner::class)
class TaskShortcutsTest : JobTest() {
    @Test
    fun goOpensThePageOfTheTask() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val goDo = TaskClaimAction(1, GlobalContext.get().get<RewardAdViewModel>())
        fun opens(taskId: String, type: String): Pair<String?, String?>? {
            app.clearNextStartedActivities()
            goDo(taskId, type)
            Backend.idleFor(300)
            return app.nextStartedActivity?.let { it.component?.className to it.getStringExtra("page") }
        }
        // Any reading task goes to Discover to read; so does unlocking ten chapters.
        assertEquals(MainActivity::class.java.name to "discover", opens("read_30m", "read"))
        assertEquals(MainActivity::class.java.name to "discover", opens("other_unlock10", "other"))
        assertEquals(RechargeActivity::class.java.name to null, opens("other_Drecharge", "other"))
        assertNull(opens("other_share", "other"))
    }
}
