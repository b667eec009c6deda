/*
 * Describes one coin ledger entry, with its pay type, amount, crease text, resulting balance and
 * timestamp.
 */
package com.britevo.comics.model.dto

data class CoinsDetailModel(
    val payType: String? = null,
    val coinsNum: Int = 0,
    val crease: String? = null,
    val userNowCoins: Int = 0,
    val timestamp: Long = 0,
)
