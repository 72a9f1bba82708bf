/*
 * Long-press handler for the share button. It shows the share_quote string as a short toast to
 * explain the button instead of opening the share flow.
 */
package br.com.quamera.piadas.trocadilhos.lite.portugues.fragment;

import android.content.Context;
import android.view.View;

import br.com.talrolor.helpers.ToastUtils;
import br.com.quamera.piadas.trocadilhos.lite.portugues.R;

class ShareLongClickListener implements View.OnLongClickListener {
    
    final QuoteFragment quoteFragment;

    ShareLongClickListener(QuoteFragment quoteFragment) {
        this.quoteFragment = quoteFragment;
    }

    @Override
    public boolean onLongClick(View view) {
        String toastText = this.quoteFragment.getString(R.string.share_quote);
        Context context = view.getContext();
        ToastUtils.showShortToast(context, toastText);
        // Returning true consumes the long press, so the normal click does not also fire and start
        // sharing.
        return true;
    }
}
