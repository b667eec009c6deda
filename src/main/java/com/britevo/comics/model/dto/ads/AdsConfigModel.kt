/*
 * Holds an ad source and optional per-position ad configuration.
 */
package com.britevo.comics.model.dto.ads

data class AdsConfigModel(
    val advtSource: String? = null,
    val positionAdvt: AdsPositionConfigModel?=null
)
