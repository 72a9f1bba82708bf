/*
 * Click handler for the random button. It picks a random index below the length of
 * QuoteFragment.favorites, which equals the quote count, stores it in the shared currentIndex,
 * shows that quote and commits LAST_QUOTE_INDEX immediately. The current quote can be picked
 * again.
 */
package br.com.quamera.piadas.trocadilhos.lite.portugues.fragment;

import android.view.View;
import android.widget.Button;

import java.util.Random;

class RandomClickListener implements View.OnClickListener {
    
    final QuoteFragment quoteFragment;
    
    private Button randomButton;

    RandomClickListener(QuoteFragment quoteFragment, Button randomButton, int currentIndex) {
        this.quoteFragment = quoteFragment;
        this.randomButton = randomButton;
    }

    @Override
    public void onClick(View view) {
        QuoteFragment.currentIndex = new Random()
                .nextInt(QuoteFragment.favorites.length);
        quoteFragment.showQuote(QuoteFragment.currentIndex);
        quoteFragment.getEditor().putInt("LAST_QUOTE_INDEX", QuoteFragment.currentIndex);
        quoteFragment.getEditor().commit();
        quoteFragment.updateArrowButtons();
    }

}
