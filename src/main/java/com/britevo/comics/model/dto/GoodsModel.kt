/*
 * Groups new and special product lists with a success flag, and every field has a default value.
 */
package com.britevo.comics.model.dto

data class GoodsModel(
    val newProducts: List<Product> = emptyList(),
    val specialProducts: List<Product> = emptyList(),
    val success: Boolean = false
)
