/*
 * Click handler for the splash screen. It looks up the publisher_name string resource and passes
 * it to PlayStoreUtils.openDeveloperPage, with the owning SplashActivity as the context; nothing
 * is cached between clicks.
 */
package br.com.quamera.piadas.trocadilhos.lite.portugues.activity;

import android.view.View;

import br.com.talrolor.helpers.PlayStoreUtils;
import br.com.quamera.piadas.trocadilhos.lite.portugues.R;

class SplashPublisherClickListener implements View.OnClickListener {
    
    final SplashActivity splashActivity;

    SplashPublisherClickListener(SplashActivity activity) {
        splashActivity = activity;
    }

    @Override
    public void onClick(View view) {
        String publisherName = splashActivity.getString(R.string.publisher_name);
        PlayStoreUtils.openDeveloperPage(splashActivity, publisherName);
    }

}
