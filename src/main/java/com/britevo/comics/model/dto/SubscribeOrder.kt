/*
 * Holds a list of subscribe order entries, which is empty when none is given.
 */
package com.britevo.comics.model.dto

data class SubscribeOrder(
    val orderArr: List<SubscribeOrderOrderArr> = emptyList()
)
