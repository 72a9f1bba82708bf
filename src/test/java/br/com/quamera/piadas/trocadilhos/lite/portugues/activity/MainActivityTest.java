/*
 * Tests MainActivity's drawer, action bar title, outgoing intents, banner and interstitial ads,
 * and analytics under Robolectric. Each test starts a fresh activity after resetting
 * QuoteFragment's static position and MainActivity.adPending, because static state survives from
 * test to test. selectDrawerItem clicks a drawer row and returns the intent the activity tried to
 * start. The tests inspect that intent rather than running it.
 */
package br.com.quamera.piadas.trocadilhos.lite.portugues.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import br.com.quamera.piadas.trocadilhos.lite.portugues.R;
import br.com.quamera.piadas.trocadilhos.lite.portugues.fragment.QuoteFragment;
import br.com.talrolor.helpers.BannerAdView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Application id used to build the expected store and share links.
     */
    private static final String PACKAGE = "br.com.quamera.piadas.trocadilhos.lite.portugues";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        QuoteFragment.currentIndex = 0;
        QuoteFragment.restorePending = false;
        // With adPending false the activity under test takes no interstitial; only the
        // interstitial test sets it, by building the splash first.
        MainActivity.adPending = false;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent selectDrawerItem(int position) {
        ListView drawer = activity.findViewById(R.id.list_slidermenu);
        // getNextStartedActivity removes the intent it returns, so each call yields the one
        // started by this click, or null.
        drawer.performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    private String title() {
        return activity.getSupportActionBar().getTitle().toString();
    }

    @Test
    public void drawerListsItsItemsAndItemZeroShowsTheQuotesUnderAColouredTitle() {
        ListView drawer = activity.findViewById(R.id.list_slidermenu);
        // Titles and icons are in drawer order, positions 0 to 7, the same positions the other
        // tests click.
        int[] titles = {R.string.app_name, R.string.rate_app, R.string.favorites, R.string.more_apps,
                R.string.publisher_apps, R.string.share_this_app, R.string.like_facebook_page, R.string.follow_twitter};
        int[] icons = {R.drawable.home, R.drawable.rate, R.drawable.favorites, R.drawable.interesting_apps,
                R.drawable.gplay, R.drawable.share_black, R.drawable.facebook, R.drawable.twitter};
        assertEquals(8, drawer.getAdapter().getCount());
        for (int i = 0; i < 8; i++) {
            View row = drawer.getAdapter().getView(i, null, drawer);
            assertEquals(activity.getString(titles[i]), ((TextView) row.findViewById(R.id.listItemTitle)).getText());
            assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        }

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof QuoteFragment);
        Spanned title = (Spanned) activity.getSupportActionBar().getTitle();
        // The title is the app name plus a trailing space, wrapped in a foreground colour span
        // whose colour is parsed from a string resource.
        assertEquals("Trocadilhos ", title.toString());
        ForegroundColorSpan colour = title.getSpans(0, title.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.parseColor(activity.getString(R.string.action_bar_title_color)), colour.getForegroundColor());
        // A true return means the options menu would be shown.
        assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
    }

    @Test
    public void openingTheDrawerShowsTheAppNameAndClosingItShowsTheCurrentItem() {
        // A drawer click happens first, and the loop runs twice to show the title switching back
        // each time the drawer opens and closes.
        selectDrawerItem(4);
        DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
        View drawer = activity.findViewById(R.id.list_slidermenu);

        for (int i = 0; i < 2; i++) {
            // The false argument skips the animation, and idling lets the drawer's listener update
            // the title.
            drawerLayout.openDrawer(drawer, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Trocadilhos ", title());
            drawerLayout.closeDrawer(drawer, false);
            shadowOf(Looper.getMainLooper()).idle();
            // Item 4 opened another screen, so the quotes screen is still the current item.
            assertEquals(activity.getString(R.string.app_name) + " ", title());
        }
    }

    @Test
    public void upOnFavouritesMoreAppsAndWebPagesIsHandledUpToMainActivity() {
        // Without an active network the suggestions and web screens load nothing, as their own
        // tests show, so only the up handling is exercised here.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Class<? extends AppCompatActivity>[] screens = new Class[] {FavoritesActivity.class, SuggestionActivity.class, WebViewActivity.class};
        // Drawer positions 2, 3 and 6 open favorites, suggestions and the Facebook web page.
        int[] items = {2, 3, 6};
        for (int i = 0; i < 3; i++) {
            AppCompatActivity screen = Robolectric.buildActivity(screens[i], selectDrawerItem(items[i])).setup().get();
            // android.R.id.home is the up button; a true return means the screen handled it, and
            // its parent intent names MainActivity.
            assertTrue(screen.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home)));
            assertEquals(MainActivity.class.getName(), screen.getSupportParentActivityIntent().getComponent().getClassName());
        }
    }

    @Test
    public void rateOpensTheStoreAppWhenItHandlesMarketLinksElseTheWebPage() {
        // While nothing resolves market links, the rate item opens the web store page as an
        // implicit intent with no component.
        Intent web = selectDrawerItem(1);
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE + "&hl=en"), web.getData());
        assertNull(web.getComponent());

        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "com.android.vending.StoreActivity";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        // Once a store activity resolves the market link, the rate item targets that component
        // directly, with the new task and reset task flags.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE)), store);
        Intent market = selectDrawerItem(1);
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), market.getData());
        assertEquals(new ComponentName("com.android.vending", "com.android.vending.StoreActivity"), market.getComponent());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, market.getFlags());
        // Only the market intent was started, so the queue is now empty.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void publisherAppsOpensTheMarketSearchElseTheWebDeveloperPage() {
        // Robolectric records any started intent by default, so the market search comes back;
        // after PlayStoreWithBrowser, starting it throws and the activity falls back to the web
        // developer page.
        assertEquals(Uri.parse("market://search?q=pub:Trocadilhos BR"), selectDrawerItem(4).getData());

        PlayStoreWithBrowser.install(activity);
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Trocadilhos BR"), selectDrawerItem(4).getData());
    }

    @Test
    public void shareThisAppOffersTheStoreLinkAndThePublisherPage() {
        Intent chooser = selectDrawerItem(5);
        // The share text goes out inside a chooser titled Compartilhar via; the text intent itself
        // is the chooser's EXTRA_INTENT, and it writes the space in the publisher name as a plus.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Compartilhar via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Trocadilhos:\nhttps://play.google.com/store/apps/details?id=" + PACKAGE + "&hl=en\n\n"
                + "Veja mais trocadilhos em\nhttps://play.google.com/store/apps/developer?id=Trocadilhos+BR",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void onlyTheFirstMainActivityAfterTheSplashSetsUpTheInterstitial() {
        // Building the splash sets adPending, so the first MainActivity creates the interstitial
        // with the INTERSTITIAL_ID unit and clears the flag; the later one finds it false and
        // leaves interstitialAd null.
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        Object interstitial = ReflectionHelpers.getField(ReflectionHelpers.getField(first, "adManager"), "interstitialAd");
        assertEquals(activity.getString(R.string.INTERSTITIAL_ID), ReflectionHelpers.getField(interstitial, "adUnitId"));
        assertNull(ReflectionHelpers.getField(ReflectionHelpers.getField(later, "adManager"), "interstitialAd"));
        assertFalse(MainActivity.adPending);
    }

    @Test
    public void eachQuotesResumeAddsABannerAndAnEmptyIdAddsNone() {
        LinearLayout ads = activity.findViewById(R.id.iadLayout);
        // Setup's resume already added one banner with the BANNER_ID unit; each further resume
        // appends another rather than replacing it.
        assertEquals(1, ads.getChildCount());
        assertEquals(activity.getString(R.string.BANNER_ID), ReflectionHelpers.getField(ads.getChildAt(0), "adUnitId"));
        controller.pause().resume();
        assertEquals(2, ads.getChildCount());
        assertTrue(ads.getChildAt(1) instanceof AdView);

        // An empty unit id makes loadBanner add nothing, so the count stays at 2.
        new BannerAdView(activity, ads).loadBanner("");
        assertEquals(2, ads.getChildCount());
    }

    @Test
    public void eachResumeSendsOneScreenView() {
        // Screen views show up as log lines tagged Analytics: one from setup's resume, then one
        // more per resume.
        assertEquals(1, ShadowLog.getLogsForTag("Analytics").size());
        assertEquals("UA-00000000-1 screenview MainActivity", ShadowLog.getLogsForTag("Analytics").get(0).msg);
        controller.pause().resume();
        assertEquals(2, ShadowLog.getLogsForTag("Analytics").size());
    }
}
