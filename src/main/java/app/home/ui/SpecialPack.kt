/*
 * Holds a special pack's price as a PackInfo value, compared by price.
 */
package app.home.ui

data class SpecialPack(val price: String) : PackInfo
