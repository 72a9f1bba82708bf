package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's AdListener: the ad service can't be had here, so nothing calls it
 * unless an ad loads, and none does.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
