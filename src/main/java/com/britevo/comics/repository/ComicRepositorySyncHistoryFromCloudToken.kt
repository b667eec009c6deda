/*
 * Subclassing TypeToken keeps Result<List<ReadHistoryModel>>, which erasure would otherwise reduce
 * to Result, available at runtime.
 */
package com.britevo.comics.repository

import com.google.common.reflect.TypeToken
import com.britevo.comics.model.dto.Result
import com.britevo.comics.model.dto.comics.ReadHistoryModel

class ComicRepositorySyncHistoryFromCloudToken : TypeToken<Result<List<ReadHistoryModel>>>()
