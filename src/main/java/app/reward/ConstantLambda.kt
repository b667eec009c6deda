package app.reward

import android.app.Application
import android.content.res.Resources
import app.storage.FastKV
import org.koin.core.context.GlobalContext

/** Default callbacks, stores and constants picked by kind. */
class ConstantLambda(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        11 -> FastKV.Builder(GlobalContext.get().get<Application>(), "app").build()
        12 -> FastKV.Builder(GlobalContext.get().get<Application>(), "counter").build()
        13 -> "Premium free comic"
        24 -> 125f * Resources.getSystem().displayMetrics.density
        // A VIP expiry time when none is given: -1, as in a fresh UserState.
        25 -> -1L
        else -> Unit
    }
}
