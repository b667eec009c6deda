package app.ui3

import androidx.compose.animation.a_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.ColorsKt
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt
import app.common.ComicClickHandler

object HeaderComposables {

    /**
     * On the draw path the row uses its own padded modifier and no action. On the skip path the
     * passed modifier and onBack go to the replay lambda unchanged.
     */
    fun TitleRow(
        modifier: Modifier,
        title: String,
        onBack: Function0<Unit>?,
        composer: Composer,
        changed: Int
    ) {
        val impl = composer.g(435397762)

        // the modifier and action always take their defaults here
        val withDefaults = changed or 0x6

        val dirty = (if ((changed and 0x70) == 0) {
            withDefaults or if (impl.J(title)) 32 else 16
        } else {
            withDefaults
        }) or 0x180

        val rowModifier: Modifier
        val backAction: Function0<Unit>?

        if ((dirty and 0x2db) == 146 && impl.h()) {
            impl.D()
            rowModifier = modifier
            backAction = onBack
        } else {
            val companion = Modifier.Companion.b
            val paddedModifier = PaddingKt.h(SizeKt.e(companion, 1.0f), 16f, 0.0f, 2)
            val centerVertically = Alignment.Companion.k

            impl.v(693286680)

            val measurePolicy = RowKt.a(Arrangement.a, centerVertically, impl)

            impl.v(-1323940314)

            val keyHash = impl.P

            val localMap = impl.O()

            val nodeFactory = ComposeUiNode.Companion.b

            val materializer = LayoutKt.c(paddedModifier)

            impl.B()

            if (impl.O) {
                impl.C(nodeFactory)
            } else {
                impl.o()
            }

            Updater.b(impl, measurePolicy, ComposeUiNode.Companion.f)

            Updater.b(impl, localMap, ComposeUiNode.Companion.e)

            val setKeyHash = ComposeUiNode.Companion.g

            if (impl.O || impl.w() != keyHash) {
                a_2.h(keyHash, impl, keyHash, setKeyHash)
            }

            a_2.j(0, materializer, SkippableUpdater(impl), impl, 2058660585)

            val rowScope = RowScopeInstance.a

            val textColor = ColorsKt.b(MaterialTheme.a(impl).a(), impl)

            val textModifier = PaddingKt.h(rowScope.b(companion, 1.0f, true), 0.0f, 8f, 1)

            val fontWeight = FontWeight.k

            val fontSize = TextUnitKt.b(16)

            rowModifier = companion

            // Shifting right 3 moves title's slot 0x70 into the callee's first slot. For example,
            // 0x20 becomes 4.
            TextKt.b(
                title, textModifier,
                textColor, fontSize, null, fontWeight,
                null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, impl, ((dirty shr 3) and 0xe) or 0x30C00, 0, 131024
            )

            // empty group for the absent action, then the row scope, node and layout groups are closed
            impl.v(-1391365116)

            impl.S(false)

            impl.S(false)

            impl.S(true)

            impl.S(false)

            impl.S(false)

            backAction = null
        }

        val scope = impl.U()
        if (scope != null) {
            // Receives changed rather than dirty, so the next pass recomputes title's bits.
            scope.d = ComicClickHandler(rowModifier, title, backAction, changed, 1)
        }
    }
}
