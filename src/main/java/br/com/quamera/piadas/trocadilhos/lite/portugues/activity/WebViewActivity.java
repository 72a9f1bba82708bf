/*
 * Shows a web page inside the app, with the action bar title and the page address taken from the
 * WEBVIEW_TITLE and WEBVIEW_URL extras that MainActivity's drawer passes in. When online, it shows
 * a progress dialog, configures the WebView and loads the address; when offline, it only shows a
 * toast. The dialog is closed through dismissProgress, which onDestroy also calls.
 */
package br.com.quamera.piadas.trocadilhos.lite.portugues.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.WindowManager.LayoutParams;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import br.com.talrolor.helpers.HtmlUtils;
import br.com.talrolor.helpers.NetworkUtils;
import br.com.talrolor.helpers.ToastUtils;
import br.com.quamera.piadas.trocadilhos.lite.portugues.R;

public class WebViewActivity extends android.support.v7.app.AppCompatActivity {

	private ProgressDialog progressDialog;

	private boolean wideViewport = false;
	private String title;
	private String url;

	/**
	 * Resets the field after dismissing, so repeated calls have no effect.
	 */
	final void dismissProgress() {
		
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstance) {

		super.onCreate(savedInstance);
		setContentView(R.layout.fragment_web_view);

		// Without extras, both fields stay null.
		if (getIntent().getExtras() != null) {
			title = getIntent().getExtras().getString("WEBVIEW_TITLE");
			url = getIntent().getExtras().getString("WEBVIEW_URL");
		}		
		
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.theme)));
		
		String htmlColor = HtmlUtils.wrapWithColor(
				getString(R.string.action_bar_title_color), title);
		
		getSupportActionBar().setTitle(Html.fromHtml(htmlColor));

		if (!NetworkUtils.isNetworkConnected(this))
			ToastUtils.showLongToast(this, getString(R.string.no_internet_connection));
		else {
			progressDialog = new ProgressDialog(this);

			progressDialog.setMessage(getString(R.string.loading));
			progressDialog.show();

			WebView webView = (WebView) findViewById(R.id.web_view_content);

			// Replaces the WebView's default user agent with the fixed string below.
			webView.getSettings().setUserAgentString(
					"Mozilla/6.0 (Windows NT 6.2; WOW64; rv:16.0.1) Gecko/20121011 Firefox/16.0.1");

			webView.getSettings().setAppCacheEnabled(true);
			webView.getSettings().setSupportMultipleWindows(true);
			// This client keeps link navigation inside the WebView; after loadUrl it is replaced
			// by WebViewPageFinishedClient.
			webView.setWebViewClient(new WebViewClient());
			webView.getSettings().setBuiltInZoomControls(true);
			// JavaScript, pop-up windows and DOM storage are turned on so that script-heavy pages
			// can run.
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(
					true);
			webView.getSettings().setDomStorageEnabled(true);

			if (wideViewport) {
				webView.getSettings().setLoadWithOverviewMode(true);
				webView.getSettings().setUseWideViewPort(true);
			}

			webView.loadUrl(url);
			webView.setWebViewClient(new WebViewPageFinishedClient(this));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Leaving before the page finishes must not leak the dialog's window.
		dismissProgress();
	}

}
