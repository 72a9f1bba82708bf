/*
 * Click handler for the star button. It flips the favorite flag of the quote at the shared
 * currentIndex, updates the star icon and a toast to match, and saves every flag as the FAVORITES
 * preference. It works on the static QuoteFragment.favorites array, which onResume fills from the
 * saved preference.
 */
package br.com.quamera.piadas.trocadilhos.lite.portugues.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import br.com.talrolor.helpers.ToastUtils;
import br.com.quamera.piadas.trocadilhos.lite.portugues.R;

class StarClickListener implements View.OnClickListener {
    
    final QuoteFragment quoteFragment;
    
    private Button starButton;
    private boolean[] favorites;

    StarClickListener(QuoteFragment quoteFragment, Button starButton, boolean[] favorites, int currentIndex) {
        this.quoteFragment = quoteFragment;
        this.starButton = starButton;
        this.favorites = favorites;
    }

    /**
     * Toggles the flag at the shared currentIndex and commits all flags at once. It takes up
     * QuoteFragment.favorites first, the array it saves, which a newer quotes screen may replace.
     */
    @Override
    public void onClick(View view) {

        favorites = QuoteFragment.favorites;
        favorites[QuoteFragment.currentIndex] = !favorites[QuoteFragment.currentIndex];

        int starResource = favorites[QuoteFragment.currentIndex] ? R.drawable.staron : R.drawable.staroff;
        starButton.setCompoundDrawablesWithIntrinsicBounds(0, starResource, 0, 0);

        String favoritesText = quoteFragment.getString(R.string.added_to_favorites);
        String removeText = quoteFragment.getString(R.string.removed_from_favorites);

        // The flag has already been flipped, so true means the quote was just added.
        String toastText = favorites[QuoteFragment.currentIndex] ? favoritesText : removeText;
        Context context = quoteFragment.getActivity().getApplicationContext();

        ToastUtils.showShortToast(context, toastText);
        // The whole array is serialized each time, so flags {false, true} are saved as
        // "false,true,", and committed immediately so the change is stored right away.
        quoteFragment.getEditor().putString("FAVORITES", QuoteFragment.serializeFavorites(QuoteFragment.favorites));
        quoteFragment.getEditor().commit();
    }
}
