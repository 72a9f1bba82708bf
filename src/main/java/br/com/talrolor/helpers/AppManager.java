/*
 * Builds the app's helpers from an activity: a component registry owned by this manager, an app
 * launcher and a preference store for the named file.
 */
package br.com.talrolor.helpers;

import android.app.Activity;

public class AppManager {

    public static PreferenceStore prefStore;
    private ComponentRegistry registry = null;

    private AppLauncher appLauncher;


    private AppManager() {

    }

    public AppManager(Activity activity, String prefsName) {

        this.registry = new ComponentRegistry(this);
        this.appLauncher = new AppLauncher(activity, this);
        // prefStore is static, so each new manager replaces the store that all code sees.
        this.prefStore = new PreferenceStore(activity, prefsName);
    }
}
