/*
 * Connects ad events back to an AdManager: when an interstitial finishes loading, it asks the
 * manager to request another ad and then to show the interstitial if it reports loaded.
 */
package br.com.talrolor.helpers;

import com.google.android.gms.ads.AdListener;

class AdEventListener extends AdListener {

    final AdManager manager;

    AdEventListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded() {
        manager.requestAd(manager.bannerAd);
        manager.showAd(manager.bannerAd);
    }

    /**
     * Failed loads are ignored, so no retry or state change happens here.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
