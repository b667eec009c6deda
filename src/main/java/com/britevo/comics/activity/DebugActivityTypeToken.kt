/*
 * A Guava TypeToken subclass that keeps the generic Map<String, String> type available at runtime.
 */
package com.britevo.comics.activity

import com.google.common.reflect.TypeToken

object DebugActivityTypeToken : TypeToken<Map<String, String>>()
