/*
 * Groups MModule entries under a zone id and name; MHome holds these zones.
 */
package com.mellato.comics.common.model.home

data class MZone(
    val zoneId: String = "",
    val zoneName: String = "",
    val module: List<MModule> = emptyList()
)
