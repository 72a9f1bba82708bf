/*
 * Tests the favorites screen end to end: it stars quotes on the quotes screen, opens favorites
 * through drawer item 2 and checks the rows. It then checks that tapping a row reopens the main
 * screen at that quote, and that the empty layout shows when nothing is starred. QuoteFragment's
 * currentIndex and restorePending are static, so they are reset before each test to keep one
 * test's position from leaking into the next.
 */
package br.com.quamera.piadas.trocadilhos.lite.portugues.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import br.com.quamera.piadas.trocadilhos.lite.portugues.R;
import br.com.quamera.piadas.trocadilhos.lite.portugues.fragment.QuoteFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void startQuotes() {
        QuoteFragment.currentIndex = 0;
        QuoteFragment.restorePending = false;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Idling runs the work setup posted to the main looper, so the quote views can be found
        // and clicked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private FavoritesActivity openFavorites() {
        ((ListView) main.findViewById(R.id.list_slidermenu)).performItemClick(null, 2, 2);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FavoritesActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FavoritesActivity.class, intent).setup().get();
    }

    @Test
    public void listsStarredQuotesAndOpensTheTappedOne() {
        // Stars are set before advancing when i is 2 or 5, so quotes 2 and 5 are starred and the
        // index ends at 6.
        for (int i = 0; i < 6; i++) {
            if (i == 2 || i == 5)
                main.findViewById(R.id.starred).performClick();
            main.findViewById(R.id.proximoVersiculo).performClick();
        }
        FavoritesActivity favorites = openFavorites();
        ListView list = favorites.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        // Row 1 is the second starred quote, so its index label reads 5 and its text is quotes[5].
        assertEquals("5", ((TextView) row.findViewById(R.id.quoteIndex)).getText().toString());
        assertEquals(QuoteFragment.quotes[5], ((TextView) row.findViewById(R.id.desc)).getText().toString());
        assertEquals(R.drawable.staron, shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());

        list.performItemClick(row, 1, 1);
        Intent intent = shadowOf(favorites).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity shown = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, QuoteFragment.currentIndex);
        // Pagination is one based: index 5 shows as 6 of the 11 quotes, after three leading
        // spaces.
        assertEquals("   6 / 11", ((TextView) shown.findViewById(R.id.pagination)).getText().toString());

        // After the restart the first main activity shows index 5 set by the tap; next moves to 6
        // and starring marks it, so positions 2, 5 and 6 are true and the list has three rows.
        controller.pause().stop().restart().resume();
        main.findViewById(R.id.proximoVersiculo).performClick();
        main.findViewById(R.id.starred).performClick();
        // FAVORITES keeps one true or false per quote, comma separated, in the Trocadilhos
        // preferences file.
        assertTrue(main.getSharedPreferences("Trocadilhos", 0).getString("FAVORITES", "").startsWith("false,false,true,false,false,true,true,"));
        assertEquals(3, ((ListView) openFavorites().findViewById(R.id.list)).getAdapter().getCount());
    }

    @Test
    public void showsTheEmptyLayoutWithoutStarredQuotes() {
        FavoritesActivity favorites = openFavorites();
        // With nothing starred the list view is absent and the content view's first child is the
        // no-favorites text.
        assertNull(favorites.findViewById(R.id.list));
        ViewGroup content = favorites.findViewById(android.R.id.content);
        assertEquals(favorites.getString(R.string.no_favorites), ((TextView) content.getChildAt(0)).getText().toString());
    }
}
