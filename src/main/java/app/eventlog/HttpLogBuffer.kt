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
                val decoded = URLDecoder.decode(message, "utf-8")
                // Invalid JSON falls back to the decoded text instead of failing the log call.
                runCatching { JSONObject(decoded).toString(4) }.getOrDefault(decoded)
            }

            // ✅ Decode + Pretty JSON Array
            message.startsWith("[") && message.endsWith("]") -> {
                val decoded = URLDecoder.decode(message, "utf-8")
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
