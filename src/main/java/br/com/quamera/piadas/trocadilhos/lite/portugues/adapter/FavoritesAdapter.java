/*
 * Renders favorites rows, each showing the quote's index, its text and an icon. Recycled rows
 * carry a ViewHolder in their tag, so only newly inflated rows need view lookups.
 */
package br.com.quamera.piadas.trocadilhos.lite.portugues.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.quamera.piadas.trocadilhos.lite.portugues.R;
import br.com.quamera.piadas.trocadilhos.lite.portugues.model.FavoriteItem;

import java.util.List;

/**
 * Binds FavoriteItem rows into favorites_list_row.
 */
public class FavoritesAdapter extends ArrayAdapter<FavoriteItem> {
	Context context;
	public FavoritesAdapter(Context context, int resourceId,
			List<FavoriteItem> items) {
		super(context, resourceId, items);
		this.context = context;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FavoriteItem rowItem = getItem(position);
		LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.favorites_list_row, null);
			holder = new ViewHolder(this);
			holder.indexView = (TextView) convertView.findViewById(R.id.quoteIndex);
			holder.descView = (TextView) convertView.findViewById(R.id.desc);
			holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
			// Stored on the row so that later binds of this recycled view can skip findViewById.
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		// Shows the quote index, not the row position: the second row for flags 2 and 5 reads 5.
		holder.indexView.setText(Integer.toString(rowItem.getIndex()));
		holder.descView.setText(rowItem.getDesc());
		holder.iconView.setImageResource(rowItem.getIcon());
		return convertView;
	}
}
