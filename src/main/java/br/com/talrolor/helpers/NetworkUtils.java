/*
 * Reports whether the device has an active network that is both available and connected. The
 * connectivity manager and the last result are kept in static fields.
 */
package br.com.talrolor.helpers;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkUtils
{
	static ConnectivityManager connectivityManager;
	static boolean connected = false;

	public static boolean isNetworkConnected(final Activity act)
	{
		try
		{
			connectivityManager = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
			final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			// No active network (null) counts as disconnected; otherwise both isAvailable and
			// isConnected must be true.
			connected = networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
			return connected;

		}
		catch (final Exception e)
		{
			// After any exception the error is logged and the last stored result is returned,
			// which is false only if no earlier call succeeded.
			Log.v("connectivity", e.toString());
		}
		return connected;
	}

}
