/*
 * Implements the router's JSON service. Parsing builds a Moshi adapter for the requested Type, and
 * serialization is handed to JsonUtils2.
 */
package com.britevo.comics.router

import app.util.JsonUtils2
import com.facebook.appevents.i
import com.wyjson.router.interfaces.IJsonService
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class JsonServiceImpl : IJsonService {

    private val jsonParser: Moshi by i.r(Moshi::class.java, null, 6)

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> parseObject(jsonStr: String, rspType: Type): T {
        return jsonParser.let {
            // Moshi throws on malformed JSON or a type mismatch, and nothing here catches it, so
            // the error reaches the router caller.
            it.adapter<T>(rspType).fromJson(jsonStr)
        } as T
    }

    override fun toJson(obj: Any): String {
        return JsonUtils2.toJson(obj)
    }
}
