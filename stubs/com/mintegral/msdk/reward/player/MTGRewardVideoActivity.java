// Stand-in for Mintegral SDK (old package) class MTGRewardVideoActivity (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.mintegral.msdk.reward.player;

import android.app.Activity;

import com.mintegral.msdk.base.entity.CampaignEx;

public class MTGRewardVideoActivity extends Activity {
    public CampaignEx getCampaignEx() {
        return null;
    }
}
