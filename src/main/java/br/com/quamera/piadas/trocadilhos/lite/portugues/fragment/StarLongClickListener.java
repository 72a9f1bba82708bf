/*
 * Long-press handler for the star button. It shows the add_or_remove_to_favorites string as a
 * short toast instead of toggling the favorite.
 */
package br.com.quamera.piadas.trocadilhos.lite.portugues.fragment;

import android.content.Context;
import android.view.View;

import br.com.talrolor.helpers.ToastUtils;
import br.com.quamera.piadas.trocadilhos.lite.portugues.R;

class StarLongClickListener implements View.OnLongClickListener {
    
    final QuoteFragment quoteFragment;

    StarLongClickListener(QuoteFragment quoteFragment) {
        this.quoteFragment = quoteFragment;
    }

    @Override
    public boolean onLongClick(View view) {
        String toastText = this.quoteFragment.getString(R.string.add_or_remove_to_favorites);
        Context context = view.getContext();
        ToastUtils.showShortToast(context, toastText);
        // Returning true consumes the long press, so the normal click does not also fire and
        // toggle the star.
        return true;
    }

}
