/*
 * Wraps the discovery page's list of HomeSwipe items, which is empty by default.
 */
package com.britevo.comics.model.dto

import com.mellato.comics.common.model.HomeSwipe

data class SwipeList(
    val discoveryPageTemplate: List<HomeSwipe> = emptyList(),
)
