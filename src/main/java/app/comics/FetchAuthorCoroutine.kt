package app.comics

import com.britevo.comics.model.dto.comics.AuthorDataModel
import kotlinx.coroutines.withContext

/** Loads the author's data from the repository; throws when there is none. */
suspend fun AuthorViewModel.fetchAuthor(): AuthorDataModel =
    withContext(kotlinx.coroutines.Dispatchers.IO) { comicRepo.fetchAuthor(authorId) }?.data
        ?: throw Exception("Author not found")
