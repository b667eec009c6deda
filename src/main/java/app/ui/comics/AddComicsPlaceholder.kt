package app.ui.comics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.AspectRatioKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.IconKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.AlphaKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.TextUnitKt
import com.toonink.funcomics.R

/**
 * Placeholder tile with an add icon above the "add comics" label.
 */
object AddComicsPlaceholder : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 0xB == 0x2 && composer.h()) {
            composer.D()
        } else {
            val companion = Modifier.Companion
            // Column with a 3:4 aspect ratio filling the width
            val modifier = SizeKt.e(AspectRatioKt.a(companion, 0.75f), 1.0f)
            val centerHorizontally = Alignment.Companion.n
            // This leaves 16 of space between the icon and the label.
            val spacing = Arrangement.i(16f)
            composer.v(-483455358)
            val policy = ColumnKt.a(spacing, centerHorizontally, composer)
            composer.v(-1323940314)
            val hash = composer.F()
            val locals = composer.n()
            val constructor = ComposeUiNode.Companion.b
            val content = LayoutKt.c(modifier)
            if (composer.i() !is Applier<*>) {
                ComposablesKt.a()
                throw NullPointerException()
            }
            composer.B()
            if (composer.e()) {
                composer.C(constructor)
            } else {
                composer.o()
            }
            Updater.b(composer, policy, ComposeUiNode.Companion.f)
            Updater.b(composer, locals, ComposeUiNode.Companion.e)
            val setHash = ComposeUiNode.Companion.g
            if (composer.e() || composer.w() != hash) {
                androidx.compose.animation.a_2.g(hash, composer, hash, setHash)
            }
            androidx.compose.animation.a_2.i(0, content, SkippableUpdater(composer), composer, 2058660585)
            // The icon is 48 on each side, and the label below uses text size 12.
            val iconModifier = AlphaKt.a(SizeKt.n(companion, 48f), 1.0f)
            val painter = PainterResources_androidKt.a(R.drawable.ic_add_mine, composer)
            // tint is shared by the icon and the label.
            val tint = Color.f
            IconKt.a(painter, "", iconModifier, tint, composer, 3512, 0)
            TextKt.b(
                StringResources_androidKt.a(R.string.add_comics, composer), null, tint,
                TextUnitKt.b(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456,
                0, 131058
            )
            // This comes after the last child of the column. Children added later go above this
            // call.
            androidx.compose.foundation.text2.input.a_2.D(composer)
        }
    }
}
