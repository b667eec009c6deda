/*
 * Maps an AB variant to the in-app messaging suppression flag and logs it.
 */
package app.boot

import app.util.AppLog
import com.google.firebase.inappmessaging.FirebaseInAppMessaging

/**
 * 用户 AB 变体不是 B 时挂起应用内消息，B 组恢复
 */
fun SuppressInAppMessagingAction(variant: String) {
    // Only the exact string "B" turns suppression off; "A", "b" or any other value gives true.
    val suppress = variant != "B"
    AppLog.d("[FirebaseInAppMessaging]: suppress: $suppress")
    FirebaseInAppMessaging.getInstance().setMessagesSuppressed(suppress)
}
