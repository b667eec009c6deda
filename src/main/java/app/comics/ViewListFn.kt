/*
 * Calls queryWithScope without switching dispatcher, then publishes the list through
 * mangaStateStore.onChange.
 */
package app.comics

// 查询漫画列表并写入状态，结果为空时写入空列表。
class ViewListFn(private val viewRepo: MangaViewModel, private val viewType: String) {
    suspend fun run() {
        val list = viewRepo.comicRepo
            .queryWithScope(viewType) ?: emptyList()
        viewRepo.mangaStateStore.onChange.setValue(list)
    }
}
