/*
 * Builds two composables by hand against the Composer API: a themed surface that resolves its
 * defaulted arguments and passes the content to a container slot, and a box that paints a solid
 * color behind its content. Each one opens a restart group and folds per-argument change bits into
 * a mask. It skips its body when every argument reports unchanged and the composer allows
 * skipping. Otherwise it runs the body, closes the group, and, when a scope is returned, registers
 * an update object holding its arguments. The @Composable ThemedSurface overload maps source-level
 * parameters onto the low-level one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.ui

import app.compose.runComposable
import androidx.compose.ui.draw.drawBehind
import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy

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
            content: ComposableLambda,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            // Each 3-bit slot of mask belongs to one argument in order: color, flag, container,
            // title, subtitle, content. A slot the caller left at zero is filled here with the
            // composer's answer, for example 4 or 2 for color. A defaulted color is given 2
            // without being compared.
            val composerImpl = composer.startRestartGroup(719740076)
            var mask: Int
            if ((changed and 0xe) == 0) {
                val colorMask = if ((defaults and 1) == 0 && composerImpl.changed(color)) 4 else 2
                mask = colorMask or changed
            } else {
                mask = changed
            }
            val flagDefault = defaults and 2
            // A defaulted argument gets a fixed slot value instead of a comparison (0x30, 0x180,
            // 0x6000). Each still passes the skip test below: 0x30 and 0x5b6db keep only 16, the
            // same value an unchanged flag sets.
            if (flagDefault != 0) {
                mask = mask or 0x30
            } else if ((changed and 0x70) == 0) {
                mask = mask or if (composerImpl.changed(flag)) 32 else 16
            }
            val containerDefault = defaults and 4
            var surfaceContainer = container
            if (containerDefault != 0) {
                mask = mask or 0x180
            } else if ((changed and 0x380) == 0) {
                mask = mask or if (composerImpl.changedInstance(container)) 256 else 128
            }
            if ((changed and 0x1c00) == 0) {
                mask = mask or if (composerImpl.changedInstance(title)) 2048 else 1024
            }
            val subtitleDefault = defaults and 0x10
            var surfaceSubtitle = subtitle
            if (subtitleDefault != 0) {
                mask = mask or 0x6000
            } else if ((changed and 0xe000) == 0) {
                mask = mask or if (composerImpl.changedInstance(subtitle)) 16384 else 8192
            }
            if ((changed and 0x70000) == 0) {
                mask = mask or if (composerImpl.changedInstance(content)) 131072 else 65536
            }
            var surfaceColor = color
            var surfaceFlag = flag
            // The body is skipped only when bit 0 is clear, each slot equals its unchanged value
            // (2 + 16 + 128 + 1024 + 8192 + 65536 = 74898), and the composer is skipping.
            if ((mask and 0x5b6db) == 74898 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                composerImpl.startDefaults()
                // If changed bit 0 is set and the stored defaults are still valid, no default is
                // recomputed, and color's slot is cleared so it no longer carries a comparison
                // result.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    if ((defaults and 1) != 0) {
                        mask = mask and 0xe.inv()
                    }
                } else {
                    if ((defaults and 1) != 0) {
                        // A defaulted color comes from the current MaterialTheme surface color,
                        // stored as a Long through its raw value.
                        surfaceColor = composerImpl.runComposable { MaterialTheme.colors.surface }.value.toLong()
                        mask = mask and 0xe.inv()
                    }
                    if (flagDefault != 0) {
                        surfaceFlag = false
                    }
                    if (containerDefault != 0) {
                        // A defaulted container becomes a composable lambda around
                        // ThemedContentSlot, built with the resolved surface color.
                        surfaceContainer = composableLambda(composerImpl, 914714281, true, ThemedContentSlot(surfaceColor))
                    }
                    if (subtitleDefault != 0) {
                        surfaceSubtitle = null
                    }
                }
                composerImpl.endDefaults()
                val density = composerImpl.consume(LocalDensity) as Density
                // The container receives the content wrapped with density, title, subtitle and
                // flag. Its change bits are the container's slot moved down one slot: an unchanged
                // 128 shr 3 gives 16, and or 6 gives 22.
                surfaceContainer!!.invoke(
                    composableLambda(
                        composerImpl, 599991441, true,
                        SurfaceContentLambda(content, density, title, surfaceSubtitle, surfaceFlag)
                    ),
                    composerImpl,
                    ((mask shr 3) and 0x70) or 6
                )
            }
            // The update is built from the resolved values, not the raw arguments, together with
            // the original changed and defaults.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ThemedSurfaceUpdate(surfaceColor, surfaceFlag, surfaceContainer, title, surfaceSubtitle, content, changed, defaults))
            }
        }

        // A box that fills its background with [color] behind [content].
        @JvmStatic
        fun ColoredBox(color: Long, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
            val composerImpl = composer.startRestartGroup(995421883)
            var mask = if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(color)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                mask = mask or if (composerImpl.changedInstance(content)) 32 else 16
            }
            if ((mask and 0x5b) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val companion = Modifier
                composerImpl.startReplaceableGroup(1996505619)
                // Slots here are color then content, so the skip value 18 is 2 + 16. colorChanged
                // is true only when color's slot holds 4.
                val colorChanged = (mask and 0xe) == 4
                var drawBlock = composerImpl.rememberedValue()
                // The draw lambda is rebuilt only when the color changed or the remembered slot
                // holds Composer.Empty. Otherwise the stored one is reused.
                if (colorChanged || drawBlock === Composer.Empty) {
                    drawBlock = BackgroundDrawLambda(color)
                    composerImpl.updateRememberedValue(drawBlock)
                }
                val onDraw = drawBlock as Function1<DrawScope, Unit>
                composerImpl.endReplaceableGroup()
                val modifier = companion.drawBehind(onDraw)
                // Every start of a replaceable group, node or restart group below is matched by
                // its end in reverse order; a missing end would leave the composer's groups
                // unbalanced.
                composerImpl.startReplaceableGroup(733328855)
                // Box layout with content at the top start and min constraints not propagated.
                val policy = composerImpl.runComposable { rememberBoxMeasurePolicy(Alignment.TopStart, false) }
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                ComposeUiNode.Companion.javaClass
                val factory = ComposeUiNode.Constructor
                val skippableContent = materializerOf(modifier)
                // A node is created only while inserting; on recomposition the existing node is
                // reused and updated in place.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composerImpl).set(policy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The compound key hash is applied on insert or when it differs from the
                // remembered one, so an unchanged hash costs no apply.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    composerImpl.updateRememberedValue(keyHash); composerImpl.apply(keyHash, setKeyHash)
                }
                // The modifier carrying drawBehind is materialized onto the node before the
                // content runs in its own group.
                composerImpl.runComposable { skippableContent(SkippableUpdater(composerImpl)) }; composerImpl.startReplaceableGroup(2058660585)
                // content's slot is moved down to slot 0: an unchanged 16 shr 3 and 0xe gives 2.
                content.invoke(composerImpl, (mask shr 3) and 0xe)
                composerImpl.endReplaceableGroup()
                composerImpl.endNode()
                composerImpl.endReplaceableGroup()
                composerImpl.endReplaceableGroup()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ColoredBoxUpdate(color, content, changed))
            }
        }

        /**
         * Source form of ThemedSurface: [title] on top, [optionsContent] at the bottom and [content]
         * between them, on the theme's surface color.
         */
        @Composable
        fun ThemedSurface(
            fillHeight: Boolean = false,
            title: @Composable () -> Unit,
            optionsContent: (@Composable () -> Unit)? = null,
            content: @Composable (PaddingValues) -> Unit,
        ) {
            // defaults 5 = 1 or 4 marks color and container as defaulted, so the 0L and null
            // passed here are replaced. fillHeight and optionsContent are used as given. changed 0
            // makes the composer compare every slot.
            ThemedSurface(
                0L, fillHeight, null, title as Function2<*, *, *>, optionsContent as Function2<*, *, *>?,
                // A composable lambda literal already is one; wrapped again, its invoke would check the
                // inner one's arity and fail.
                content as? ComposableLambda ?: composableLambda(currentComposer, -1270438187, true, content), currentComposer, 0, 5,
            )
        }
    }
}
