/*
 * A restart callback for VipPassScreen.VipPassContent. It keeps the sixteen callback and slot
 * arguments, the two changed words and the defaults word from the last run. When Compose invokes
 * it with a composer, it calls VipPassContent again with exactly those values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reward

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** Restarts VipPassScreen.VipPassContent with the values it last ran with. */
class ComicClickHandler(
    private val onBuyGems: Function0<*>?, private val onTopUp: Function0<*>?, private val expireMillis: Function0<*>?,
    private val isPermanent: Function0<*>?, private val onGetNow: Function0<*>?, private val extraAction: Function0<*>?,
    private val extraAction2: Function0<*>?, private val dialogContent: Function2<*, *, *>?, private val primaryContent: Function0<*>?,
    private val secondaryAction: Function0<*>?, private val onRestore: Function0<*>?, private val onClaim: Function0<*>?,
    private val onClose: Function0<*>?, private val onRetry: Function0<*>?, private val onError: Function0<*>?,
    private val secondaryContent: Function0<*>?, private val changed: Int, private val changed2: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The Int that Compose passes in is ignored; the flags come from the changed words stored at
     * construction.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // The arguments go back in the order they were stored, then the composer. `changed or 1`
        // sets the lowest bit, which forces the body to run instead of skipping.
        VipPassScreen.VipPassContent(
            onBuyGems, onTopUp, expireMillis, isPermanent, onGetNow, extraAction, extraAction2, dialogContent, primaryContent,
            secondaryAction, onRestore, onClaim, onClose, onRetry, onError, secondaryContent, composer,
            updateChangedFlags(changed or 1), updateChangedFlags(changed2), defaults,
        )
    }
}
