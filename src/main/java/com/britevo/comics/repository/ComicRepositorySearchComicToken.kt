/*
 * Captures SearchComicModel as a runtime type through a Guava TypeToken subclass.
 */
package com.britevo.comics.repository

import com.google.common.reflect.TypeToken
import com.britevo.comics.model.dto.SearchComicModel

class ComicRepositorySearchComicToken : TypeToken<SearchComicModel>()
