package app.invite2

import android.content.Intent
import com.toonink.funcomics.R

/**
 * Share targets of the invite sheet. Each has the [label] and icon ([detail]) of its button, the
 * app its intent goes to ([packageName]; null lets the system chooser pick), and its [sender]:
 * ShareIntentAction of the same kind, which gets the intent from [keyProvider], the message and
 * the link (kinds 3 and 4 share through the Facebook dialog instead of the intent).
 */
enum class ItemModel(
    @JvmField val label: String,
    @JvmField val detail: Int,
    @JvmField val packageName: String?,
) {
    WHATSAPP("WhatsApp", R.drawable.ic_mine_share, "com.whatsapp"),
    TELEGRAM("Telegram", R.drawable.ic_mine_share, "org.telegram.messenger"),
    LINE("LINE", R.drawable.ic_mine_share, "jp.naver.line.android"),
    FACEBOOK("Facebook", R.drawable.ic_mine_share, "com.facebook.katana"),
    MESSENGER("Messenger", R.drawable.ic_mine_share, "com.facebook.orca"),
    INSTAGRAM("Instagram", R.drawable.ic_mine_share, "com.instagram.android"),
    TWITTER("X", R.drawable.ic_mine_share, "com.twitter.android"),
    MORE("More", R.drawable.ic_more_feature, null);

    @JvmField val sender: Function3<Any?, Any?, Any?, Any?> = ShareIntentAction(ordinal)

    @JvmField val keyProvider: () -> Intent = { createIntent() }

    /** A plain-text send intent, aimed at [packageName] when there is one. */
    fun createIntent(): Intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        packageName?.let { setPackage(it) }
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
