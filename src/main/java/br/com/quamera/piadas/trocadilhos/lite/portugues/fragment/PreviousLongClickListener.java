/*
 * Long-press handler for the previous-quote button. It shows the previous_quote string as a short
 * toast to explain the button instead of moving back.
 */
package br.com.quamera.piadas.trocadilhos.lite.portugues.fragment;

import android.content.Context;
import android.view.View;

import br.com.talrolor.helpers.ToastUtils;
import br.com.quamera.piadas.trocadilhos.lite.portugues.R;

class PreviousLongClickListener implements View.OnLongClickListener {
    
    final QuoteFragment quoteFragment;

    PreviousLongClickListener(QuoteFragment quoteFragment) {
        this.quoteFragment = quoteFragment;
    }

    @Override
    public boolean onLongClick(View view) {
        String toastText = this.quoteFragment.getString(R.string.previous_quote);
        Context context = view.getContext();
        ToastUtils.showShortToast(context, toastText);
        // Returning true consumes the long press, so the normal click does not also fire and step
        // back a quote.
        return true;
    }
}
