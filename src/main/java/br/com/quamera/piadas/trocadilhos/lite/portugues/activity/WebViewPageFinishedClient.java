/*
 * WebViewClient that hides the WebViewActivity's progress indicator each time the WebView reports
 * that a page finished loading; everything else keeps the default WebViewClient behaviour.
 */
package br.com.quamera.piadas.trocadilhos.lite.portugues.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewPageFinishedClient extends WebViewClient {
    
    final WebViewActivity webViewActivity;

    WebViewPageFinishedClient(WebViewActivity activity) {
        super();
        webViewActivity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        webViewActivity.dismissProgress();
    }
}
