// Stand-in for IronSource's init callback: IronSource.init calls it once, on the main thread.
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    void onInitializationComplete();
}
