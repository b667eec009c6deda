package app.comics

/**
 * Runs for each value of loadTrigger, the signed-in uid ("" when signed out): reloads the chapters
 * that user has bought of the comic and returns them.
 */
class LoadComicTask(private val vm: ComicDetailViewModel2) : suspend (String) -> List<Int> {
    override suspend fun invoke(uid: String): List<Int> {
        // Signed out, the repository gives null, so nothing counts as bought.
        val purchased = vm.comicRepo.queryWithScope(vm.mangaId).orEmpty().filterIsInstance<Int>()
        vm.comicFlows.purchased.value = purchased
        return purchased
    }
}
