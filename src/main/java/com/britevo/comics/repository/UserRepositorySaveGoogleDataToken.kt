/*
 * Captures the parameterized type Result<String> so its String argument survives erasure.
 */
package com.britevo.comics.repository

import com.google.common.reflect.TypeToken
import com.britevo.comics.model.dto.Result

class UserRepositorySaveGoogleDataToken : TypeToken<Result<String>>()
