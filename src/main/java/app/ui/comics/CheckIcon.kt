package app.ui.comics

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.IconKt
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import com.toonink.funcomics.R

class CheckIcon(private val `isChecked`: Boolean) : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    // The body is skipped only when the masked flags equal 2 and composer.h() holds.
    if ((changed and 0xb) == 2 && composer.h()) {
      composer.D()
    } else {
      val alignment = Alignment.Companion.e
      composer.v(733328855)
      val measurePolicy = BoxKt.c(alignment, false, composer)
      composer.v(-1323940314)
      val compositeKeyHash = composer.F()
      val currentCompositionLocalMap = composer.n()
      val layoutNodeFactory = ComposeUiNode.Companion.b
      val layoutNodeModifier = LayoutKt.c(SizeKt.c)
      // The node is never emitted unless the applier is an Applier; otherwise this throws.
      if (composer.i() !is Applier<*>) {
        ComposablesKt.a()
        throw NullPointerException()
      }
      composer.B()
      // A new node is created only while composer.e() holds; otherwise the existing node is
      // reused.
      if (composer.e()) {
        composer.C(layoutNodeFactory)
      } else {
        composer.o()
      }
      Updater.b(composer, measurePolicy, ComposeUiNode.Companion.f)
      Updater.b(composer, currentCompositionLocalMap, ComposeUiNode.Companion.e)
      val layoutNodeFunction2 = ComposeUiNode.Companion.g
      if (composer.e() || composer.w() != compositeKeyHash) {
        androidx.compose.animation.a_2.g(compositeKeyHash, composer, compositeKeyHash, layoutNodeFunction2)
      }
      androidx.compose.animation.a_2.i(0, layoutNodeModifier, SkippableUpdater(composer), composer, 2058660585)
      // The checked and unchecked states use different drawables.
      val checkDrawable = if (isChecked) R.drawable.ic_check_checked else R.drawable.ic_check_check
      // The theme is read only when checked, so this read stays inside its own group to keep slot
      // positions stable across both states.
      composer.v(508052963)
      val tint = if (isChecked) MaterialTheme.a(composer).f() else Color.f
      composer.I()
      // The icon is fixed at size 24 with an empty content description.
      IconKt.a(PainterResources_androidKt.a(checkDrawable, composer), "", SizeKt.n(Modifier.Companion, 24), tint, composer, 440, 0)
      // This closes the groups opened for the box; it must stay after the icon.
      androidx.compose.foundation.text2.input.a_2.D(composer)
    }
  }
}
