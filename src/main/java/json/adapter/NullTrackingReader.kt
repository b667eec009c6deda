/*
 * A JsonReader that forwards every call to the wrapped reader, except that it hides properties
 * whose value is null. When selectName matches a name whose next token is null, the null is
 * consumed and -1 is returned, so the caller sees an unknown name. Two pending flags are set by
 * that match. They make the caller's next skipName and skipValue return without touching the
 * delegate, because the name and the value are already gone. endObject clears any flag left
 * unused.
 */
package json.adapter

import com.squareup.moshi.JsonReader
import java.util.concurrent.atomic.AtomicBoolean

/**
 * null值追踪读取器
 *
 * 包装JsonReader以追踪和处理JSON中的null值
 * 自动跳过带有null值的属性
 */
class NullTrackingReader(wrapped: JsonReader) : JsonReader() {
    private val delegate: JsonReader = wrapped
    private val nameNullPending = AtomicBoolean(false)
    private val valueNullPending = AtomicBoolean(false)

    override fun beginArray() = delegate.beginArray()

    override fun endArray() = delegate.endArray()

    override fun beginObject() = delegate.beginObject()

    // 对象结束时清除未消费的跳过标记
    override fun endObject() {
        delegate.endObject()
        // Clearing here stops a leftover flag from swallowing a real skip in a later object.
        nameNullPending.compareAndSet(true, false)
        valueNullPending.compareAndSet(true, false)
    }

    override fun hasNext(): Boolean = delegate.hasNext()

    override fun peek(): Token = delegate.peek()

    override fun promoteNameToValue() = delegate.promoteNameToValue()

    override fun selectName(options: Options): Int {
        val index = delegate.selectName(options)

        // Only matched names (index >= 0) are checked. For an unmatched name, -1 passes through
        // and the value stays in the delegate for the caller to read or skip.
        if (index >= 0 && delegate.peek() == Token.NULL) {
            delegate.skipValue()
            nameNullPending.set(true)
            valueNullPending.set(true)
            return -1
        }

        return index
    }

    override fun selectString(options: Options): Int {
        return delegate.selectString(options)
    }

    override fun skipName() {
        // compareAndSet consumes the flag once, so only the first skipName after a null match is
        // swallowed; a second call reaches the delegate.
        if (nameNullPending.compareAndSet(true, false)) {
            return
        }

        delegate.skipName()
    }

    override fun skipValue() {
        // Like skipName, only one skipValue is swallowed per null match.
        if (valueNullPending.compareAndSet(true, false)) {
            return
        }

        delegate.skipValue()
    }

    override fun nextBoolean(): Boolean = delegate.nextBoolean()

    override fun nextDouble(): Double = delegate.nextDouble()

    override fun nextInt(): Int = delegate.nextInt()

    override fun nextLong(): Long = delegate.nextLong()

    override fun <T> nextNull(): T? = delegate.nextNull()

    override fun nextString(): String = delegate.nextString()

    override fun close() = delegate.close()
}
