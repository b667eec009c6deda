/*
 * Stateless helpers: builders that append text and return it, an MD5 hex digest, five lookups of
 * the signed-in Firebase user id, and one step that switches composer groups.
 */
package app.dispatch

import androidx.compose.runtime.Composer
import com.google.firebase.auth.FirebaseAuth
import java.security.MessageDigest

/** Small shared helpers: string building, the signed-in user id, a name hash and a composer group step. */
object HashCombiner {
    /**
     * Closes the open replaceable group and opens one under key, then returns that group's
     * remembered value. The caller needs an open group beforehand and must close the new one
     * afterwards.
     */
    @JvmStatic
    fun keyed(key: Int, composer: Composer): Any? {
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(key)
        return composer.rememberedValue()
    }

    @JvmStatic
    fun appendAndClose(sb: StringBuilder, value: Int, end: Char): String {
        sb.append(value)
        sb.append(end)
        return sb.toString()
    }

    @JvmStatic
    fun appendAndBuild(sb: StringBuilder, value: String?, end: String): String {
        sb.append(value)
        sb.append(end)
        return sb.toString()
    }

    /**
     * A null value appears as "null" in the result.
     */
    @JvmStatic
    fun concat(start: String, value: String?, end: String): String = start + value + end

    /**
     * For example, 5, 3, "Index " and ", size " give "Index 5, size 3".
     */
    @JvmStatic
    fun outOfBounds(index: Int, size: Int, start: String, middle: String): String = start + index + middle + size

    @JvmStatic
    fun negativeIndex(index: Int, start: String): String = start + index

    /**
     * The digest is taken over the UTF-8 bytes of text and returned as 32 lowercase hex
     * characters.
     */
    @JvmStatic
    fun hash(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /**
     * This and the next four ignore their argument and return the current uid, which is null when
     * nobody is signed in.
     */
    @JvmStatic
    fun currentUserId(unit: Unit): String? = FirebaseAuth.getInstance().uid

    @JvmStatic
    fun userIdOf(unit: Unit): String? = FirebaseAuth.getInstance().uid

    @JvmStatic
    fun extractToken(unit: Unit): String? = FirebaseAuth.getInstance().uid

    @JvmStatic
    fun custId(unit: Unit): String? = FirebaseAuth.getInstance().uid

    @JvmStatic
    fun keyOf(value: Any?): String? = FirebaseAuth.getInstance().uid
}
