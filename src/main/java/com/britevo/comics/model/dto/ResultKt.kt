/*
 * Returns the response body if present, else parses the error body as JSON into a Result.
 */
@file:JvmName("ResultKt")

package com.britevo.comics.model.dto

import com.facebook.appevents.i
import com.google.common.reflect.TypeToken

import com.squareup.moshi.Moshi as JsonParserFactory

import retrofit2.Response

inline fun <reified T>Response<Result<T>>.handleErrorBody(): Result<T>? {
    return this.body() ?: try {
        this.errorBody()?.let {
            val format = i.h() as JsonParserFactory
            format.adapter<Any>(object : TypeToken<Result<T>>() {}.type).fromJson(it.source()) as Result<T>?
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        null
    }
}
