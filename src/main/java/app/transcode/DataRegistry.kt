/*
 * DataRegistry wraps one ArrayList whose element kind depends on how it was built and which
 * methods fill it. The list can hold encoded name=value strings, immutable entries from visit,
 * keyframes, trim entries, or transcoder and decoder entries. The pricing-phase constructor sets
 * type 7 and the table constructor sets type 11. Each reader casts elements to its own kind, so
 * callers must use only the methods that match the list's contents. The three lookup methods
 * synchronize on the instance.
 */
package app.transcode

import android.graphics.Path
import animatable.KeyframeSource
import animation.KeyframeAnimation
import animation.KeyframeListAnimation
import animation.StaticValueAnimation
import billing.PricingPhase
import com.facebook.d0_2
import decoder.Decoder
import java.net.URLEncoder
import java.util.AbstractMap
import java.util.Locale
import keyframe.Keyframe
import label.Label
import org.json.JSONArray
import registry.DecoderEntry
import transcoder.IdentityTranscoder
import transcoder.Transcoder
import transcoder.TranscoderEntry
import utils.PathUtils
import visitor.EntryVisitor

/** List-backed holder; [type] tells which use the list serves. */
class DataRegistry : d0_2, KeyframeSource, EntryVisitor {
    @JvmField
    val items: ArrayList<Any?>
    @JvmField
    val type: Int

    constructor(type: Int) {
        this.type = type
        // Type 5 starts with a capacity of 20, and every other type uses the default capacity.
        this.items = if (type == 5) ArrayList(20) else ArrayList()
    }

    constructor(type: Int, items: ArrayList<Any?>) {
        this.type = type
        this.items = items
    }

    /**
     * A null array gives an empty list, and elements that are not JSON objects are skipped because
     * optJSONObject yields null for them.
     */
    constructor(array: JSONArray?) : this(7, ArrayList<Any?>().apply {
        if (array != null) {
            val len = array.length()
            for (i in 0 until len) {
                array.optJSONObject(i)?.let { obj ->
                    add(PricingPhase(obj))
                }
            }
        }
    })

    // The two Int parameters are not used.
    constructor(placeablePositionInfoTable: ArrayList<Any?>, mask: Int, marker: Int) :
        this(11, placeablePositionInfoTable)

    override fun a(name: String, value: String) {
        // Only the value is URL-encoded and the name is kept as given, so a("q", "a b") adds
        // "q=a+b".
        val encoded = URLEncoder.encode(value, "UTF-8")
        items.add(String.format(Locale.US, "%s=%s", name, encoded))
    }

    fun addPair(value: Any?, key: String?) {
        // Unlike a, nothing is encoded here, and a null key or value is written as "null".
        items.add("$key=$value")
    }

    override fun visit(key: Label, value: Any?, replace: Any?): Any? {
        // The replace argument is ignored and the result is always null.
        items.add(AbstractMap.SimpleImmutableEntry(key, value))
        return null
    }

    override fun createAnimation(): KeyframeAnimation {
        // The list must not be empty, and only the first keyframe decides between a static or a
        // keyframe-list animation.
        return if ((items[0] as Keyframe).isStatic())
            StaticValueAnimation(items, 1)
        else
            KeyframeListAnimation(items)
    }

    override fun keyframes(): List<*> = items

    override fun isStatic(): Boolean {
        // The value counts as static only when there is exactly one keyframe and that keyframe is
        // static.
        return items.size == 1 && (items[0] as Keyframe).isStatic()
    }

    override fun toString(): String {
        return when (type) {
            // Only type 3 prints the list contents, and every other type falls back to the default
            // object string.
            3 -> items.toString()
            else -> super.toString()
        }
    }

    // Applies every visible trim entry to the path, last entry first.
    fun applyTransforms(matrix: Path?) {
        for (i in items.indices.reversed()) {
            val node = items[i] as TabContent?
            if (node != null && !node.hidden) {
                // Start and end are divided by 100 and offset by 360, so a start of 25 and an
                // offset of 90 both become 0.25.
                PathUtils.applyTrimPath(
                    matrix,
                    node.start.floatValue() / 100f,
                    node.end.floatValue() / 100f,
                    node.offset.floatValue() / 360f
                )
            }
        }
    }

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun findTranscoder(
        resourceClass: Class<*>,
        transcodedClass: Class<*>
    ): Transcoder<*, *> {
        // When the resource already is the target type, no conversion is needed and the shared
        // identity transcoder is returned.
        if (transcodedClass.isAssignableFrom(resourceClass)) {
            return IdentityTranscoder.instance
        }
        // The first entry in list order that matches both directions wins, and no match leads to
        // the exception.
        for (item in items as ArrayList<TranscoderEntry>) {
            if (item.fromClass.isAssignableFrom(resourceClass) &&
                transcodedClass.isAssignableFrom(item.toClass)
            ) {
                return item.transcoder
            }
        }
        throw IllegalArgumentException(
            "No transcoder registered to transcode from $resourceClass to $transcodedClass"
        )
    }

    @Synchronized
    fun findDecoder(dataClass: Class<*>): Decoder<*, *>? {
        val size = items.size
        // The first entry whose resourceClass is dataClass or one of its supertypes wins, and null
        // means no entry matched.
        for (i in 0 until size) {
            val entry = items[i] as DecoderEntry
            if (entry.resourceClass.isAssignableFrom(dataClass)) {
                return entry.decoder
            }
        }
        return null
    }

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun findTranscoders(
        resourceClass: Class<*>,
        transcodedClass: Class<*>
    ): ArrayList<Class<*>> {
        val results = ArrayList<Class<*>>()
        // The list receives transcodedClass once per matching entry rather than each entry's
        // toClass, so two matches give two identical items and no match gives an empty list.
        if (transcodedClass.isAssignableFrom(resourceClass)) {
            results.add(transcodedClass)
            return results
        }
        for (item in items as ArrayList<TranscoderEntry>) {
            if (item.fromClass.isAssignableFrom(resourceClass) &&
                transcodedClass.isAssignableFrom(item.toClass)
            ) {
                results.add(transcodedClass)
            }
        }
        return results
    }
}
