/*
 * Volley error callback for the suggestion request. It logs the error message under
 * SuggestionActivity.TAG through VolleyLog, then hides the activity's progress indicator so the
 * screen does not keep showing it after the failure.
 */
package br.com.quamera.piadas.trocadilhos.lite.portugues.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

class SuggestionErrorListener implements Response.ErrorListener {
    
    final SuggestionActivity suggestionActivity;

    SuggestionErrorListener(SuggestionActivity suggestionActivity) {
        this.suggestionActivity = suggestionActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.d(SuggestionActivity.TAG, "Error: " + error.getMessage());
        this.suggestionActivity.dismissProgress();
    }

}
