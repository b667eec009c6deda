/*
 * Wraps the type Any in a Guava TypeToken subclass, so it can be passed to code that expects a
 * Type.
 */
package com.britevo.comics.utils

import com.google.common.reflect.TypeToken

class ServerLoggerSendEventTypeToken : TypeToken<Any>()
