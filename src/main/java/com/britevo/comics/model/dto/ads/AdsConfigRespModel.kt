/*
 * Ad config response with success and isAdvtPkg flags, optional data.
 */
package com.britevo.comics.model.dto.ads

data class AdsConfigRespModel(
    val success: Boolean = false,
    val isAdvtPkg: Boolean = false,
    val data: AdsConfigModel?=null
)
