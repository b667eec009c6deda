/*
 * TypeToken subclass capturing plain Any, which resolves at runtime to Object.
 */
package com.mellato.comics.common.utils

import com.google.common.reflect.TypeToken

class NetUtilsExecuteOrNullTypeToken : TypeToken<Any>()
