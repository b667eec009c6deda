/*
 * Adapts a no-argument lambda into a Function0 whose result depends on an integer kind fixed at
 * construction. invoke calls the wrapped action exactly once on every path, then either discards
 * its result and returns Unit, returns true, or reinterprets the result as a list or collection.
 * Kinds 18 and 19 split one product list into the remaining products, ordered by ProductOrder, and
 * the single "new_coins_350" entry. Kind 28 instead hands the list to the router as a comics list
 * screen.
 */
package app.premium

import com.mellato.comics.common.model.ProductData
import com.wyjson.router.GoRouter as Routes
import app.premium.ProductOrder
import com.wyjson.router.Card as RouteBuilder
import util.ListUtils

/**
 * kind is not validated; any value outside 0..28 falls to the else branch, which behaves like the
 * Unit-returning kinds.
 */
class DeferredAction(val action: () -> Any?, val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                action()
                return Unit
            }

            1 -> {
                action()
                return Unit
            }

            2 -> {
                action()
                return Unit
            }

            3 -> {
                action()
                return Unit
            }

            4 -> {
                action()
                return Unit
            }

            5 -> {
                action()
                return Unit
            }

            6 -> {
                action()
                return Unit
            }

            7 -> {
                action()
                return Unit
            }

            8 -> {
                action()
                return Unit
            }

            9 -> {
                action()
                return Unit
            }

            10 -> {
                action()
                return Unit
            }

            11 -> {
                action()
                return Unit
            }

            12 -> {
                action()
                return Unit
            }

            13 -> {
                action()
                // Kind 13 is the only branch whose non-Unit result is a constant, independent of
                // what the action produced.
                return true
            }

            14 -> {
                action()
                return Unit
            }

            15 -> {
                action()
                return Unit
            }

            16 -> {
                action()
                return Unit
            }

            17 -> {
                action()
                return Unit
            }

            // Every product except the 350-coin pack, in display order
            18 -> return (action() as List<ProductData>?)
                ?.filterTo(ArrayList()) { it.id != "new_coins_350" }
                ?.let { ListUtils.sorted(ProductOrder(), it) }

            // Yields null when the list is null or holds no product with that id; if several
            // match, the first in list order wins.
            19 -> return (action() as List<ProductData>?)?.firstOrNull { it.id == "new_coins_350" }

            20 -> {
                action()
                return Unit
            }

            21 -> {
                action()
                return Unit
            }

            22 -> {
                action()
                return Unit
            }

            23 -> {
                action()
                return Unit
            }

            // A null result passes through as null, while a non-list result throws
            // ClassCastException.
            24 -> return action() as List<*>?

            25 -> {
                action()
                return Unit
            }

            // True only for a list that exists and is empty
            26 -> return (action() as List<*>?)?.isEmpty() ?: false

            // Unlike kind 26 the cast is non-nullable, so a null result throws instead of yielding
            // false.
            27 -> return (action() as Collection<*>).isNotEmpty()

            28 -> {
                // withList receives whatever the action returned, null included, and the title
                // extra is set on the same builder before navigate is called with it.
                val builder = Routes.build("/pages/comics/list")
                builder.withList(action() as List<*>?)
                builder.extras.putString("title", "\uD83D\uDD25Hot Comics")
                RouteBuilder.navigate(builder, null)
                return Unit
            }

            else -> {
                action()
                return Unit
            }
        }
    }
}
