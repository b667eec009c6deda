package app.util

import com.google.gson.Gson

/** Converts objects to and from JSON with one shared Gson. */
object JsonUtils2 {
    @JvmStatic
    val gson: Gson = Gson()

    @JvmStatic
    fun toJson(obj: Any?): String = gson.toJson(obj)

    @JvmStatic
    fun <T> fromJson(type: Class<T>, json: String?): T? = gson.fromJson(json, type)
}
