/*
 * Callbacks that receive a View, one when it is attached and one when it is detached.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

public interface ViewVisibilityListener {
    void onViewAttached(View view);

    void onViewDetached(View view);
}
