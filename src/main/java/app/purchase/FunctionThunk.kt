package app.purchase

import com.wyjson.router.Card

/** Navigation arrival callback that runs [action] once the route is reached. */
class FunctionThunk(val action: () -> Any?, val kind: Int) : (Card) -> Any? {
    override fun invoke(card: Card): Any? = action()
}
