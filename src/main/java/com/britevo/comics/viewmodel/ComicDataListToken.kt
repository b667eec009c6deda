/*
 * Captures the generic List of ComicData as a Gson TypeToken subclass.
 */
package com.britevo.comics.viewmodel

import com.google.gson.reflect.TypeToken
import com.mellato.comics.common.model.ComicData

class ComicDataListToken : TypeToken<List<ComicData>>()
