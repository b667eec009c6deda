/*
 * Ad response with empty-string defaults; requestTime, declared in the body, stamps creation time
 * and is left out of equals.
 */
package com.britevo.comics.model.dto.ads

data class AdsCustomRespModel(
    val advtid: String = "",
    val advtSource: String = "",
    val advtType: String = "",
    val advtUrl: String = "",
    //图片地址
    val imgUrl: String = "",
    val videoUrl: String = ""
) {
    /**
     * 请求时间
     */
    val requestTime: Long = System.currentTimeMillis()
}
