/*
 * Lets Room store an integer list column as JSON text, read with Gson and written through
 * JsonUtils.
 */
package com.britevo.comics.model.po.converter

import androidx.room.TypeConverter

import com.google.gson.reflect.TypeToken

import app.util.JsonUtils2 as JsonUtils

class IntListConverter {
    @TypeConverter
    fun from(value: String): List<Int> {
        return JsonUtils.gson.fromJson<List<Int>>(value, type.getType())
    }

    @TypeConverter
    fun to(value: List<Int>): String {
        return JsonUtils.toJson(value)
    }

    companion object {
        /**
         * The TypeToken keeps the generic list type at runtime for Gson.
         */
        private val type = object : TypeToken<List<Int?>?>() {
        }
    }
}
