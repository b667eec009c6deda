package app.comics.detail

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import bg.LazyItemContent

/** Empty-state placeholder shown when a comic has no chapters. */
object EmptyChaptersLambda : LazyItemContent {

    /**
     * Being an object, one instance is shared by every list that shows it, so it must not hold
     * state.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any {
        val scope = o1 as LazyItemScope
        val composer = o2 as Composer
        val intValue = (o3 as Number).toInt()
        // Skips only when the changed bits are exactly 16 under mask 0x11 and composer.h() agrees.
        if ((intValue and 0x11) == 16 && composer.h()) {
            composer.D()
        } else {
            val modifier = PaddingKt.f(SizeKt.e(Modifier.Companion.b, 1.0f), 20f)
            composer.v(733328855)
            val policy = BoxKt.c(Alignment.Companion.a, false, composer)
            composer.v(-1323940314)
            val hash = composer.F()
            val map = composer.n()
            val factory = ComposeUiNode.Companion.b
            val impl = LayoutKt.c(modifier)
            // Throws NullPointerException after ComposablesKt.a() when composer.i() is not an
            // Applier, so nothing below runs.
            if (composer.i() !is Applier<*>) {
                ComposablesKt.a()
                throw NullPointerException()
            }
            composer.B()
            if (composer.e()) {
                composer.C(factory)
            } else {
                composer.o()
            }
            Updater.b(composer, policy, ComposeUiNode.Companion.f)
            Updater.b(composer, map, ComposeUiNode.Companion.e)
            val setHash = ComposeUiNode.Companion.g
            if (composer.e() || composer.w() != hash) {
                androidx.compose.animation.a_2.g(hash, composer, hash, setHash)
            }
            androidx.compose.animation.a_2.i(0, impl, SkippableUpdater(composer), composer, 2058660585)
            // A fixed English literal rather than a string resource, so unlike the section titles
            // it does not change with the app's language.
            TextKt.b(
                "No chapters now.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 131070
            )
            androidx.compose.foundation.text2.input.a_2.D(composer)
        }
        return Unit
    }
}
