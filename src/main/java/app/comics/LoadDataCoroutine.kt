package app.comics

import kotlinx.coroutines.withContext

/** Runs the data load on the IO dispatcher. */
suspend fun InAppViewModel.loadData(): Unit = withContext(kotlinx.coroutines.Dispatchers.IO) { LoadPremiumComicLambda(this@loadData)() }
