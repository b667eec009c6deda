package com.mellato.comics.common.model

data class ComicData(
    val mangaId: String,
    val cover: String = "",
    val author: String = "",
    val authorId: String = "",
    val avatar: String = "",
    val name: String = "",
    val description: String = "",
    val category: List<String> = emptyList(),
    val sketch: String = "", // 简介
    val vipBook: Boolean = false, // VIP免费
    val timeMask: Long = -1L, // 上架月份
    val updateTime: Long = -1L, // 漫画更新月份
) : java.io.Serializable { // lazy lists key their items by it, and a key must fit in a Bundle
    /**
     * The delegate field is transient, so serializers skip it and the joined string is rebuilt
     * after loading (readResolve builds a loaded instance again through the constructor).
     */
    @delegate:Transient
    val categoryStr by lazy {
        category.joinToString(" / ")
    }
    private fun readResolve(): Any = copy()
    /**
     * Worked out once at construction from the clock, so an instance that outlives the month keeps
     * its old value.
     */
    @Transient
    val isNew = isSameMouth(System.currentTimeMillis(), timeMask)
    @Transient
    val isUp = isSameMouth(System.currentTimeMillis(), updateTime)
}
