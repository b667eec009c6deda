/*
 * Captures MChapters as a runtime type, the same as ComicRepositoryRequestChaptersDataToken2.
 */
package com.britevo.comics.repository

import com.google.common.reflect.TypeToken
import com.mellato.comics.common.model.comics.MChapters

class ComicRepositoryRequestChaptersDataToken4 : TypeToken<MChapters>()
