/*
 * Collects the user AB variant and applies each value to in-app message suppression.
 */
package app.boot

import kotlinx.coroutines.flow.collectLatest

import app.prefs.AppPrefs

/**
 * 常驻订阅用户 AB 变体，变化时推给 FirebaseInAppMessaging 的挂起开关
 */
suspend fun SettingsCollector() {
    // collectLatest cancels an unfinished handler when a newer value arrives; null is treated as
    // "A", which suppresses messages.
    AppPrefs.userABItem.flowLazy.value
        .collectLatest { SuppressInAppMessagingAction(it as String? ?: "A") }
}
