/*
 * Wraps a Moshi JsonAdapter and changes its behavior by mode. Mode 1 forces null serialization
 * while writing. Mode 2 makes reading fail on unknown names. Any other mode reads JSON objects
 * through NullTrackingReader. The writer and reader flags changed for one call are restored in
 * finally blocks, so they also come back when the delegate throws. Without that, the setting would
 * carry over to the rest of the stream.
 */
package json.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * 适配器配置器
 *
 * 根据配置应用不同的适配器行为
 */
class ConfiguredAdapter(
    private val delegate: JsonAdapter<Any>,
    private val mode: Int,
) : JsonAdapter<Any>() {

    override fun fromJson(
        reader: JsonReader,
    ): Any? {
        return when (mode) {
            1 -> delegate.fromJson(reader)
            2 -> {
                val previous = reader.failOnUnknown()
                reader.setFailOnUnknown(true)
                try {
                    delegate.fromJson(reader)
                } finally {
                    reader.setFailOnUnknown(previous)
                }
            }

            else -> {
                // Only a value starting with '{' is wrapped. Arrays, strings, numbers and null go
                // straight to the delegate.
                if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
                    delegate.fromJson(NullTrackingReader(reader))
                } else {
                    delegate.fromJson(reader)
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Any?,
    ) {
        when (mode) {
            1 -> {
                val prev = writer.serializeNulls
                writer.serializeNulls = true
                try {
                    delegate.toJson(writer, value)
                } finally {
                    writer.serializeNulls = prev
                }
            }

            else -> delegate.toJson(writer, value)
        }
    }

    /**
     * Modes 1 and 2 report the delegate's leniency; other modes use the JsonAdapter default.
     */
    override fun isLenient(): Boolean = when (mode) {
        1 -> delegate.isLenient()
        2 -> delegate.isLenient()
        else -> super.isLenient()
    }

    /**
     * Modes 1 and 2 name the delegate with the setting they apply; other modes use the default
     * description.
     */
    override fun toString(): String = when (mode) {
        1 -> "$delegate.serializeNulls()"
        2 -> "$delegate.failOnUnknown()"
        else -> super.toString()
    }
}
