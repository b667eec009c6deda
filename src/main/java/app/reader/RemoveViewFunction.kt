package app.reader

import ads.AdLoadResult
import ads.AdViewWrapper

import android.content.Context
import android.view.View
import android.view.ViewGroup

internal class RemoveViewFunction(val holder: AdLoadResult, private val kind: Int) : (Context) -> View {
  override fun invoke(context: Context): View {
    val view: View = (holder as AdViewWrapper).view
    // Detach the view from its current parent so it can be attached again
    runCatching {
      val container: ViewGroup? = view.parent as? ViewGroup
      container?.removeView(view)
    }
    return view
  }
}
