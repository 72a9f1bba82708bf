/*
 * Sends one screen view to Google Analytics. Each call gets a new tracker for the given tracking
 * id, sets the screen name and sends an app-view hit.
 */
package br.com.talrolor.helpers;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsTracker
{
	public static void trackScreen(final String trackingId, final Context context, final String screenName)
	{
		final Tracker tracker = GoogleAnalytics.getInstance(context).newTracker(trackingId);
		tracker.setScreenName(screenName);
		tracker.send(new HitBuilders.AppViewBuilder().build());
	}

}
