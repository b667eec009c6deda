/*
 * Lets Room store a string list column as JSON text, read with Gson and written through JsonUtils.
 */
package com.britevo.comics.model.po.converter

import androidx.room.TypeConverter

import com.google.gson.reflect.TypeToken

import app.util.JsonUtils2 as JsonUtils

class StringListConverter {
    @TypeConverter
    fun from(value: String?): List<String> {
        // A null column, or JSON text null that Gson parses to null, reads back as an empty list.
        return value?.let { JsonUtils.gson.fromJson<List<String>?>(it, type.getType()) } ?: emptyList<String>()
    }

    @TypeConverter
    fun to(value: List<String>?): String {
        return JsonUtils.toJson(value)
    }

    companion object {
        private val type = object : TypeToken<List<String?>?>() {
        }
    }
}
