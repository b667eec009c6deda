package app.eventlog

import java.net.URLDecoder
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONArray
import org.json.JSONObject

class HttpLogBuffer(
    private val enable: () -> Boolean,
    private val onLog: (String) -> Unit
) : HttpLoggingInterceptor.Logger {

    private val buffer = StringBuilder()


    override fun log(message: String) {
        // When disabled, nothing is buffered, even in the middle of an exchange.
        if (!enable()) return


        // A new request line starts a fresh entry, so text left from an exchange that never logged
        // END is dropped.
        if (message.startsWith("--> POST") || message.startsWith("--> GET")) {
            buffer.setLength(0)
        }

        val formatted = when {
            // ✅ Decode + Pretty JSON Object
            message.startsWith("{") && message.endsWith("}") -> {
                val decoded = runCatching { URLDecoder.decode(message.replace("+", "%2B"), "utf-8") }.getOrDefault(message)
                // A body that can't be URL-decoded is logged as it came (a plus stays a plus), and
                // one that isn't JSON as decoded, instead of failing the call.
                runCatching { JSONObject(decoded).toString(4) }.getOrDefault(decoded)
            }

            // ✅ Decode + Pretty JSON Array
            message.startsWith("[") && message.endsWith("]") -> {
                val decoded = runCatching { URLDecoder.decode(message.replace("+", "%2B"), "utf-8") }.getOrDefault(message)
                runCatching { JSONArray(decoded).toString(4) }.getOrDefault(decoded)
            }

            // ✅ Otherwise, just use raw
            else -> message
        }

        buffer.append("$formatted\n")

        // The whole exchange is delivered at once; without an END line nothing is emitted.
        if (message.startsWith("<-- END HTTP")) {
            onLog(buffer.toString())
        }
    }
}
