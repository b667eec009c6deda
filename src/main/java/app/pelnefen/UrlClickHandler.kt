/*
 * Opens the link annotated at a clicked text offset. invoke finds the first URL annotation
 * covering that offset and builds an ACTION_VIEW intent for its URL. It starts the intent through
 * startActivitySafely inside runCatching, so any exception, such as no activity to handle the
 * link, is swallowed. Kind 0 additionally ignores blank URLs, while other kinds pass any
 * annotation on.
 */
package app.pelnefen

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.text.AnnotatedString
import com.safedk.android.utils.Logger

class UrlClickHandler(
    private val text: AnnotatedString,
    private val context: Context,
    private val kind: Int,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        when (kind) {
            0 -> {
                // Start and end are both the click offset, so only annotations spanning that
                // position match; a click outside any link does nothing.
                text.getStringAnnotations("URL", p1, p1).firstOrNull()?.takeIf {
                    it.item.isNotBlank()
                }?.let {
                    runCatching {
                        startActivitySafely(
                            context,
                            Intent().apply {
                                action = Intent.ACTION_VIEW
                                data = Uri.parse(it.item)
                            })
                    }
                }
            }

            else -> {
                text.getStringAnnotations("URL", p1, p1).firstOrNull()?.let {
                    runCatching {
                        startActivitySafely(
                            context,
                            Intent().apply {
                                action = Intent.ACTION_VIEW
                                data = Uri.parse(it.item)
                            })
                    }
                }
            }
        }

    }

    companion object {
        // Logs the call before starting the activity; a null intent is ignored
        fun startActivitySafely(context: Context, intent: Intent?) {
            // The log line is written before the null check, so a null intent is logged too.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
