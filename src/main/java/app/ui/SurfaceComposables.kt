package app.ui

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.DrawModifierKt
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.unit.Density

abstract class SurfaceComposables {
    companion object {

        // [changed] carries the caller's change bits per argument, [defaults] marks the arguments left at their default.
        @JvmStatic
        fun ThemedSurface(
            color: Long,
            flag: Boolean,
            container: Function3<Any?, Composer, Int, Any?>?,
            title: Function2<*, *, *>?,
            subtitle: Function2<*, *, *>?,
            content: ComposableLambdaImpl,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer.g(719740076)
            var mask: Int
            // Each argument has a 3-bit slot in changed: color at bits 1-3 (0xe), flag at 4-6,
            // container at 7-9, title at 10-12, subtitle at 13-15, content at 16-18. A zero slot
            // is filled in here, 4 for changed and 2 for the same.
            if ((changed and 0xe) == 0) {
                // A defaulted color is marked 2 without calling d.
                val colorMask = if ((defaults and 1) == 0 && composerImpl.d(color)) 4 else 2
                mask = colorMask or changed
            } else {
                mask = changed
            }
            val flagDefault = defaults and 2
            if (flagDefault != 0) {
                // 0x30 sets both of the flag's marker bits (16 and 32) for a defaulted flag.
                mask = mask or 0x30
            } else if ((changed and 0x70) == 0) {
                mask = mask or if (composerImpl.a(flag)) 32 else 16
            }
            val containerDefault = defaults and 4
            var surfaceContainer = container
            if (containerDefault != 0) {
                mask = mask or 0x180
            } else if ((changed and 0x380) == 0) {
                mask = mask or if (composerImpl.y(container)) 256 else 128
            }
            if ((changed and 0x1c00) == 0) {
                mask = mask or if (composerImpl.y(title)) 2048 else 1024
            }
            val subtitleDefault = defaults and 0x10
            var surfaceSubtitle = subtitle
            if (subtitleDefault != 0) {
                mask = mask or 0x6000
            } else if ((changed and 0xe000) == 0) {
                mask = mask or if (composerImpl.y(subtitle)) 16384 else 8192
            }
            if ((changed and 0x70000) == 0) {
                mask = mask or if (composerImpl.y(content)) 131072 else 65536
            }
            var surfaceColor = color
            var surfaceFlag = flag
            // 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, the "same" value in every slot. Bit 0
            // must also be clear.
            if ((mask and 0x5b6db) == 74898 && composerImpl.h()) {
                composerImpl.D()
            } else {
                composerImpl.m0()
                // On this branch defaults are not recomputed. A defaulted color's slot is cleared
                // so it is not reported as the same.
                if ((changed and 1) != 0 && !composerImpl.Y()) {
                    composerImpl.D()
                    if ((defaults and 1) != 0) {
                        mask = mask and 0xe.inv()
                    }
                } else {
                    if ((defaults and 1) != 0) {
                        surfaceColor = MaterialTheme.a(composerImpl).a()
                        mask = mask and 0xe.inv()
                    }
                    if (flagDefault != 0) {
                        surfaceFlag = false
                    }
                    if (containerDefault != 0) {
                        // The default container captures surfaceColor, so it has to be built after
                        // the color default is resolved.
                        surfaceContainer = ComposableLambdaKt.b(composerImpl, 914714281, DefaultContainerLambda(surfaceColor))
                    }
                    if (subtitleDefault != 0) {
                        surfaceSubtitle = null
                    }
                }
                composerImpl.T()
                val density = composerImpl.k(CompositionLocalsKt.e) as Density
                // A null container with its default bit clear throws NullPointerException here.
                // The container's slot (bits 7-9) moves to bits 4-6, and the first slot is fixed
                // at 6: unchanged 128 gives 16 or 6 = 22.
                surfaceContainer!!.invoke(
                    ComposableLambdaKt.b(
                        composerImpl, 599991441,
                        SurfaceContentLambda(content, density, title, surfaceSubtitle, surfaceFlag)
                    ),
                    composerImpl,
                    ((mask shr 3) and 0x70) or 6
                )
            }
            val scope = composerImpl.U()
            if (scope != null) {
                // The restart gets the resolved values but the caller's original changed and
                // defaults bits.
                scope.d = ThemedSurfaceUpdate(surfaceColor, surfaceFlag, surfaceContainer, title, surfaceSubtitle, content, changed, defaults)
            }
        }

        // A box that fills its background with [color] behind [content].
        @JvmStatic
        fun ColoredBox(color: Long, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
            val composerImpl = composer.g(995421883)
            var mask = if ((changed and 0xe) == 0) {
                (if (composerImpl.d(color)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                mask = mask or if (composerImpl.y(content)) 32 else 16
            }
            // 18 is 2 + 16, meaning both color and content are the same and bit 0 is clear.
            if ((mask and 0x5b) == 18 && composerImpl.h()) {
                composerImpl.D()
            } else {
                val companion = Modifier.Companion.b
                composerImpl.v(1996505619)
                // Slot value 4 means the caller reported a new color.
                val colorChanged = (mask and 0xe) == 4
                var drawBlock = composerImpl.w()
                // The draw lambda is rebuilt only when the color changed or the remembered slot
                // holds Composer.Companion.a. Otherwise the stored one is reused.
                if (colorChanged || drawBlock === Composer.Companion.a) {
                    drawBlock = BackgroundDrawLambda(color)
                    composerImpl.p(drawBlock)
                }
                val onDraw = drawBlock as Function1<DrawScope, Unit>
                composerImpl.S(false)
                val modifier = DrawModifierKt.b(companion, onDraw)
                composerImpl.v(733328855)
                val policy = BoxKt.c(Alignment.Companion.a, false, composerImpl)
                composerImpl.v(-1323940314)
                val keyHash = composerImpl.P
                val localMap = composerImpl.O()
                ComposeUiNode.Q7.javaClass
                val factory = ComposeUiNode.Companion.b
                val skippableContent = LayoutKt.c(modifier)
                composerImpl.B()
                if (composerImpl.O) {
                    composerImpl.C(factory)
                } else {
                    composerImpl.o()
                }
                Updater.b(composerImpl, policy, ComposeUiNode.Companion.f)
                Updater.b(composerImpl, localMap, ComposeUiNode.Companion.e)
                val setKeyHash = ComposeUiNode.Companion.g
                if (composerImpl.O || composerImpl.w() != keyHash) {
                    androidx.compose.animation.a_2.h(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.animation.a_2.j(0, skippableContent, SkippableUpdater<ComposeUiNode>(composerImpl), composerImpl, 2058660585)
                // Content's slot moves from bits 4-6 to 1-3: 16 becomes 2.
                content.invoke(composerImpl, (mask shr 3) and 0xe)
                composerImpl.S(false)
                composerImpl.S(true)
                composerImpl.S(false)
                composerImpl.S(false)
            }
            val scope = composerImpl.U()
            if (scope != null) {
                scope.d = ColoredBoxUpdate(color, content, changed)
            }
        }
    }
}
