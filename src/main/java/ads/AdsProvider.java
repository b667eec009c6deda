/*
 * Ad operations written as suspend functions in Java form: each one takes a Continuation last and
 * returns either its result or the suspended marker.
 */
package ads;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.Continuation;

public interface AdsProvider {
    Object unlockAd(Function0<kotlin.Unit> onSuccess, Continuation continuation);

    Object createPlaceholder(Context context, Continuation params);

    Object initAds(Context context, Continuation cxt);

    Object createComposable(int flags, Context context, Continuation loader);
}
