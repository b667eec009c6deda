// Stand-in for Facebook Audience Network's MediaView: an empty frame holding the SDK's view-api fields.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;
import com.facebook.ads.internal.api.AdComponentViewApi;
import com.facebook.ads.internal.api.AdViewConstructorParams;
import com.facebook.ads.internal.api.MediaViewApi;

/**
 * The constructor never creates or initializes a MediaViewApi, so mMediaViewApi stays null, unlike
 * Audience Network.
 */
public class MediaView extends FrameLayout {
    public MediaViewApi mMediaViewApi;
    public AdComponentViewApi mAdComponentViewApi;
    public final AdViewConstructorParams mConstructorParams;

    public MediaView(Context context) {
        super(context);
        mConstructorParams = new AdViewConstructorParams(context);
    }

    public void attachAdComponentViewApi(AdComponentViewApi api) { mAdComponentViewApi = api; }
}
