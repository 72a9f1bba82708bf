/*
 * Click handler for the previous-quote button. It calls QuoteFragment.retreatQuote with the
 * application context of the fragment's activity; the fragment changes the index and redraws.
 */
package br.com.quamera.piadas.trocadilhos.lite.portugues.fragment;

import android.content.Context;
import android.view.View;

class PreviousClickListener implements View.OnClickListener {

    final QuoteFragment quoteFragment;

    PreviousClickListener(QuoteFragment quoteFragment) {
        this.quoteFragment = quoteFragment;
    }

    @Override
    public void onClick(View view) {
        Context context = quoteFragment.getActivity().getApplicationContext();
        quoteFragment.retreatQuote(context);
    }

}
