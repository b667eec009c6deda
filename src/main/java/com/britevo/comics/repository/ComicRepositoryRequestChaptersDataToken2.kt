/*
 * Captures MChapters as a runtime type through a Guava TypeToken subclass.
 */
package com.britevo.comics.repository

import com.google.common.reflect.TypeToken
import com.mellato.comics.common.model.comics.MChapters

class ComicRepositoryRequestChaptersDataToken2 : TypeToken<MChapters>()
