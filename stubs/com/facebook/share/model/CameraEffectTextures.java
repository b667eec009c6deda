// Stand-in for the Facebook SDK's CameraEffectTextures (share model): texture images of a camera
// effect, each a Bitmap or a Uri, by key.
package com.facebook.share.model;

import android.os.Bundle;

public final class CameraEffectTextures {
    private final Bundle textures;

    public CameraEffectTextures(Bundle textures) { this.textures = textures; }

    public Bundle getTextures() { return textures; }
}
