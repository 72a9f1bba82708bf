/*
 * Tests the Facebook and Twitter web screens opened from drawer positions 6 and 7. It checks each
 * screen's title, loaded URL and WebView settings, and that the progress dialog closes once the
 * page finishes. It also checks that without a network nothing loads and only a toast shows.
 */
package br.com.quamera.piadas.trocadilhos.lite.portugues.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ListView;

import br.com.quamera.piadas.trocadilhos.lite.portugues.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private MainActivity main;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private WebViewActivity openItem(int position) {
        ((ListView) main.findViewById(R.id.list_slidermenu)).performItemClick(null, position, position);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void facebookAndTwitterPagesLoadWithTheirTitlesAndCloseTheDialogWhenDone() {
        // Each row holds the drawer position, the title string and the URL string for one page.
        int[][] items = {{6, R.string.like_facebook_page, R.string.url_facebook}, {7, R.string.follow_twitter, R.string.url_twitter}};
        for (int[] item : items) {
            WebViewActivity page = openItem(item[0]);
            // As on the main screen, the title is the string plus a trailing space.
            assertEquals(main.getString(item[1]) + " ", page.getSupportActionBar().getTitle().toString());
            WebView webView = page.findViewById(R.id.web_view_content);
            assertEquals(main.getString(item[2]), shadowOf(webView).getLastLoadedUrl());
            WebSettings settings = webView.getSettings();
            assertTrue(settings.getJavaScriptEnabled() && settings.getDomStorageEnabled() && settings.getBuiltInZoomControls());
            assertTrue(settings.getJavaScriptCanOpenWindowsAutomatically() && settings.supportMultipleWindows());
            assertFalse(settings.getUseWideViewPort());
            // The WebView sends this fixed user agent string in place of its default.
            assertEquals("Mozilla/6.0 (Windows NT 6.2; WOW64; rv:16.0.1) Gecko/20121011 Firefox/16.0.1", settings.getUserAgentString());

            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // Robolectric's WebView does no real page load, so onPageFinished is called on the
            // screen's WebViewClient directly to close the dialog.
            shadowOf(webView).getWebViewClient().onPageFinished(webView, main.getString(item[2]));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void withoutANetworkOnlyAToastShows() {
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen shows a toast, loads no URL and opens no dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        WebView webView = openItem(6).findViewById(R.id.web_view_content);
        assertEquals(main.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(webView).getLastLoadedUrl());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
