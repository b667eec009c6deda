/*
 * Process-wide ad facade used through INSTANCE. It is the AdsProvider, and it is also the
 * CoroutineScope on the IO dispatcher that openAd and trackAdEvent launch into without waiting.
 * Its static fields are state shared with the ad lambdas. UnlockRewardAd reads currentAd and
 * videoUrl and sets pendingCallback, and TrackUnlockSuccess clears currentAd, then runs and clears
 * pendingCallback. The show and track lambdas look up adCache by ad key.
 */
package ads;

import android.content.Context;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import com.britevo.comics.model.dto.ads.AdsCustomRespModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import app.api.UserApi;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.Continuation;

public final class AdManager implements AdsProvider, CoroutineScope {
    public static AdsCustomRespModel currentAd;
    public static String videoUrl;
    public static Function0 pendingCallback;
    public static final AdManager INSTANCE = new AdManager();
    public static final CoroutineDispatcher coroutineContext = Dispatchers.getIO();
    /**
     * Resolved through Koin on first access, not when the class loads.
     */
    public static final kotlin.Lazy<UserApi> analytics = org.koin.java.KoinJavaComponent.inject(UserApi.class);
    /**
     * Holds at most five ads; the least recently used one is evicted first.
     */
    public static final AdCache adCache = new AdCache(5);
    public static final SnapshotStateMap adStates = new SnapshotStateMap();

    @Override
    public final CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    public static final void openAd(AdsCustomRespModel ad) {
        // Returns at once; the click handling runs later on an IO thread.
        BuildersKt.launch(INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AdClickHandler(ad, null));
    }

    public static final void trackAdEvent(String events, String source, Map customData) {
        BuildersKt.launch(INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> new LogAdEventJob(customData, events, source).invoke(c));
    }

    @Override
    public final Object unlockAd(Function0 onSuccess, Continuation continuation) {
        Object obj = BuildersKt.withContext(Dispatchers.getIO(), new UnlockRewardAd(onSuccess, null), continuation);
        // Follows the suspend-function convention: the suspended marker is passed up so the caller
        // waits, and completion is otherwise reported as Unit.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }

    @Override
    public final Object createPlaceholder(Context context, Continuation params) {
        // The context argument is not used; every call wraps the same contentLambda.
        return new ComposeWrapper(AdComposables.contentLambda);
    }

    @Override
    public final Object initAds(Context context, Continuation cxt) {
        // Video prefetching runs on the IO dispatcher, and the result is mapped the same way as in
        // unlockAd.
        Object obj = BuildersKt.withContext(
                Dispatchers.getIO(),
                (scope, c) -> VideoPrefetchJobKt.prefetchVideo(scope, (Continuation) c),
                cxt
        );
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }

    @Override
    public final Object createComposable(
            int screen,
            Context cxt,
            Continuation wrapper
    ) {
        // A new AdImageItem per call, built from screen, is wrapped in a composable lambda and
        // then a ComposeWrapper; the context is not used.
        AdImageItem myObj = new AdImageItem(screen);
        ComposableLambdaImpl comp = new ComposableLambdaImpl(-1424898327, true, myObj);
        return new ComposeWrapper(comp);
    }
}
