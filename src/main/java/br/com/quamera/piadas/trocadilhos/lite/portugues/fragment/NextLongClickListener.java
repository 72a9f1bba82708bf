/*
 * Long-press handler for the next-quote button. It shows the next_quote string as a short toast to
 * explain the button instead of moving to another quote.
 */
package br.com.quamera.piadas.trocadilhos.lite.portugues.fragment;

import android.content.Context;
import android.view.View;

import br.com.talrolor.helpers.ToastUtils;
import br.com.quamera.piadas.trocadilhos.lite.portugues.R;

class NextLongClickListener implements View.OnLongClickListener {
    
    final QuoteFragment quoteFragment;

    NextLongClickListener(QuoteFragment quoteFragment) {
        this.quoteFragment = quoteFragment;
    }

    @Override
    public boolean onLongClick(View view) {
        String toastText = this.quoteFragment.getString(R.string.next_quote);
        Context context = view.getContext();
        ToastUtils.showShortToast(context, toastText);
        // Returning true consumes the long press, so the normal click does not also fire and
        // advance the quote.
        return true;
    }

}
