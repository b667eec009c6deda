package app.ui.comics

import androidx.compose.foundation.layout.AspectRatioKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode

class ImageBoxContent(private val `model`: v.i, private val `isLoading`: Boolean, private val `onLongClick`: Modifier, private val `isSelected`: Boolean, private val `onClick`: Boolean) : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    // The body is skipped only when the masked flags equal 2 and composer.h() holds.
    if ((changed and 0xb) == 2 && composer.h()) {
      composer.D()
    } else {
      // 0.75 is passed as the aspect ratio; for example, 300 units wide by 400 tall.
      val boxModifier = SizeKt.e(AspectRatioKt.a(Modifier.Companion, 0.75f), 1.0f)
      composer.v(733328855)
      val measurePolicy = BoxKt.c(Alignment.Companion.a, false, composer)
      composer.v(-1323940314)
      val compositeKeyHash = composer.F()
      val currentCompositionLocalMap = composer.n()
      val layoutNodeFactory = ComposeUiNode.Companion.b
      val layoutNodeModifier = LayoutKt.c(boxModifier)
      // The node is never emitted unless the applier is an Applier; otherwise this throws.
      if (composer.i() !is Applier<*>) {
        ComposablesKt.a()
        throw NullPointerException()
      }
      composer.B()
      // A new node is created from layoutNodeFactory only while composer.e() holds; otherwise the
      // existing node is reused.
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
      l.i0_2.a(model, "", SizeKt.c, ContentScale.Companion.a, composer, 1573304, 4024)
      composer.v(-1248751710)
      // This flag sits in its own group, so showing or hiding the indicator does not shift the
      // slots that follow.
      if (isLoading) {
        ViewModelHolder.LoadingIndicator(onLongClick.w0(SizeKt.c), composer, 0)
      }
      composer.I()
      composer.v(-1248745885)
      // The selection overlay is drawn only when not loading, so it never overlaps the loading
      // indicator.
      if (isSelected && !isLoading) {
        ViewModelHolder.SelectionOverlay(SizeKt.c, onClick, composer, 6)
      }
      composer.I()
      // These closing calls must mirror the groups opened above in reverse order; removing or
      // reordering one unbalances the composition.
      composer.I()
      composer.q()
      composer.I()
      composer.I()
    }
  }
}
