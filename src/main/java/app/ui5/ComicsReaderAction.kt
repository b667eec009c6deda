/*
 * A zero-argument action chosen by kind: 0 returns Koin parameters holding the activity's mangaId,
 * and any other kind stamps openedAtMillis with the current time and returns Unit.
 */
package app.ui5

import com.britevo.comics.activity.ComicsReaderActivity
import org.koin.core.parameter.parametersOf

/** 阅读页的两个动作：0 生成带 mangaId 的注入参数，其它取值记录当前时间。 */
class ComicsReaderAction(
    val activity: ComicsReaderActivity,
    val kind: Int,
) : Function0<Any> {

    override fun invoke(): Any = when (kind) {
        0 -> parametersOf(activity.mangaId)
        else -> {
            activity.openedAtMillis.longValue = System.currentTimeMillis()
            Unit
        }
    }
}
