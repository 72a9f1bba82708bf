/*
 * Shows toasts centered on screen with zero offset: a long one from an activity and a short one
 * from any context.
 */
package br.com.talrolor.helpers;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils
{
	public static void showLongToast(final Activity activity, final String message)
	{
		final Toast toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public static void showShortToast(final Context context, final String message)
	{
		final Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

}
