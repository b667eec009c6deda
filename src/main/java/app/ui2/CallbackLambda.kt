/*
 * Adapts a no-argument action into a one-argument callback whose expected argument type is fixed
 * by kind. Each branch casts the argument first, so a mismatched type throws ClassCastException
 * before action runs. Kind 5 instead uses action's result as a comic list and registers it as lazy
 * list items. Kind 6 sends a config entry to ChannelStore before running action. Kind 11 attaches
 * action to the dismiss semantics.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.paneTitle

import app.boot.ChannelStore
import app.signin.ui.ComicListItemContent
import app.config.ConfigEntry
import com.wyjson.router.Card as RouteBuilder
import com.mellato.comics.common.model.ComicData

// Callback whose handling of its argument is chosen by kind; every case ends up running action.
class CallbackLambda(
    val action: () -> Any?,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as RouteBuilder
                action()
            }

            1 -> {
                p1 as RouteBuilder
                action()
            }

            2, 3, 4, 8, 9, 12 -> {
                p1 as Offset
                action()
            }
            5 -> {
                p1 as LazyListScope
                @Suppress("UNCHECKED_CAST")
                val list = (action() as Iterable<ComicData>).distinctBy { it.mangaId }
                with(p1) {
                    items(
                        count = list.size,
                        key = { list[it].mangaId },
                        contentType = { null },
                        itemContent = { ComicListItemContent(list, 0).invoke(this, it) },
                    )
                }

            }

            6 -> {
                p1 as Boolean
                // The send happens before action, and the Boolean argument is only cast, never
                // read.
                ChannelStore.sendDefault(ConfigEntry)
                action()
            }

            7, 13 -> {
                p1 as KeyboardActionScope
                action()
            }
            10 -> {
                p1 as KeyboardActionScope
                action()
            }

            11 -> {
                p1 as SemanticsPropertyReceiver
                p1.paneTitle = "closeSheet"
                // Returning true reports the dismiss as handled after action has run.
                p1.dismiss {
                    action()
                    true
                }
            }

            14, 15 -> {
                p1 as RouteBuilder
                action()
            }

            else -> {
                // Any kind not listed above, including negative ones, expects an Offset.
                p1 as Offset
                action()
            }
        }
    }

}
