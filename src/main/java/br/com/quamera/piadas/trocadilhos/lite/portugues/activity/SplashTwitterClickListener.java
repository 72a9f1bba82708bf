/*
 * Click handler for the splash screen. It reads the url_twitter string resource from the owning
 * SplashActivity and passes it to IntentUtils.openUrl, with that activity as the context.
 */
package br.com.quamera.piadas.trocadilhos.lite.portugues.activity;

import android.view.View;

import br.com.talrolor.helpers.IntentUtils;
import br.com.quamera.piadas.trocadilhos.lite.portugues.R;

class SplashTwitterClickListener implements View.OnClickListener {
    
    final SplashActivity splashActivity;

    SplashTwitterClickListener(SplashActivity activity) {
        splashActivity = activity;
    }

    @Override
    public void onClick(View view) {
        String url = splashActivity.getString(R.string.url_twitter);
        IntentUtils.openUrl(splashActivity, url);
    }

}
