/*
 * Lists five navigation destinations as a sealed set of objects, each pairing a title string
 * resource with a route string, so a when over NavigationItem can cover all five without an else
 * branch.
 */
package com.mellato.comics.common.model

import com.toonink.funcomics.R

sealed class NavigationItem(val titleRes: Int, val route: String) {
    data object Discover : NavigationItem(
        R.string.tab_discover,
        "discover"
    )

    data object Genres : NavigationItem(
        R.string.tab_category,
        "genres"
    )

    data object Premium : NavigationItem(
        R.string.premium,
        "premium"
    )

    data object Mine : NavigationItem(
        R.string.profile,
        "mine"
    )

    data object BookShelf : NavigationItem(
        R.string.mine,
        "bookshelf"
    )
}
