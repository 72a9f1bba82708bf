/*
 * Lists the quotes marked as favorites and sends a tapped one back to the main screen. onCreate
 * reads two static arrays from QuoteFragment, turns each set flag into a FavoriteItem holding that
 * quote's index and text, and binds the items through FavoritesAdapter; when no flag is set it
 * switches to the empty-favorites layout. A row click writes the chosen index and a pending flag
 * into QuoteFragment's static fields and then starts MainActivity, so the hand-off depends on that
 * shared static state.
 */
package br.com.quamera.piadas.trocadilhos.lite.portugues.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;

import br.com.talrolor.helpers.HtmlUtils;
import br.com.quamera.piadas.trocadilhos.lite.portugues.R;
import br.com.quamera.piadas.trocadilhos.lite.portugues.adapter.FavoritesAdapter;
import br.com.quamera.piadas.trocadilhos.lite.portugues.fragment.QuoteFragment;
import br.com.quamera.piadas.trocadilhos.lite.portugues.model.FavoriteItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @class FavoritesActivity
 * @description Handles favorite items display
 */

public class FavoritesActivity extends android.support.v7.app.AppCompatActivity implements
		ListView.OnItemClickListener {

	/**
	 * Rows in display order; a row's position is not the quote index, which each item keeps for
	 * itself.
	 */
	private List<FavoriteItem> favorites;
	private ListView listView;
	private boolean[] favoriteFlags;
	private String[] quotes;

	@Override
	public void onCreate(Bundle savedInstance) {

		super.onCreate(savedInstance);
		setContentView(R.layout.fragment_favorites);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);

		String title = getString(R.string.favorites);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true); // Ativa Botao UP actionBar
		getSupportActionBar().setBackgroundDrawable(
				new ColorDrawable(getResources().getColor(R.color.theme)));
		String htmlColor = HtmlUtils.wrapWithColor(
				getString(R.string.action_bar_title_color), title);
		getSupportActionBar().setTitle(Html.fromHtml(htmlColor));
		
		quotes = QuoteFragment.quotes;
		// Reads the arrays shared through QuoteFragment. Quotes must be at least as long as the
		// flags array. For example, flags set at 2 and 5 give two rows, with indexes 2 and 5.
		favoriteFlags = QuoteFragment.favorites;

		favorites = new ArrayList<FavoriteItem>();

		// Stays false when the flags array is empty or holds only false, which selects the empty
		// layout below.
		boolean validFound = false;

		for (int i = 0; i < favoriteFlags.length; i++) {
			if (favoriteFlags[i]) {
				String item = quotes[i];

				FavoriteItem data = new FavoriteItem(i,
						R.drawable.staron, "", item);

				favorites.add(data);
				validFound = true;
			}
		}

		// In the empty case the list layout is replaced, so listView is never looked up and no
		// click listener is set.
		if (!validFound)
			setContentView(R.layout.fragment_empty_favorites);
		else {

			listView = (ListView) findViewById(R.id.list);

			FavoritesAdapter adapter = new FavoritesAdapter(this,
					R.layout.favorites_list_row, favorites);

			listView.setAdapter(adapter);
			listView.setOnItemClickListener(this);
		}
	}

	@Override
	public void onResume() {

		super.onResume();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		// Maps list position to quote index: with rows for flags 2 and 5, a tap on position 1
		// stores 5.
		QuoteFragment.currentIndex = favorites.get(position).getIndex();

		QuoteFragment.restorePending = true;

		// create intent to go to home activity
		Intent intent = new Intent(FavoritesActivity.this,
				MainActivity.class);

		startActivity(intent);
	}

}
