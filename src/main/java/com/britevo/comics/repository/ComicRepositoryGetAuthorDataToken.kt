/*
 * Subclassing TypeToken keeps the full nested type Result<AuthorDataModel>, including its type
 * argument, available at runtime.
 */
package com.britevo.comics.repository

import com.google.common.reflect.TypeToken
import com.britevo.comics.model.dto.Result
import com.britevo.comics.model.dto.comics.AuthorDataModel

class ComicRepositoryGetAuthorDataToken : TypeToken<Result<AuthorDataModel>>()
