/*
 * Subclassing Guava TypeToken keeps BuyChapterRespModel available as a runtime type.
 */
package com.britevo.comics.repository

import com.google.common.reflect.TypeToken
import com.britevo.comics.model.dto.BuyChapterRespModel

class ComicRepositoryBuyChapterToken : TypeToken<BuyChapterRespModel>()
