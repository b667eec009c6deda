// Stand-in for the GoRouter library's JSON service interface, which the app implements
// (com.britevo.comics.router.JsonServiceImpl) and registers with GoRouter.setJsonService.
package com.wyjson.router.interfaces

import java.lang.reflect.Type

interface IJsonService {
    fun <T : Any> parseObject(jsonStr: String, rspType: Type): T
    fun toJson(obj: Any): String
}
