/*
 * Carries one home swipe entry: comic id, texts, URL, and idx defaulting to 0.
 */
package com.mellato.comics.common.model

data class HomeSwipe(
    val mangaId: String,
    val swipe: String,
    val describe: String,
    val activityUrl: String,
    val idx: Int = 0,
)
