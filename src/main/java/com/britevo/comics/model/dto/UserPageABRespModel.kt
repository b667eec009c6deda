/*
 * Holds an A/B reply; isA and isB need userAB to be exactly "A" or "B", otherwise both are false.
 */
package com.britevo.comics.model.dto

data class UserPageABRespModel(
    val userAB: String? = null,
    val message: String? = null,
    val ageAlert: Boolean = false,
    val cipAlert: Boolean = false
) {
    val isA: Boolean
        get() = "A" == userAB
    val isB: Boolean
        get() = "B" == userAB
}
