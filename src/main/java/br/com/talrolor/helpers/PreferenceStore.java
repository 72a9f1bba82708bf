/*
 * Opens a private SharedPreferences file by name. The preferences and an editor are kept in static
 * fields, so each new instance replaces the ones every instance shares.
 */
package br.com.talrolor.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;

    private PreferenceStore() {

    }

    public PreferenceStore(Activity act, String prefsId) {
        preferences = act.getSharedPreferences(prefsId, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
