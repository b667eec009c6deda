/*
 * Carries out a share in one of several ways chosen by kind, through one three-argument invoke
 * whose slots change meaning with the branch. Kinds 0 to 2 and 5 to 7 write the message into the
 * given Intent and start it through ActivityTracker. Kinds 3 and 4 build a link share and show the
 * Facebook ShareDialog over ActivityTracker's top activity. Every other kind measures and lays out
 * a single child. The casts at the top of each branch are the only type check, so arguments that
 * don't match the kind fail with a cast exception before any side effect happens.
 */
package app.invite2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import util.ActivityTracker
import bg.LazyItemContent
import app.comics.ui.PlacementLambda
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog

/**
 * kind is fixed at construction and selects the branch on every call; any value outside 0 to 7,
 * negatives included, falls through to the layout branch.
 */
class ShareIntentAction(@JvmField val kind: Int) : LazyItemContent {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val intent = p1 as Intent
                val shareMessage = p2 as String
                p3 as String
                // putExtra replaces any earlier value under the same key, so if one Intent is
                // reused across calls only the latest message is sent.
                intent.putExtra("android.intent.extra.TEXT", shareMessage)
                ActivityTracker.startActivity(intent)
                return Unit
            }
            1 -> {
                val intent = p1 as Intent
                val shareMessage = p2 as String
                p3 as String
                intent.putExtra("android.intent.extra.TEXT", shareMessage)
                ActivityTracker.startActivity(intent)
                return Unit
            }
            2 -> {
                val intent = p1 as Intent
                val shareMessage = p2 as String
                p3 as String
                intent.putExtra("android.intent.extra.TEXT", shareMessage)
                ActivityTracker.startActivity(intent)
                return Unit
            }
            3 -> {
                val intent = p1 as Intent
                val shareMessage = p2 as String
                val link = p3 as String

                // The message becomes the quote, and the link string is turned into the content
                // URL with Uri.parse.
                val content = ShareLinkContent.Builder()
                    .setQuote(shareMessage)
                    .setContentUrl(Uri.parse(link))
                    .build()

                // The dialog is anchored to whatever activity ActivityTracker reports as topmost
                // when this runs; no activity is passed in by the caller.
                val activity: Activity = ActivityTracker.getTopActivity()
                ShareDialog.show(activity, content)
                return Unit
            }
            4 -> {
                val intent = p1 as Intent
                val shareMessage = p2 as String
                val link = p3 as String

                val content = ShareLinkContent.Builder()
                    .setQuote(shareMessage)
                    .setContentUrl(Uri.parse(link))
                    .build()

                val activity: Activity = ActivityTracker.getTopActivity()
                ShareDialog.show(activity, content)
                return Unit
            }
            5 -> {
                val intent = p1 as Intent
                val shareMessage = p2 as String
                p3 as String
                intent.putExtra("android.intent.extra.TEXT", shareMessage)
                ActivityTracker.startActivity(intent)
                return Unit
            }
            6 -> {
                val intent = p1 as Intent
                val shareMessage = p2 as String
                p3 as String
                intent.putExtra("android.intent.extra.TEXT", shareMessage)
                ActivityTracker.startActivity(intent)
                return Unit
            }
            7 -> {
                val intent = p1 as Intent
                val shareMessage = p2 as String
                p3 as String
                intent.putExtra("android.intent.extra.TEXT", shareMessage)
                ActivityTracker.startActivity(intent)
                return Unit
            }
            else -> {
                // In this branch the same three slots carry a MeasureScope, a Measurable and
                // Constraints, and the layout result is returned as the value of invoke.
                val measure = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // The child is measured with the incoming constraints unchanged, so its height
                // stays within the parent's minimum and maximum height.
                val placeable: Placeable = measurable.measure(constraints)
                // Layout width is always constraints.maxWidth, not the child's width: a child
                // measured at 200 by 48 under maxWidth 360 gives a 360 by 48 layout, and the
                // placeable is handed to PlacementLambda for placing.
                return measure.layout(
                    constraints.maxWidth,
                    placeable.height,
                    placementBlock = PlacementLambda(1, placeable)
                )
            }
        }
    }
}
