/*
 * Adapts an untyped three-argument call into one of two composable bodies chosen by kind, casting
 * the arguments to the types that body expects. The enabled flag gates both paths: when disabled,
 * the back button is not drawn and the modifier comes back unchanged.
 */
package app.premium

import app.ui.BackButton
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.dialog.LoadingProvider
import app.compose.runComposable
import kotlin.Unit

// kind 0 draws the back button in the given tint, any other kind makes a modifier clickable.
class ClickableLambda(
    val kind :Int,
    val enabled: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when(kind){
            0 ->{invoke(p1 as Color,p2 as Composer,(p3 as Number).toInt())}
            else -> {invoke(p1 as Modifier,p2 as Composer,(p3 as Number).toInt())}
        }
    }

    fun invoke(it: Modifier, composer: Composer, composer2: Int): Modifier {
        composer.startReplaceableGroup(-47256820)
        val modifier = if (enabled) {
            composer.startReplaceableGroup(1801896202)
            // The interaction source is stored in the composition on the first run and read back
            // on later ones, so the clickable keeps the same source across recompositions.
            var remember = composer.rememberedValue()
            if (remember == Composer.Empty) {
                remember = MutableInteractionSource()
                composer.updateRememberedValue(remember)
            }
            composer.endReplaceableGroup()
            // Passing null as the indication means the click shows no ripple or other visual
            // feedback.
            it.clickable(
            remember as MutableInteractionSource, null,
            onClick = LoadingProvider(0) as () -> Unit
        ) } else {
            it
        }
        composer.endReplaceableGroup()
        return modifier
    }

    fun invoke(it: Color, composer: Composer, composer22: Int):Unit {
        val tint = it
        var changed = composer22
        // If the incoming flags say nothing yet about the tint, the composer is asked whether the
        // tint's value changed, and the answer is folded into the flags.
        if (changed and 0xe == 0) {
            changed = changed or if (composer.changed(tint.value.toLong())) 4 else 2
        }
        // Drawing is skipped only when the flags show no changed input and the composer allows
        // skipping; otherwise the button is drawn only while enabled.
        if (changed and 0x5b == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (enabled) {
            composer.runComposable { BackButton(tint.value) }
        }
        return
    }

}
