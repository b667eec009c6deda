/*
 * Builds a reward task's progress label or done flag from stored counters, with the mode choosing
 * which one and the task id and type choosing the counter. Read-time counters serve tasks of type
 * "read", and ad, unlock and recharge counters serve the other tasks whatever their type. A
 * missing counter value counts as zero.
 */
package reward

import app.comics.RewardAdViewModel
import app.prefs.CounterPrefs

class TaskRewardCheck(val mode: Int, val receiver: RewardAdViewModel) : Function2<String, String, Any?> {
    /** Form of a bound function reference: receiver, declaring class, name, signature, flags, then the mode. */
    constructor(arity: Int, receiver: RewardAdViewModel?, owner: Class<*>, name: String, signature: String, flags: Int, mode: Int) : this(mode, receiver!!)


    // Mode 0 builds the progress text of a task, any other mode reports whether the task is done.
    override fun invoke(taskId: String, taskType: String): Any? {
        when (this.mode) {
            0 -> {
                // Read ids match only when the type is "read". The same id with another type falls
                // through to the lower branch and yields null.
                if (taskType == "read") {
                    // Read time is in milliseconds and is shown as whole minutes capped at the
                    // goal. For example, 2,100,000 ms is 35 minutes, which shows as "30" for
                    // read_30m.
                    val readCount = CounterPrefs.readTimeCounterItem.getValue() ?: 0L
                    return when (taskId) {
                        "read_30m" -> StringBuilder().append((readCount / 60000).coerceAtMost(30)).append("").toString()
                        "read_60m" -> StringBuilder().append((readCount / 60000).coerceAtMost(60)).append("").toString()
                        "read_90m" -> StringBuilder().append((readCount / 60000).coerceAtMost(90)).append("").toString()
                        else -> null
                    }
                }
                var count = 0
                // Labels start with an opening parenthesis and are capped at the goal, so 4
                // watched ads give "(3" for other_video3. other_Drecharge and unknown ids give
                // null.
                return when (taskId) {
                    "other_video1" -> {
                        count = CounterPrefs.watchAdsCounterItem.getValue() ?: 0
                        StringBuilder("(").append(count.coerceAtMost(1)).append("").toString()
                    }
                    "other_video3" -> {
                        count = CounterPrefs.watchAdsCounterItem.getValue() ?: 0
                        StringBuilder("(").append(count.coerceAtMost(3)).append("").toString()
                    }
                    "other_video5" -> {
                        count = CounterPrefs.watchAdsCounterItem.getValue() ?: 0
                        StringBuilder("(").append(count.coerceAtMost(5)).append("").toString()
                    }
                    "other_unlock10" -> {
                        count = CounterPrefs.unlockChapterCounterItem.getValue() ?: 0
                        StringBuilder("(").append(
                            if (count > 10) {
                                10
                            } else {
                                count
                            }
                        ).append("").toString()
                    }
                    else -> null
                }
            }
            else -> {
                if (taskType == "read") {
                    val readTime = CounterPrefs.readTimeCounterItem.getValue() ?: 0L
                    return when (taskId) {
                        "read_30m" -> java.lang.Boolean.valueOf(readTime > 1800000L)
                        "read_60m" -> java.lang.Boolean.valueOf(readTime > 3600000L)
                        "read_90m" -> java.lang.Boolean.valueOf(readTime > 5400000L)
                        else -> false
                    }
                }
                // Recharge counts as done after at least one recharge, and this check applies to
                // any type other than read.
                if (taskId == "other_Drecharge") {
                    return java.lang.Boolean.valueOf((CounterPrefs.rechargeTimesCounterItem.getValue() ?: 0) >= 1)
                }
                // Ad and unlock goals use "at least", so 3 watched ads complete other_video3.
                // Unknown ids report false.
                return when (taskId) {
                    "other_video1" -> {
                        java.lang.Boolean.valueOf((CounterPrefs.watchAdsCounterItem.getValue() ?: 0) >= 1)
                    }
                    "other_video3" -> {
                        java.lang.Boolean.valueOf((CounterPrefs.watchAdsCounterItem.getValue() ?: 0) >= 3)
                    }
                    "other_video5" -> {
                        java.lang.Boolean.valueOf((CounterPrefs.watchAdsCounterItem.getValue() ?: 0) >= 5)
                    }
                    "other_unlock10" -> {
                        java.lang.Boolean.valueOf((CounterPrefs.unlockChapterCounterItem.getValue() ?: 0) >= 10)
                    }
                    else -> false
                }
            }
        }
    }
}
