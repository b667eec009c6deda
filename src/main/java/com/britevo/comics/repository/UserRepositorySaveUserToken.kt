/*
 * Captures the type Any, so no particular model type is captured.
 */
package com.britevo.comics.repository

import com.google.common.reflect.TypeToken

class UserRepositorySaveUserToken : TypeToken<Any>()
