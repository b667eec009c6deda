package app.billing

import app.api.ComicApi

/**
 * Holds the comic API.
 */
class ComicApiHolder(val comicApi: ComicApi)
