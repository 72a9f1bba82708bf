/*
 * Robolectric tests that drive the quote screen of MainActivity through its buttons and then check
 * the QuoteFragment static fields, the pagination text, button icons, toasts, the app's private
 * preferences and started intents. Each test starts from a freshly set-up activity with the static
 * index reset. Tests that check persistence destroy the activity and build a new one, so saved
 * values must survive through preferences alone.
 */
package br.com.quamera.piadas.trocadilhos.lite.portugues.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Parcelable;
import android.text.Html;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import br.com.quamera.piadas.trocadilhos.lite.portugues.R;
import br.com.quamera.piadas.trocadilhos.lite.portugues.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuoteFragmentTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startQuotes() {
        // These fields are static, so they outlive any activity; resetting them keeps each test
        // from inheriting the previous test's quote position.
        QuoteFragment.currentIndex = 0;
        QuoteFragment.restorePending = false;
        // setup() runs the activity through create, start and resume; the idle call then runs
        // tasks posted to the main looper so views are laid out before any assert.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The unchecked cast lets a caller assign the result straight to the view type it expects; a
     * wrong type fails with ClassCastException at that assignment.
     */
    private <T> T view(int id) {
        return (T) activity.findViewById(id);
    }

    private String pagination() {
        return ((TextView) view(R.id.pagination)).getText().toString();
    }

    private SharedPreferences preferences() {
        // Opens the private preferences file named after the app_name string, the file where the
        // tests expect LAST_QUOTE_INDEX and FAVORITES.
        return activity.getSharedPreferences(activity.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    /**
     * Robolectric's drawable shadow records the resource id the drawable was loaded from, so icons
     * can be compared by id rather than by pixels.
     */
    private static int drawableId(android.graphics.drawable.Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void loadsEachLineOnceWithBreaksAfterSentences() {
        assertEquals(11, QuoteFragment.quotes.length);
        assertEquals("Por que o livro de matemática ficou triste?\nPorque tinha muitos problemas.", QuoteFragment.quotes[0]);
        assertEquals("O mar não está para peixe.\nNem o peixe está para o mar.", QuoteFragment.quotes[3]);
        assertEquals("O que o pato disse para a pata?\nVem quá!", QuoteFragment.quotes[1]);
        assertEquals(11, QuoteFragment.favorites.length);
        // The 1-based position is right-aligned to four characters: "   1 / 11" here and "  11 /
        // 11" at the last quote.
        assertEquals("   1 / 11", pagination());
        assertTrue(((TextView) view(R.id.quote)).getHeight() > 0);
    }

    @Test
    public void arrowsStepWrapAndAreDisabledAtTheEnds() {
        ImageButton previous = view(R.id.versiculoAnterior);
        ImageButton next = view(R.id.proximoVersiculo);
        assertFalse(previous.isEnabled());
        assertEquals(R.drawable.disabled_left_arrow, drawableId(previous.getDrawable()));
        assertTrue(next.isEnabled());

        // performClick calls the click listener even on a disabled view, so this still reaches the
        // wrap from index 0 to 10.
        previous.performClick();
        assertEquals(10, QuoteFragment.currentIndex);
        assertEquals("  11 / 11", pagination());
        assertFalse(next.isEnabled());
        assertEquals(R.drawable.disabled_right_arrow, drawableId(next.getDrawable()));
        assertTrue(previous.isEnabled());
        assertEquals(R.drawable.left_arrow, drawableId(previous.getDrawable()));

        // From the last quote, next wraps to index 0; a second click moves to index 1, shown as "2
        // / 11".
        next.performClick();
        assertEquals(0, QuoteFragment.currentIndex);
        next.performClick();
        assertEquals("   2 / 11", pagination());
        // The view shows the quote parsed as HTML, so the expected text goes through Html.fromHtml
        // too.
        assertEquals(Html.fromHtml(QuoteFragment.quotes[1]).toString(), ((TextView) view(R.id.quote)).getText().toString());
        assertTrue(previous.isEnabled() && next.isEnabled());
    }

    @Test
    public void randomPicksAValidIndexAndCommitsIt() {
        ((Button) view(R.id.aleatorio)).performClick();
        // The random index can't be predicted, so only its range and that it was written to
        // preferences are checked.
        int index = QuoteFragment.currentIndex;
        assertTrue(index >= 0 && index < QuoteFragment.quotes.length);
        assertEquals(index, preferences().getInt("LAST_QUOTE_INDEX", -1));
    }

    @Test
    public void positionIsSavedOnPauseAndRestoredOnTheNextResume() {
        ((ImageButton) view(R.id.proximoVersiculo)).performClick();
        ((ImageButton) view(R.id.proximoVersiculo)).performClick();
        // Two clicks from 0 give index 2, which must be in preferences once the activity is torn
        // down.
        controller.pause().stop().destroy();
        assertEquals(2, preferences().getInt("LAST_QUOTE_INDEX", -1));

        // Index is set back to 0 so that 2 after the next setup can only have come from
        // preferences.
        QuoteFragment.currentIndex = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, QuoteFragment.currentIndex);
        assertEquals("   3 / 11", pagination());
    }

    @Test
    public void longPressesShowHintsAndDoNothingElse() {
        int[][] hints = {
                {R.id.compartilhar, R.string.share_quote},
                {R.id.versiculoAnterior, R.string.previous_quote},
                {R.id.aleatorio, R.string.random_quote},
                {R.id.starred, R.string.add_or_remove_to_favorites},
                {R.id.proximoVersiculo, R.string.next_quote}};
        for (int[] hint : hints) {
            // performLongClick returns true only when a long-click listener consumed the press.
            assertTrue(activity.findViewById(hint[0]).performLongClick());
            assertEquals(activity.getString(hint[1]), ShadowToast.getTextOfLatestToast());
        }
        // Index, first favorite and started activities are unchanged, showing the long presses
        // only showed hints.
        assertEquals(0, QuoteFragment.currentIndex);
        assertFalse(QuoteFragment.favorites[0]);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void starTogglesSavesAndIsRestoredOnResume() {
        Button star = view(R.id.starred);
        star.performClick();
        assertTrue(QuoteFragment.favorites[0]);
        // getCompoundDrawables returns left, top, right, bottom, so index 1 is the star icon drawn
        // above the text.
        assertEquals(R.drawable.staron, drawableId(star.getCompoundDrawables()[1]));
        assertEquals(activity.getString(R.string.added_to_favorites), ShadowToast.getTextOfLatestToast());
        // Favorites are stored as each boolean followed by a comma, a trailing comma included.
        assertEquals("true,false,false,false,false,false,false,false,false,false,false,", preferences().getString("FAVORITES", null));

        controller.pause().stop().destroy();
        // Clearing the array makes the new activity rebuild it, so the star can only come back
        // from the stored string.
        QuoteFragment.favorites = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        star = view(R.id.starred);
        assertTrue(QuoteFragment.favorites[0]);
        assertEquals(R.drawable.staron, drawableId(star.getCompoundDrawables()[1]));

        star.performClick();
        assertFalse(QuoteFragment.favorites[0]);
        assertEquals(R.drawable.staroff, drawableId(star.getCompoundDrawables()[1]));
        assertEquals(activity.getString(R.string.removed_from_favorites), ShadowToast.getTextOfLatestToast());
        assertTrue(preferences().getString("FAVORITES", "").startsWith("false,"));
    }

    @Test
    public void shareOffersEveryShareAppButFacebookWithTheQuote() {
        // Three apps are registered for plain-text ACTION_SEND, so the share button has a known
        // list of targets to filter.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        for (String app : new String[] {"com.example.mail", "com.facebook.katana", "com.example.chat"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new android.content.pm.ActivityInfo();
            info.activityInfo.packageName = app;
            info.activityInfo.name = app + ".Share";
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(send, info);
        }
        ((Button) view(R.id.compartilhar)).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Compartilhar via", chooser.getStringExtra(Intent.EXTRA_TITLE).toString());
        // With the Facebook package left out, the mail app becomes the chooser's main intent and
        // chat is the only extra one.
        Intent first = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Parcelable[] rest = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals("com.example.mail", first.getPackage());
        assertEquals(1, rest.length);
        assertEquals("com.example.chat", ((Intent) rest[0]).getPackage());
        // The shared text is the header, a blank line and the raw quote, not its HTML-parsed form.
        assertEquals("Trocadilhos - Trocadilhos BR\n\n" + QuoteFragment.quotes[0], first.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(first.getStringExtra(Intent.EXTRA_TEXT), ((Intent) rest[0]).getStringExtra(Intent.EXTRA_TEXT));
    }
}
