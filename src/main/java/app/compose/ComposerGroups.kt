/*
 * Opens or switches replaceable groups on a Composer and returns the remembered slot value.
 */
package app.compose

import androidx.compose.runtime.Composer

/** Group steps that explicit-composer code repeats before reading a remembered slot. */
object ComposerGroups {
    /**
     * Opens two nested groups, outer then inner.
     */
    @JvmStatic
    fun startGroups(outerKey: Int, innerKey: Int, composer: Composer): Any? {
        composer.startReplaceableGroup(outerKey)
        composer.startReplaceableGroup(innerKey)
        return composer.rememberedValue()
    }

    /**
     * Ends the current group and starts a sibling under key.
     */
    @JvmStatic
    fun nextGroupValue(composer: Composer, flag: Boolean, key: Int): Any? {
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(key)
        return composer.rememberedValue()
    }
}
