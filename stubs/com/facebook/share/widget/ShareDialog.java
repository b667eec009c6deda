// Stand-in for the Facebook SDK's ShareDialog (not served on Maven Central): the SDK would open
// Facebook's share UI for the content; without the SDK nothing is shown and nothing is shared.
package com.facebook.share.widget;

import android.app.Activity;
import com.facebook.share.model.ShareContent;

public final class ShareDialog {
    private ShareDialog() {
    }

    public static void show(Activity activity, ShareContent shareContent) {
    }
}
