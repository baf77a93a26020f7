// Stand-in for the Google Mobile Ads listener (an ad service, not rebuilt here): the callbacks the
// app overrides; the stand-in never calls them, as no ad ever loads.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
