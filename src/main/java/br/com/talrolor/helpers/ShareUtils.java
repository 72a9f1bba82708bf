/*
 * Two text shares. One opens a chooser over every plain-text share target except the Facebook app,
 * giving each target its own copy of the message. The other opens a chooser for a message that
 * holds the app name, its web store URL, a subject and a publisher URL.
 */
package br.com.talrolor.helpers;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ShareUtils {
    public static void shareExcludingFacebook(final Activity act, final String publisherName, final String appName, final String subject) {
        final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        final List<ResolveInfo> resInfo = act.getPackageManager().queryIntentActivities(shareIntent, 0);
        final List<Intent> targetedShareIntents = new ArrayList<Intent>();

        for (final ResolveInfo info : resInfo) {
            // Each activity in the list gives its own targeted intent, so a package with several
            // share activities appears more than once.
            final String currentPackage = info.activityInfo.packageName;
            // com.facebook.katana is the Facebook app's package and is the only one skipped.
            if (!currentPackage.equals("com.facebook.katana")) {
                final Intent targetedShareIntent = new Intent(android.content.Intent.ACTION_SEND);
                targetedShareIntent.setType("text/plain");
                // Example: name "App", publisher "P" and subject "s" give "App - P", a blank line,
                // then "s".
                final String textMessage = appName + " - " + publisherName + "\n\n" + subject;
                targetedShareIntent.putExtra(android.content.Intent.EXTRA_TEXT, textMessage);
                targetedShareIntent.setPackage(currentPackage);
                targetedShareIntents.add(targetedShareIntent);

            }

        }
        // The first targeted intent becomes the chooser's main intent and is removed from the list
        // so it is not offered twice. With no targets left, remove(0) throws
        // IndexOutOfBoundsException.
        final Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), act.getApplicationContext().getString(
                StringIds.share_via));
        // The remaining intents are added as extra entries in the chooser.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));

        act.startActivity(chooserIntent);
    }

    public static void shareAppLink(final Activity act, final String packageName, final String publisherUrl, final String subject) {
        final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        final String chooserTitle = act.getString(StringIds.share_via);
        // The package id, such as "com.example", becomes its web store URL.
        final String storeURL = PlayStoreUtils.webStoreUrl(packageName);
        // For example, app name "A", subject "s" and publisher URL "u" give "A:", the store URL, a
        // blank line, then "s" and "u" on separate lines.
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, act.getString(StringIds.app_name) + ":\n" + storeURL + "\n\n" + subject + "\n" + publisherUrl);
        act.startActivity(Intent.createChooser(shareIntent, chooserTitle));
    }
}
