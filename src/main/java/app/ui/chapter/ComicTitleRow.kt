package app.ui.chapter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.IconButtonKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.TextUnitKt
import callback.CallbackLambda

/**
 * 漫画标题行
 *
 * 显示标题文本和图标按钮的行
 */
class ComicTitleRow(
    private val title: String,
    private val textColor: Long,
    private val onClick: () -> Unit,
    private val rotation: State<*>,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When the low two bits of changed equal 2 and composer.h() holds, the whole row is
        // bypassed on this pass.
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
        } else {
            val companion = Modifier
            val modifier = PaddingKt.i(SizeKt.t(SizeKt.e(companion, 1.0f)), 16f, 0.0f, 4f, 0.0f, 10)
            val verticalAlignment = Alignment.Companion.k
            composer.v(693286680)
            val policy = RowKt.a(Arrangement.a, verticalAlignment, composer)
            composer.v(-1323940314)
            val keyHash = composer.F()
            val localMap = composer.n()
            val factory = ComposeUiNode.Companion.b
            val skippableContent = LayoutKt.c(modifier)
            // The row node is only built when composer.i() is an Applier. Otherwise
            // ComposablesKt.a() runs and a NullPointerException ends composition.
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
            Updater.b(composer, localMap, ComposeUiNode.Companion.e)
            val setKeyHash = ComposeUiNode.Companion.g
            // keyHash is written again only when composer.e() holds or the value read back
            // differs, so an unchanged value is not rewritten on every pass.
            if (composer.e() || composer.w() != keyHash) {
                androidx.compose.animation.a_2.g(keyHash, composer, keyHash, setKeyHash)
            }
            androidx.compose.animation.a_2.i(0, skippableContent, SkippableUpdater(composer), composer, 2058660585)
            // Weighted at 1.0 with true, the title shares the row with the icon button that
            // follows it.
            val weight = RowScopeInstance.a.b(companion, 1.0f, true)
            val fontSize = TextUnitKt.b(14)
            TextKt.b(
                this.title,
                weight,
                textColor,
                fontSize,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                2,
                false,
                1,
                0,
                null,
                null,
                composer,
                3072,
                3120,
                120816,
            )

            composer.v(-1878431681)
            val onClick = this.onClick
            val clickChanged = composer.J(onClick)
            // The click wrapper is rebuilt only when composer.J reports a different onClick or the
            // slot still holds Composer.Companion.a. Otherwise later passes reuse the same
            // CallbackLambda instance.
            var remembered = composer.w()
            if (clickChanged || remembered === Composer.Companion.a) {
                remembered = CallbackLambda(onClick, 12)
                composer.p(remembered)
            }
            val click = remembered as () -> Unit
            composer.I()
            IconButtonKt.a(
                click,
                null,
                false,
                null,
                ComposableLambdaKt.b(composer, 1016898311, BackButtonLambda(rotation)),
                composer,
                24576,
                14,
            )
            androidx.compose.foundation.text2.input.a_2.D(composer)
        }
    }
}
