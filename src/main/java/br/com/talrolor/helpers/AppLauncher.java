/*
 * Static helpers that check whether a package is installed and start its launcher activity. If the
 * package is absent, they fall back to its store page through PlayStoreUtils. The public
 * constructor only creates a Volley request queue from the activity.
 */
package br.com.talrolor.helpers;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class AppLauncher {
    private RequestQueue requestQueue;
    static boolean checked = false;

    private AppLauncher() {

    }

    public AppLauncher(Activity act, AppManager appManager) {
        this.requestQueue = Volley.newRequestQueue(act);
    }

    public static boolean isAppInstalled(Activity act, String packageName) {
        // An empty name counts as not installed; a null name throws on isEmpty.
        if (!packageName.isEmpty()) {
            PackageManager pm = act.getPackageManager();
            boolean appInstalled = false;
            try {
                // getPackageInfo throws NameNotFoundException for a package that is not on the
                // device, and that is the only way this method returns false for a non-empty name.
                pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                appInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                appInstalled = false;
            }
            return appInstalled;
        } else {
            return false;
        }
    }

    public static void launchApp(Activity act, String packageName) {
        if (!packageName.isEmpty()) {
            // Asks the package manager for the package's launcher intent.
            Intent launchIntent = act.getPackageManager().getLaunchIntentForPackage(packageName);

            act.startActivity(launchIntent);
        }
    }

    public static void openAppOrStore(Activity act, String packageName) {
        if (isAppInstalled(act, packageName)) {
            launchApp(act, packageName);
        } else {
            PlayStoreUtils.openInPlayStore(act, packageName);
        }
    }
}
