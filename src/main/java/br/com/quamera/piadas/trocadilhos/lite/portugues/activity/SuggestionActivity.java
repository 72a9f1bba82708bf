/*
 * Shows a list of suggested apps loaded from the suggestion_url resource. When a network is
 * available, onCreate binds the empty suggestions list to SuggestionAdapter, shows a progress
 * dialog and sends a JSON array request through MainActivity's shared queue, handing this activity
 * to the response and error listeners. When offline, it only shows a toast. dismissProgress closes
 * the dialog and does nothing on a second call.
 */
package br.com.quamera.piadas.trocadilhos.lite.portugues.activity;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;

import br.com.talrolor.helpers.HtmlUtils;
import br.com.talrolor.helpers.NetworkUtils;
import br.com.talrolor.helpers.ToastUtils;
import br.com.quamera.piadas.trocadilhos.lite.portugues.R;
import br.com.quamera.piadas.trocadilhos.lite.portugues.adapter.SuggestionAdapter;
import br.com.quamera.piadas.trocadilhos.lite.portugues.model.SuggestionItem;

import com.android.volley.toolbox.JsonArrayRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * @class SuggestionActivity
 * @description Handles App's Suggested Item View
 */

public class SuggestionActivity extends android.support.v7.app.AppCompatActivity implements
ListView.OnItemClickListener {
	
	private ListView listView;

	/**
	 * The adapter holds this same list object, so items added here appear once the adapter is
	 * notified.
	 */
	List<SuggestionItem> suggestions = new ArrayList<SuggestionItem>();
	private ProgressDialog progressDialog;

	static final String TAG = SuggestionActivity.class.getSimpleName();
	SuggestionAdapter suggestionAdapter;

	/**
	 * Clearing the field makes a second call, for example from onDestroy after the dialog is
	 * already closed, do nothing.
	 */
	final void dismissProgress() {
		
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	@Override
	public void onCreate(Bundle savedInstance) {		
		
		super.onCreate(savedInstance);
		setContentView(R.layout.fragment_suggestion);
		
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true); // Ativa Botao UP actionBar
		
		getSupportActionBar().setBackgroundDrawable(
				new ColorDrawable(getResources().getColor(R.color.theme)));
		
		String title = getString(R.string.more_apps);
		String htmlColor = HtmlUtils.wrapWithColor(
				getString(R.string.action_bar_title_color), title);
		
		getSupportActionBar().setTitle(Html.fromHtml(htmlColor));		

		// When offline the list is never bound and no request is sent, so the screen stays empty
		// apart from the toast.
		if (!NetworkUtils.isNetworkConnected(this)) {

			ToastUtils.showLongToast(this, getString(R.string.no_internet_connection));

		} else {

			listView = (ListView) findViewById(R.id.list);
			
			suggestionAdapter = new SuggestionAdapter(this, suggestions);
			listView.setAdapter(suggestionAdapter);
			
			listView.setOnItemClickListener(this);

			progressDialog = new ProgressDialog(this);

			progressDialog.setMessage(getString(R.string.loading));
			progressDialog.show();

			String url = getString(R.string.suggestion_url);

			JsonArrayRequest suggestionReq = new JsonArrayRequest(url,
					new SuggestionResponseListener(this),
					new SuggestionErrorListener(this));

			// Needs a MainActivity to have been created, since getInstance() is used without a
			// null check.
			MainActivity.getInstance().addToRequestQueue(suggestionReq);
		}
	}


	@Override
	public void onDestroy() {

		super.onDestroy();
		// Closes the dialog if the activity goes away while the request is still pending.
		dismissProgress();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}


}
