/*
 * Optional per-position ad settings for banner, inline and reward placements.
 */
package com.britevo.comics.model.dto.ads

data class AdsPositionConfigModel(
    val banner: String?=null,
    val inline: String?=null,
    val reward: String?=null
)
