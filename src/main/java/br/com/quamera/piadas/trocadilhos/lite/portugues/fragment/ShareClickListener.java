/*
 * Click handler for the share button. It passes the fragment's activity, the publisher_name and
 * app_name strings, and the fragment's currentQuote to ShareUtils.shareExcludingFacebook.
 */
package br.com.quamera.piadas.trocadilhos.lite.portugues.fragment;

import android.view.View;

import br.com.talrolor.helpers.ShareUtils;
import br.com.quamera.piadas.trocadilhos.lite.portugues.R;

class ShareClickListener implements View.OnClickListener {
    
    final QuoteFragment quoteFragment;

    ShareClickListener(QuoteFragment quoteFragment) {
        this.quoteFragment = quoteFragment;
    }

    @Override
    public void onClick(View view) {
        String publisherName = quoteFragment.getString(R.string.publisher_name);
        String appName = quoteFragment.getString(R.string.app_name);
        // currentQuote is read at click time, so it holds whatever showQuote or onResume last set.
        ShareUtils.shareExcludingFacebook(quoteFragment.getActivity(), publisherName, appName, quoteFragment.currentQuote);
    }
}
