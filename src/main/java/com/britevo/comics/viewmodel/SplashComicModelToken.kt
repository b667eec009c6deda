/*
 * Captures SplashComicModel as a Guava TypeToken through this empty subclass.
 */
package com.britevo.comics.viewmodel

import com.google.common.reflect.TypeToken
import com.britevo.comics.model.dto.SplashComicModel

class SplashComicModelToken : TypeToken<SplashComicModel>()
