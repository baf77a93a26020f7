// Stand-in for the Google Mobile Ads rewarded video (an ad service, not rebuilt here): no video is
// ever ready, so isLoaded() is false and the app takes its no-ad path.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
    }

    public void loadAd(String adUnitId, AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
