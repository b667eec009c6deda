package app.purchase

import com.wyjson.router.RouterHelper as NavigationCallbacks
import com.mellato.comics.common.model.NavigationItem
import app.purchase.FunctionThunk
import com.wyjson.router.Navigator
import com.wyjson.router.GoRouter as Router

/** Колбэк без аргументов, общий для нескольких мест вызова; поведение выбирается по [kind]. */
class ActionThunk(val action: () -> Any?, val kind: Int) : () -> Any? {
  override fun invoke(): Any? = when (kind) {
    4 -> {
      // Opens the feedback page; action is handed to the navigation callbacks instead of running
      // here.
      Navigator.navigate(Router.build("/pages/feedback"), NavigationCallbacks.of(FunctionThunk(action, 0)))
      Unit
    }
    // True once the list from action holds 10 or more entries.
    6 -> (action() as List<*>).size >= 10
    10, 11 -> {
      // Если условие не выполнено — переход на главную страницу, вкладка Discover
      if (!(action() as Boolean)) {
        val request = Router.build("/pages/home")
        request.extras.putString("page", NavigationItem.Discover.route)
        Navigator.navigate(request, null)
      }
      Unit
    }
    // Kinds 14 and 17 return the list from action unchanged; kind 15 returns its Boolean.
    14, 17 -> action() as List<*>
    15 -> action() as Boolean
    else -> { action(); Unit }
  }
}
