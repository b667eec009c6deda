/*
 * Groups coin order entries as a list of CoinsOrderOrderArr that is empty by default.
 */
package com.britevo.comics.model.dto

data class CoinsOrder(
    val orderArr: List<CoinsOrderOrderArr> = emptyList()
)
