/*
 * Tests the more-apps screen against a local HTTP server bound to the port of the suggestion_url
 * resource. The server returns the JSON list for that URL's path and a PNG for any other path,
 * using a status held in a field so a test can make the requests fail. Volley works off the main
 * thread, so await alternates short real sleeps with idling the main looper until a condition
 * holds. A request listener records each request's tag.
 */
package br.com.quamera.piadas.trocadilhos.lite.portugues.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import br.com.quamera.piadas.trocadilhos.lite.portugues.R;
import br.com.quamera.piadas.trocadilhos.lite.portugues.util.BitmapCache;

import com.android.volley.Request;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SuggestionActivityTest {

    /**
     * Four entries: this app itself, an installed app, one without a description, and an app that
     * isn't installed; only the second and fourth are expected as rows. %1$s takes the image URL,
     * and the single quotes become double quotes before the list is served.
     */
    private static final String JSON = "[{'package':'br.com.quamera.piadas.trocadilhos.lite.portugues','image':'%1$s','name':'Self','description':'d'},"
            + "{'package':'com.example.installed','image':'%1$s','name':'Charadas','description':'Charadas do dia'},"
            + "{'package':'com.example.broken','image':'%1$s','name':'No description'},"
            + "{'package':'com.example.other','image':'%1$s','name':'Ditados','description':'Ditados populares'}]";

    private MainActivity main;
    private HttpServer server;
    /**
     * Response status for every path; a test sets it before opening the screen.
     */
    private int status = 200;
    private final List<Object> tags = new ArrayList<>();

    @Before
    public void start() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getRequestQueue().addRequestEventListener((Request<?> request, int event) -> tags.add(request.getTag()));
        Uri url = Uri.parse(main.getString(R.string.suggestion_url));
        // Thumbnails are fetched from the same local server and port as the list.
        String image = "http://localhost:" + url.getPort() + "/image.png";
        byte[] png = Files.readAllBytes(Paths.get("stubs/server/images/charadas.png"));
        byte[] json = String.format(JSON, image).replace('\'', '"').getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("localhost", url.getPort()), 0);
        server.createContext("/", exchange -> {
            // Only the suggestions path gets the JSON; every other path, the image URL's among
            // them, gets the PNG.
            byte[] body = exchange.getRequestURI().getPath().equals(url.getPath()) ? json : png;
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private SuggestionActivity openMoreApps() {
        ((ListView) main.findViewById(R.id.list_slidermenu)).performItemClick(null, 3, 3);
        return Robolectric.buildActivity(SuggestionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of a 50 ms sleep, about 5 s of real time, each advancing the looper 100
        // ms so responses posted to the main thread run; the final assert fails if the condition
        // never held.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void listsTheCompleteSuggestionsOfOtherAppsAndOpensOrInstallsThem() throws Exception {
        // com.example.installed is installed with a launcher activity, so its row opens it;
        // com.example.other is not installed, so its row leads to the store.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        shadowOf(main.getPackageManager()).installPackage(installed);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.installed";
        launcher.activityInfo.name = "com.example.installed.Main";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.installed"), launcher);

        SuggestionActivity suggestions = openMoreApps();
        Spanned title = (Spanned) suggestions.getSupportActionBar().getTitle();
        assertEquals(Color.parseColor(main.getString(R.string.action_bar_title_color)),
                title.getSpans(0, title.length(), ForegroundColorSpan.class)[0].getForegroundColor());
        // A progress dialog shows while the list loads and is dismissed once it arrives.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        ListView list = suggestions.findViewById(R.id.list);
        // Only two rows are expected, since the self entry and the entry without a description are
        // not listed; waiting on the second thumbnail makes sure the images loaded too.
        await(() -> list.getChildCount() == 2
                && ((ImageView) list.getChildAt(1).findViewById(R.id.thumbnail)).getDrawable() != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The first request recorded carries MainActivity.TAG as its tag.
        assertEquals(MainActivity.TAG, tags.get(0));
        // Loaded thumbnails are kept in the image loader's BitmapCache, so its size in kilobytes
        // is above zero.
        BitmapCache cache = ReflectionHelpers.getField(main.getImageLoader(), "mCache");
        assertTrue(cache.size() > 0);

        // Installed apps show Abrir on one background colour, the others Instalar on another.
        String[][] rows = {{"Charadas", "Charadas do dia", "Abrir"}, {"Ditados", "Ditados populares", "Instalar"}};
        int[] colours = {R.color.suggestions_installed, R.color.suggestions_not_installed};
        View[] views = {list.getChildAt(0), list.getChildAt(1)};
        for (int i = 0; i < 2; i++) {
            assertEquals(rows[i][0], ((TextView) views[i].findViewById(R.id.app_name)).getText().toString());
            assertEquals(rows[i][1], ((TextView) views[i].findViewById(R.id.app_description)).getText().toString());
            Button button = views[i].findViewById(R.id.button);
            assertEquals(rows[i][2], button.getText().toString());
            assertEquals(suggestions.getColor(colours[i]), ((ColorDrawable) button.getBackground()).getColor());
        }

        views[0].findViewById(R.id.button).performClick();
        assertEquals("com.example.installed.Main", shadowOf(suggestions).getNextStartedActivity().getComponent().getClassName());
        views[1].findViewById(R.id.button).performClick();
        // The app that isn't installed opens its web store details page with hl=en.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.other&hl=en"),
                shadowOf(suggestions).getNextStartedActivity().getData());
    }

    @Test
    public void aFailedRequestClosesTheDialog() throws Exception {
        // A 500 status makes the request fail, yet the dialog still closes and no suggestions are
        // kept.
        status = 500;
        SuggestionActivity suggestions = openMoreApps();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, suggestions.suggestions.size());
    }

    @Test
    public void withoutANetworkOnlyAToastShows() {
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network only a toast shows: no adapter, no dialog and no request is sent.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SuggestionActivity suggestions = openMoreApps();
        assertEquals(main.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertNull(((ListView) suggestions.findViewById(R.id.list)).getAdapter());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(tags.isEmpty());
    }
}
