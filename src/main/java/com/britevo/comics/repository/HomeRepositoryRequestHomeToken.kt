/*
 * Captures MHome as a runtime type through a Guava TypeToken subclass.
 */
package com.britevo.comics.repository

import com.google.common.reflect.TypeToken
import com.mellato.comics.common.model.home.MHome

class HomeRepositoryRequestHomeToken : TypeToken<MHome>()
