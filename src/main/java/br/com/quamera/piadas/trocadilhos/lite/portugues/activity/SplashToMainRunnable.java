/*
 * Runnable that leaves the splash screen. It starts MainActivity, replaces the default transition
 * with the fade_in and fade_out animations, and finishes SplashActivity so that Back cannot return
 * to it.
 */
package br.com.quamera.piadas.trocadilhos.lite.portugues.activity;

import android.content.Intent;

import br.com.quamera.piadas.trocadilhos.lite.portugues.R;

class SplashToMainRunnable implements Runnable {
    
    final SplashActivity splashActivity;

    SplashToMainRunnable(SplashActivity activity) {
        splashActivity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(splashActivity, MainActivity.class);
        splashActivity.startActivity(intent);
        // overridePendingTransition only affects the transition just requested, so it must follow
        // startActivity.
        splashActivity.overridePendingTransition(R.anim.fade_in,
                R.anim.fade_out);
        splashActivity.finish();
    }

}
