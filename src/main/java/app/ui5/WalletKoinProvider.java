/*
 * Supplies one of the wallet activity's view models from the activity's Koin scope, chosen by
 * index: 0 gives UserViewModel and any other value gives PurchaseViewModel.
 */
package app.ui5;

import com.britevo.comics.activity.WalletActivity;

import app.comics.PurchaseViewModel;
import app.comics.UserViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class WalletKoinProvider implements Function0 {
    public final int index;

    public final WalletActivity activity;

    public WalletKoinProvider(WalletActivity walletActivity, int index) {
        this.index = index;
        this.activity = walletActivity;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            default:
                // Each call performs a new lookup with no qualifier or parameters. Repeated calls
                // return whatever Koin's definition for the type yields.
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity).get(Reflection.getOrCreateKotlinClass(PurchaseViewModel.class), null, null);
            case 0:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity).get(Reflection.getOrCreateKotlinClass(UserViewModel.class), null, null);
        }
    }
}
