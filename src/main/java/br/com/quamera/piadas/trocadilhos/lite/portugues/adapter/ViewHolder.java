/*
 * Holds a favorites row's index, text and icon views, stored in the row's tag by FavoritesAdapter.
 */
package br.com.quamera.piadas.trocadilhos.lite.portugues.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    ViewHolder(FavoritesAdapter adapter) {
        this.adapter = adapter;
    }

    final FavoritesAdapter adapter;

    TextView indexView;
    TextView descView;
    ImageView iconView;
}
