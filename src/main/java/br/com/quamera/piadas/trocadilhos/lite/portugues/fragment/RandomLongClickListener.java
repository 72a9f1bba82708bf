/*
 * Long-press handler for the random button. It shows the random_quote string as a short toast to
 * explain the button instead of jumping to another quote.
 */
package br.com.quamera.piadas.trocadilhos.lite.portugues.fragment;

import android.content.Context;
import android.view.View;

import br.com.talrolor.helpers.ToastUtils;
import br.com.quamera.piadas.trocadilhos.lite.portugues.R;

class RandomLongClickListener implements View.OnLongClickListener {
    
    final QuoteFragment quoteFragment;

    RandomLongClickListener(QuoteFragment quoteFragment) {
        this.quoteFragment = quoteFragment;
    }

    @Override
    public boolean onLongClick(View view) {
        String toastText = this.quoteFragment.getString(R.string.random_quote);
        Context context = view.getContext();
        ToastUtils.showShortToast(context, toastText);
        // Returning true consumes the long press, so the normal click does not also fire and pick
        // a random quote.
        return true;
    }

}
