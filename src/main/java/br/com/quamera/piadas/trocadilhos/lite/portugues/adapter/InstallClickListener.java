/*
 * Handles the button on a suggestion row: on tap it passes the row's package name and the
 * adapter's activity to AppLauncher.openAppOrStore. SuggestionAdapter builds one listener per
 * bind.
 */
package br.com.quamera.piadas.trocadilhos.lite.portugues.adapter;

import android.view.View;

import br.com.talrolor.helpers.AppLauncher;
import br.com.quamera.piadas.trocadilhos.lite.portugues.model.SuggestionItem;

class InstallClickListener implements View.OnClickListener {
	final SuggestionAdapter adapter;
	private final SuggestionItem suggestion;

	InstallClickListener(SuggestionAdapter adapter, SuggestionItem suggestion) {
		this.adapter = adapter;
		this.suggestion = suggestion;
	}

	@Override
	public void onClick(View view) {
		AppLauncher.openAppOrStore(adapter.activity, suggestion.getPackageName());
	}
}
