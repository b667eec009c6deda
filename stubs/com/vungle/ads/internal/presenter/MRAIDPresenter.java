// Stand-in for Vungle SDK class MRAIDPresenter (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.vungle.ads.internal.presenter;

public class MRAIDPresenter {
}
