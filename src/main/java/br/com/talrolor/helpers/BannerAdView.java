/*
 * Creates a smart-size banner AdView inside a given LinearLayout and starts loading an ad into it
 * for a given ad unit id.
 */
package br.com.talrolor.helpers;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerAdView {
    private LinearLayout container;
    private AdView bannerView;
    private Context context;

    private boolean loadPending = true;

    private BannerAdView() {

    }

    public BannerAdView(Context context, LinearLayout llContainer) {


        this.container = llContainer;
        this.context = context;
    }

    public void loadBanner(String adUnitId) {
        // An empty id does nothing and a null id throws on isEmpty. Each call with a non-empty id
        // creates and adds a new AdView to the container.
        if (!adUnitId.isEmpty()) {
            this.bannerView = new AdView(this.context);
            this.bannerView.setAdSize(AdSize.SMART_BANNER);
            this.bannerView.setAdUnitId(adUnitId);
            container.addView(this.bannerView);

            // Only the emulator is registered as a test device for banner requests.
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                    .build();

            this.bannerView.loadAd(adRequest);
        }
    }

}
