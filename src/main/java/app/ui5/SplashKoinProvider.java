/*
 * Supplies one of the splash activity's view models from the activity's Koin scope, chosen by
 * index: 0 gives ComicDataViewModel and any other value gives VipViewModel.
 */
package app.ui5;

import com.britevo.comics.activity.SplashActivity;

import app.comics.VipViewModel;
import app.comics.ComicDataViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class SplashKoinProvider implements Function0 {
    public final int index;
    public final SplashActivity activity;

    public SplashKoinProvider(SplashActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            default:
                // Each call performs a fresh lookup with no qualifier and no parameters. Whether
                // the same object comes back depends on how Koin defines the type.
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity).get(Reflection.getOrCreateKotlinClass(VipViewModel.class), null, null);
            case 0:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity).get(Reflection.getOrCreateKotlinClass(ComicDataViewModel.class), null, null);
        }
    }
}
