/*
 * Coroutine body run for an ad click. It maps the ad's type to an analytics event name and reports
 * it through AdManager.trackAdEvent. It then adds device, user, package and ad identifiers to the
 * ad's URL as query parameters and opens the result with a VIEW intent from the current activity.
 * The intent is pinned to a browser package only when that package is installed and enabled. Any
 * Throwable from building or opening the link is caught and dropped, so a broken URL never fails
 * the coroutine.
 */
package ads;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.firebase.auth.FirebaseAuth;
import com.safedk.android.utils.Logger;
import com.britevo.comics.model.dto.ads.AdsCustomRespModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import collections.MapHelpers;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.device.DeviceIds;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result.Failure;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.ActivityTracker;
import kotlin.text.StringsKt;

public final class AdClickHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdsCustomRespModel ad;
    /**
     * Set by create to the first argument, the CoroutineScope the coroutine runs in.
     */
    public Object value;

    public AdClickHandler(AdsCustomRespModel ad, Continuation continuation) {
        super(2, continuation);
        this.ad = ad;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AdClickHandler handler = new AdClickHandler(ad, continuation);
        handler.value = value;
        return handler;
    }

    @Override
    public final Object invoke(Object value, Object object) {
        return ((AdClickHandler) create((CoroutineScope) value, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean installed = false;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) value;
        AdsCustomRespModel adsCustomRespModel = ad;
        String event_name;
        // String.valueOf keeps a null type from throwing in the switch: null becomes "null" and
        // falls to default, giving "ads_read_click_unknown_of_null"; a type of "video" gives
        // "ads_read_click_unknown_of_video".
        switch (String.valueOf(adsCustomRespModel.getAdvtType())) {
            case "banner":
                event_name = "ads_read_bottom_click";
                break;
            case "inline":
                event_name = "ads_read_chapter_end_click";
                break;
            case "reward":
                event_name = "ads_read_unlock_click";
                break;
            default:
                event_name = "ads_read_click_unknown_of_" + adsCustomRespModel.getAdvtType();
                break;
        }

        AdManager adManager = AdManager.INSTANCE;
        // Sent before the URL is touched, so the click is logged even when opening it fails; the
        // ad source goes both as the source argument and as custId.
        AdManager.trackAdEvent(
                event_name,
                adsCustomRespModel.getAdvtSource(),
                MapHelpers.toMap(new Pair("custId", adsCustomRespModel.getAdvtSource()),
                        new Pair("adId", adsCustomRespModel.getAdvtid()))
        );
        // A failure anywhere below ends up in a discarded failure Result instead of propagating
        // out of the coroutine.
        try {
            Result.Companion companion = Result.Companion;
            Uri parsedUrl = Uri.parse(adsCustomRespModel.getAdvtUrl());
            // appendQueryParameter URL-encodes each value; String.valueOf turns a missing
            // advertising ID, or a null uid when nobody is signed in, into the text "null".
            Uri.Builder myBuilder = parsedUrl
                    .buildUpon()
                    .appendQueryParameter(
                            "gaid",
                            String.valueOf(DeviceIds.getAdvertisingId())
                    )
                    .appendQueryParameter(
                            "uid",
                            String.valueOf(FirebaseAuth.getInstance().getUid())
                    );

            Object myObj;
            // The package-name lookup has its own guard, so a failure here only blanks pkName
            // rather than abandoning the click; the failure becomes null below and is sent as
            // "null".
            try {
                myObj = ActivityTracker.getPackageName();
            } catch (Throwable throwable) {
                Result.Companion resultCompanion = Result.Companion;
                myObj = ResultKt.createFailure(throwable);
            }

            if (myObj instanceof Failure) {
                myObj = null;
            }

            Uri uri = myBuilder
                    .appendQueryParameter(
                            "pkName",
                            String.valueOf((String) myObj)
                    )
                    .appendQueryParameter("advtId", adsCustomRespModel.getAdvtid())
                    .appendQueryParameter("advtSource", adsCustomRespModel.getAdvtSource())
                    .appendQueryParameter("advtType", adsCustomRespModel.getAdvtType())
                    .build();

            // The VIEW action hands the built URI to whichever app can display it.
            Intent intent = new Intent(
                    "android.intent.action.VIEW",
                    uri
            );
            intent.addFlags(268435456);
            // The literal is never blank, so the installed check always runs.
            if (!StringsKt.isBlank("com.android.chrome")) {
                PackageManager packageManager = ActivityTracker.getContext().getPackageManager();
                try {
                    // getApplicationInfo throws NameNotFoundException for a missing package, and a
                    // present but disabled app yields enabled == false; in both cases the intent
                    // stays unpinned.
                    installed = packageManager.getApplicationInfo("com.android.chrome", 0).enabled;
                } catch (PackageManager.NameNotFoundException ignored) {
                    installed = false;
                }
            }

            // An unpinned intent lets the system pick any app that handles the URL.
            if (installed) {
                intent.setPackage("com.android.chrome");
            }
            // With no current activity, nothing is opened and no error is raised.
            Activity activity = ActivityTracker.getCurrentActivity();
            if (activity != null) {
                safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity, intent);
                Unit unit = Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            Result.Companion resultCompanion = Result.Companion;
            ResultKt.createFailure(throwable);
        }
        return Unit.INSTANCE;
    }

    /**
     * Logs the call, skips a null intent, then starts the activity; a Throwable from startActivity
     * reaches the outer catch in invokeSuspend.
     */
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
