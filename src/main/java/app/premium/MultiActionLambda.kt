/*
 * Dispatches a one-argument call by kind to one of three handlers. Each handler reads its inputs
 * from the four untyped constructor fields, casting them to different types per kind, so the
 * object must be built with fields that match the kind it is given. A wrong pairing fails with a
 * cast exception when the handler runs.
 */
package app.premium

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import com.google.android.gms.ads.MobileAds
import com.mellato.comics.common.model.SubscriptionData
import app.actions.DisposableEffectHandle
import app.comics.PurchaseViewModel2
import app.comics.UserViewModel
import app.comics.ViewModelAction
import app.comics.InAppViewModel
import app.comics.ComicDetailViewModel2 as ReaderViewModel
import app.dialog.LoadingState
import app.reader.ReaderStateGetter
import app.purchase.AnalyticsPayloadLambda
import app.ads.AdInspectorCallback
import app.logging.EventTracker
import util.ActivityTracker
import com.toonink.funcomics.R
import kotlin.Unit

// kind 0 handles a subscription click, kind 1 closes the chapter ad, any other kind is a lifecycle effect.
class MultiActionLambda(
    val kind :Int,
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when(kind){
            0->{invoke(p1 as SubscriptionData,)}
            1->{invoke(p1 as Int,)}
            else -> {invoke(p1 as DisposableEffectScope,)}
        }
    }
    @Suppress("UNCHECKED_CAST")
    fun invoke(it: SubscriptionData): Unit {
        val selectedItem = first as MutableState<SubscriptionData?>
        selectedItem.value = it
        // The chosen item is stored before the check. When the check returns true, the
        // permanent-pass tip string id goes to third instead of handing the item to fourth.
        if ((second as Function0<*>).invoke() as Boolean) {
            (third as Function1<Int, *>).invoke(R.string.permanent_pass_tips)
        } else {
            (fourth as Function1<SubscriptionData, *>).invoke(it)
        }
        return
    }
    fun invoke(it: Int): Unit {
        val intValue = it
        val context = first as Context
        val closeAdDialog = second as LoadingState
        val mangaId = third as String
        val readerVM = fourth as ReaderViewModel
        // The ad inspector opens only when the tracker reports it enabled; the event and the
        // dialog still run either way.
        if (ActivityTracker.isAdInspectorEnabled()) {
            MobileAds.openAdInspector(context, AdInspectorCallback(2))
        }
        // The int argument reaches the tracker through a lambda, together with a manga-id payload
        // and a reader-state getter.
        EventTracker.trackEvent("read_chapterad_close", null, AnalyticsPayloadLambda(mangaId, 12), ReaderStateGetter(readerVM, 29),
            { intValue }, null, null, null, null, null, null, null, null, null, null,
            null, 8388550)
        // The value is set before show, so the dialog opens holding the int that was passed in.
        closeAdDialog.setValue(it)
        closeAdDialog.show()
        return
    }
    fun invoke(it: DisposableEffectScope): DisposableEffectHandle {
        val lifecycle = first as Lifecycle
        val purchaseViewModel = second as PurchaseViewModel2
        // Registers the purchase view model as a lifecycle observer, refreshes the user state and
        // starts the billing connection. The returned handle keeps the lifecycle and both view
        // models that were set up here.
        lifecycle.addObserver(purchaseViewModel)
        (third as UserViewModel).refreshUserState()
        val inAppViewModel = fourth as InAppViewModel
        inAppViewModel.billingRepo.startConnection(ViewModelAction(inAppViewModel, 1))
        return DisposableEffectHandle(lifecycle, purchaseViewModel, inAppViewModel)
    }
}
