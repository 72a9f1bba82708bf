/*
 * Sets up one interstitial ad unit. The constructor only stores the ad unit id, container and
 * context. The ad is created later, when initAds runs on a device above Froyo and passes that id
 * to setupInterstitial, which calls initAdUnit. initAdUnit builds the InterstitialAd, attaches an
 * AdEventListener, then requests and shows the ad. requestAd and showAd use the interstitialAd
 * field, so they need initAdUnit to have run first or they throw a NullPointerException.
 */
package br.com.talrolor.helpers;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {
    AdView bannerAd;
    private String adUnitId;
    private LinearLayout container;

    private InterstitialAd interstitialAd;
    private Context context;
    private String bannerAdUnitId;
    /**
     * Starts true and is cleared by the first initAdUnit call, so the interstitial and its
     * listener are created at most once per manager.
     */
    private boolean loadPending = true;

    private AdManager() {

    }

    public AdManager(String bannerAdUnitId, String adUnitId, LinearLayout container, Context context) {
        this.bannerAdUnitId = bannerAdUnitId;
        this.adUnitId = adUnitId;
        this.context = context;
        this.container = container;

    }

    /**
     * Builds a request that registers the emulator as a test device and starts loading it into the
     * interstitial.
     */
    final void requestAd(View view) {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
                .build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Does nothing if the interstitial has not finished loading; AdEventListener calls this again
     * once the load completes.
     */
    final void showAd(View view) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * The interstitial is set up only above Froyo, API level 8; otherwise no ad unit is created.
     */
    public void initAds() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            setupInterstitial(adUnitId, container, context);
        }
    }

    public void initAdUnit(String adUnitId, Context context) {
        // Later calls skip this block, keeping the existing interstitial and listener.
        if (loadPending) {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(adUnitId);
            interstitialAd.setAdListener(new AdEventListener(this));
            this.requestAd(bannerAd);
            this.showAd(bannerAd);
            loadPending = false;
        }
    }

    public void setupInterstitial(String adUnitKey, LinearLayout container, Context context) {
        // A null or empty key skips setup, so interstitialAd stays null.
        if (adUnitKey != null && adUnitKey.length() > 0) {
            this.initAdUnit(adUnitKey, context);
        }
    }


}
