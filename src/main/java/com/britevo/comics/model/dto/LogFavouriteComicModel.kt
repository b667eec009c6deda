/*
 * Records a user's favourite-comic event by event type, with the A/B group, package name and
 * version code filled in by default whenever they are not passed.
 */
package com.britevo.comics.model.dto

import app.prefs.AppPrefs
import util.ActivityTracker

data class LogFavouriteComicModel(val uid:String,val mangaId: String,val eventType:String,
                                  val userAB: String=AppPrefs.userABItem.value as String? ?: "A",
                                  val pkName: String= runCatching { ActivityTracker.getAppPackageName() }.getOrNull() ?:"",
                                  val vCode: String= ActivityTracker.getVersionCode().toString(),
)
