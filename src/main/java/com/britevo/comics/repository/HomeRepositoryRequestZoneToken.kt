/*
 * Captures MZone as a runtime type through a Guava TypeToken subclass.
 */
package com.britevo.comics.repository

import com.google.common.reflect.TypeToken
import com.mellato.comics.common.model.home.MZone

class HomeRepositoryRequestZoneToken : TypeToken<MZone>()
