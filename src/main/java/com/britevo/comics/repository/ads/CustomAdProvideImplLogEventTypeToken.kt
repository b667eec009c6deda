/*
 * Wraps the type Any in a Guava TypeToken subclass, so callers can get it as a Type object.
 */
package com.britevo.comics.repository.ads

import com.google.common.reflect.TypeToken

class CustomAdProvideImplLogEventTypeToken : TypeToken<Any>()
