/*
 * Binds suggested apps to list rows, each with a thumbnail, title, description and one button. The
 * image loader comes from MainActivity's shared instance, so a MainActivity must exist when the
 * adapter is built. For each row, the button's colour and label depend on whether the package
 * manager finds the suggested package installed, and a fresh InstallClickListener ties the button
 * to the item being shown.
 */
package br.com.quamera.piadas.trocadilhos.lite.portugues.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import br.com.quamera.piadas.trocadilhos.lite.portugues.R;
import br.com.quamera.piadas.trocadilhos.lite.portugues.activity.MainActivity;
import br.com.quamera.piadas.trocadilhos.lite.portugues.model.SuggestionItem;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

/**
 * @class SuggestionAdapter
 * @description Custom List Adapter for App's Suggestion views
 */


public class SuggestionAdapter extends BaseAdapter {

	Activity activity;
	
	ImageLoader imageLoader;
	private LayoutInflater inflater;
	/**
	 * The same list object the activity passes in, not a copy, so its size and items are read
	 * live.
	 */
	private List<SuggestionItem> suggestions;

	public SuggestionAdapter(Activity activity, List<SuggestionItem> suggestions) {
		this.imageLoader = MainActivity.getInstance().getImageLoader();
		this.activity = activity;
		this.suggestions = suggestions;
	}

	@Override
	public int getCount() {
		return suggestions.size();
	}

	@Override
	public Object getItem(int location) {
		return suggestions.get(location);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// The inflater is fetched once, when the first row is bound.
		if (inflater == null)
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		if (convertView == null)
			convertView = inflater.inflate(R.layout.suggestion_list_row, null);

		// Looked up again only if the constructor stored null.
		if (imageLoader == null)
			imageLoader = MainActivity.getInstance().getImageLoader();

		NetworkImageView thumbNail = (NetworkImageView) convertView.findViewById(R.id.thumbnail);
		TextView appTitle = (TextView) convertView.findViewById(R.id.app_name);
		TextView appDescription = (TextView) convertView.findViewById(R.id.app_description);
		Button button = (Button) convertView.findViewById(R.id.button);


		// getting app data for the item
		final SuggestionItem suggestion = suggestions.get(position);
		
		// app's image
		thumbNail.setImageUrl(suggestion.getImageUrl(), imageLoader);

		// app title
		appTitle.setText(suggestion.getTitle());

		// app description
		appDescription.setText(suggestion.getDescription());

		PackageManager manager = activity.getPackageManager();
		try {
			// Success means the package is installed, which gives the open label and the installed
			// colour; NameNotFoundException selects the install label instead.
			manager.getPackageInfo(suggestion.getPackageName(),
					PackageManager.GET_ACTIVITIES);
			
			button.setBackgroundResource(R.color.suggestions_installed);
			button.setText(activity.getString(R.string.open));
		} catch (PackageManager.NameNotFoundException e) {

			button.setBackgroundResource(R.color.suggestions_not_installed);
			button.setText(activity.getString(R.string.install));
		}
		// A new listener on each bind keeps a recycled row's button pointing at the current item
		// rather than the one it showed before.
		button.setOnClickListener(new InstallClickListener(this, suggestion));
		
		return convertView;
	}
}
