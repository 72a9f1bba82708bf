/*
 * Starts a new screen from an activity. It uses either an explicit intent for an activity class or
 * an ACTION_VIEW intent for a URL string parsed with Uri.parse.
 */
package br.com.talrolor.helpers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class IntentUtils
{
	public static void openActivity(final Activity activity, final Class<?> activityClass)
	{
		final Intent intent = new Intent(activity, activityClass);
		activity.startActivity(intent);
	}

	public static void openUrl(final Activity activity, final String url)
	{
		final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		activity.startActivity(intent);
	}

}
