package br.com.quamera.piadas.trocadilhos.lite.portugues.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

/**
 * A device with a browser for the web store pages and no app for market links: starting a market
 * link then throws ActivityNotFoundException, as on Android.
 */
final class PlayStoreWithBrowser {

    static void install(Activity activity) {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=Trocadilhos BR")), browser);
        shadowOf(activity.getApplication()).checkActivities(true);
    }
}
