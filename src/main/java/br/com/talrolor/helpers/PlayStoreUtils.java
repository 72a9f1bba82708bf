/*
 * Builds Play Store links for a package id and opens them. openInPlayStore looks for the Play
 * Store app among the handlers of the market: link and, if it finds it, targets that activity
 * directly. Otherwise it opens the web store URL with whatever app handles it. openDeveloperPage
 * tries a market: search by publisher and switches to the web developer page if no activity
 * accepts it.
 */
package br.com.talrolor.helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

public class PlayStoreUtils {
    public static String marketUrl(String appId) {
        return "market://details?id=" + appId;
    }

    public static String webStoreUrl(String appId) {
        return "https://play.google.com/store/apps/details?id=" + appId + "&hl=en";
    }

    public static void openInPlayStore(final Activity activity, final String packageName) {
        final String marketUrl = marketUrl(packageName);

        boolean marketFound = false;
        // Create Intent to open Google Play
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
        final PackageManager packageManager = activity.getPackageManager();
        // Lists every activity that can handle the market: link, so the intent is sent only when
        // the store app is among them.
        final List<ResolveInfo> marketApps = packageManager.queryIntentActivities(intent, 0);
        for (final ResolveInfo info : marketApps) {
            // com.android.vending is the Play Store app's package; other market handlers are
            // passed over.
            if (info.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                marketFound = true;
                // Make Intent to go to GooglePlay
                final ActivityInfo activityInfo = info.activityInfo;
                final ComponentName component =
                        new ComponentName(
                                activityInfo.applicationInfo.packageName,
                                activityInfo.name);

                // The new-task flag starts the store in its own task, and RESET_TASK_IF_NEEDED
                // lets Android reset that task if it is brought to the front.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.setComponent(component);

                // Open the app's page in Google Play
                activity.startActivity(intent);
                // Stop at the first store match so that only one activity is started.
                break;
            }
        }

        // Reached when no handler belongs to the store app, including when there are no handlers
        // at all.
        if (!marketFound) {
            final String intentURL = webStoreUrl(packageName);
            final Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(intentURL));
            activity.startActivity(webIntent);
        }
    }

    public static void openDeveloperPage(Activity activity, String publisherId) {
        // Create Intent to open Google Play
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:".concat(publisherId))));
        } catch (ActivityNotFoundException anfe) {
            // The same publisher id is used in the web developer page URL.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=".concat(publisherId))));
        }
    }

}
