/*
 * Volley success callback for the suggestion request. It turns each JSON object in the returned
 * array into a SuggestionItem, appends it to the activity's suggestions list, and then tells the
 * adapter to redraw once.
 */
package br.com.quamera.piadas.trocadilhos.lite.portugues.activity;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import br.com.quamera.piadas.trocadilhos.lite.portugues.model.SuggestionItem;

class SuggestionResponseListener implements Response.Listener<JSONArray> {
    
    final SuggestionActivity suggestionActivity;

    SuggestionResponseListener(SuggestionActivity suggestionActivity) {
        this.suggestionActivity = suggestionActivity;
    }

    @Override
    public void onResponse(JSONArray response) {
        this.addSuggestions(response);
    }

    public void addSuggestions(JSONArray array) {
        Log.d(SuggestionActivity.TAG, array.toString());
        // The progress indicator is hidden before parsing starts, so it goes away even if every
        // entry fails.
        this.suggestionActivity.dismissProgress();
        String packageName = this.suggestionActivity.getPackageName();

        for(int i = 0; i < array.length(); ++i) {
            // An object missing package, image, name or description throws JSONException. That
            // entry is skipped after its stack trace is printed, a partly filled item is never
            // added, and the loop continues.
            try {
                JSONObject jsonObject = array.getJSONObject(i);
                String itemPackage = jsonObject.getString("package");
                SuggestionItem item;
                // Skip this app itself
                if(!packageName.equals(itemPackage)) {
                    item = new SuggestionItem();
                    item.setImage(jsonObject.getString("image"));
                    item.setName(jsonObject.getString("name"));
                    item.setDescription(jsonObject.getString("description"));
                    item.setPackageName(jsonObject.getString("package"));
                    this.suggestionActivity.suggestions.add(item);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // A single notification after the loop covers all appended items; an empty array still
        // triggers it.
        this.suggestionActivity.suggestionAdapter.notifyDataSetChanged();
    }

}
