/*
 * Emits a payload into a shared flow, suspending if slow collectors have filled its buffer.
 */
package app.boot

import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun MutableSharedFlow<Any>.sendPayload(payload: Any) {
    emit(payload)
}
