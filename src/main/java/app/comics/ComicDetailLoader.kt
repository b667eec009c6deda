/*
 * Loads the comic for the view model's manga id on the IO dispatcher, stores it in the comic state
 * on the caller's context and returns it, which may be null.
 */
package app.comics

import app.billing.requestComicData
import com.britevo.comics.model.po.ComicsPo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ComicDetailViewModel2 的初始化加载器：在 IO 线程读取漫画数据并写入状态。
 */
class ComicDetailLoader(private val viewModel: ComicDetailViewModel2) {
    suspend operator fun invoke(): ComicsPo? {
        val data = withContext(Dispatchers.IO) {
            viewModel.comicRepo.requestComicData(viewModel.mangaId, null)
        }
        viewModel.comicData.comic.value = data
        return data
    }
}
