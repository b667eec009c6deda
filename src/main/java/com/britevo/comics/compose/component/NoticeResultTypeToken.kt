/*
 * Subclassing Guava's `TypeToken` keeps the full `Result<NoticeRespModel>` type available at
 * runtime.
 */
package com.britevo.comics.compose.component

import com.google.common.reflect.TypeToken
import com.britevo.comics.model.dto.Result
import com.britevo.comics.model.dto.config.NoticeRespModel

class NoticeResultTypeToken : TypeToken<Result<NoticeRespModel>>()
