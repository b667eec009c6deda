// Stand-in for the Facebook SDK's ShareCameraEffectContent (share model): a camera effect with its
// arguments and textures.
package com.facebook.share.model;

import android.net.Uri;
import java.util.List;

/**
 * Holds a camera effect's id, arguments and textures as passed, beside the common share fields set
 * by ShareContent.
 */
public final class ShareCameraEffectContent extends ShareContent {
    private final String effectId;
    private final CameraEffectArguments arguments;
    private final CameraEffectTextures textures;

    public ShareCameraEffectContent(Uri contentUrl, List<String> peopleIds, String placeId,
            String pageId, String ref, ShareHashtag shareHashtag, String effectId,
            CameraEffectArguments arguments, CameraEffectTextures textures) {
        super(contentUrl, peopleIds, placeId, pageId, ref, shareHashtag);
        this.effectId = effectId;
        this.arguments = arguments;
        this.textures = textures;
    }

    public String getEffectId() { return effectId; }

    public CameraEffectArguments getArguments() { return arguments; }

    public CameraEffectTextures getTextures() { return textures; }
}
