/*
 * Click handler for the next-quote button. It calls QuoteFragment.advanceQuote with the
 * application context of the fragment's activity; the fragment changes the index and redraws.
 */
package br.com.quamera.piadas.trocadilhos.lite.portugues.fragment;

import android.content.Context;
import android.view.View;

class NextClickListener implements View.OnClickListener {
    
    final QuoteFragment quoteFragment;

    NextClickListener(QuoteFragment quoteFragment) {
        this.quoteFragment = quoteFragment;
    }

    @Override
    public void onClick(View view) {
        Context context = quoteFragment.getActivity().getApplicationContext();
        quoteFragment.advanceQuote(context);
    }

}
