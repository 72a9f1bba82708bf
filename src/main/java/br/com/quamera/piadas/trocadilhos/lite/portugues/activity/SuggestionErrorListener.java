package br.com.quamera.piadas.trocadilhos.lite.portugues.activity;

import com.android.volley.aa;
import com.android.volley.ab;
import com.android.volley.u;

class SuggestionErrorListener implements u {
    
    final SuggestionActivity suggestionActivity;

    SuggestionErrorListener(SuggestionActivity suggestionActivity) {
        this.suggestionActivity = suggestionActivity;
    }

    /**
     * Progress also closes on failure, so either outcome of the request dismisses it.
     */
    @Override
    public void a(aa error) {
        ab.b(SuggestionActivity.TAG, "Error: " + error.getMessage());
        this.suggestionActivity.dismissProgress();
    }

}
