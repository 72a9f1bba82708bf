/*
 * Shows one quote at a time from a raw text resource and lets the user step forward, step back,
 * jump to a random quote, star a quote and share it. onCreateView loads each line into the static
 * quotesMap, builds the quotes array and a favorites array of the same length, and wires each
 * button to a small listener class that calls back into this fragment. The position, quotes and
 * favorites live in static fields, so those listeners share them. onResume creates the
 * SharedPreferences editor through which showQuote, onPause and onStop write LAST_QUOTE_INDEX and
 * the star listener writes FAVORITES.
 */
package br.com.quamera.piadas.trocadilhos.lite.portugues.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.talrolor.helpers.BannerAdView;
import br.com.quamera.piadas.trocadilhos.lite.portugues.R;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.StringTokenizer;

public class QuoteFragment extends Fragment {
    
    /**
     * Zero-based position in quotes, shared with the listeners; every move sets it before
     * showQuote reads it.
     */
    public static int currentIndex;
    /**
     * Quote texts in file order without duplicates, rebuilt from the keys of quotesMap by
     * loadQuotes.
     */
    public static String[] quotes;
    /**
     * Keys are the processed quote lines and values are always empty. LinkedHashMap keeps
     * insertion order and stores a repeated line once; since the map is static and never cleared,
     * a later load only appends lines it has not seen.
     */
    public static Map<String, String> quotesMap = new LinkedHashMap<String, String>();
    /**
     * One flag per quote, index-aligned with quotes, persisted as the FAVORITES preference.
     */
    public static boolean[] favorites;
    /**
     * When true, the next onResume keeps currentIndex instead of reading LAST_QUOTE_INDEX, and
     * then clears the flag.
     */
    public static boolean restorePending = false;

    private Button shareButton;
    private ImageButton previousButton;
    private Button randomButton;
    private Button starButton;
    private ImageButton nextButton;
    private View rootView;
    /**
     * Reused buffer for the pagination label, emptied at the end of each updateQuoteView.
     */
    private StringBuilder pageText = new StringBuilder();
    private BannerAdView adBanner;
    /**
     * Stays null until onResume assigns it, so showQuote and the save paths need onResume to have
     * run first.
     */
    private SharedPreferences.Editor editor = null;

    String currentQuote = null;
    private int viewCount = 0;

    // Moves forward, wrapping to the first quote after the last one
    private int advanceIndex(Map map) {
        int size = map.size();

        // Example with 5 entries: index 4 wraps to 0 and index 2 becomes 3.
        if (currentIndex == (size - 1)) {
            currentIndex = 0;
        } else {
            currentIndex++;
        }

        return currentIndex;
    }

    /**
     * Fills the given array in place from text written by serializeFavorites and returns that same
     * array. For example, "true,false," sets [0] to true and [1] to false. StringTokenizer skips
     * empty tokens, so the trailing comma adds nothing, and any text other than "true" (ignoring
     * case) parses as false. The array needs at least as many slots as there are tokens; slots
     * past the last token keep their value.
     */
    private static boolean[] parseFavorites(String str, boolean[] favorites) {
        StringTokenizer tokenizer = new StringTokenizer(str, ",");
        int index = 0;
        while (tokenizer.hasMoreTokens()) {
            favorites[index] = Boolean.parseBoolean(tokenizer.nextToken());
            index++;
        }
        return favorites;
    }

    // Moves back, wrapping to the last quote before the first one
    private int retreatIndex(Map map) {
        int size = map.size();

        // Example with 5 entries: index 0 wraps to 4 and index 3 becomes 2.
        if (currentIndex == 0) {
            currentIndex = size - 1;
        } else {
            currentIndex--;
        }

        return currentIndex;
    }

    /**
     * Writes each flag followed by a comma, so {true, false} becomes "true,false,", the form
     * parseFavorites reads back; an empty array gives an empty string.
     */
    static String serializeFavorites(boolean[] favorites) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < favorites.length; i++) {
            sb.append(favorites[i]);
            sb.append(",");
        }
        return sb.toString();
    }

    /**
     * Stores quotes[id] as currentQuote, queues id in the editor without committing, renders the
     * text as HTML, then refreshes pagination, the star and the arrows. Those refreshes read
     * currentIndex rather than id, so every caller sets currentIndex to id first.
     */
    void showQuote(int id) {
        currentQuote = quotes[id];
        getEditor().putInt("LAST_QUOTE_INDEX", id);
        viewCount = viewCount + 1;
        TextView view = (TextView) rootView.findViewById(R.id.quote);
        view.setText(Html.fromHtml(currentQuote));
        // Lets links produced by Html.fromHtml respond to taps.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        updateQuoteView();
        updateArrowButtons();
    }

    void advanceQuote(Context context) {
        showNextQuote(context, quotesMap);
    }

    void retreatQuote(Context context) {
        showPreviousQuote(context, quotesMap);
    }

    /**
     * Opens the private preferences file named after the app_name string; the saved index and
     * favorites live there.
     */
    private SharedPreferences getPreferences() {
        String appName = getString(R.string.app_name);
        return getActivity().getSharedPreferences(appName, Context.MODE_PRIVATE);
    }

    private void showNextQuote(Context context, Map map) {
        // advanceIndex already updates the static index; assigning its return value leaves it
        // unchanged.
        currentIndex = advanceIndex(quotesMap);
        showQuote(currentIndex);
    }

    private void showPreviousQuote(Context context, Map map) {
        currentIndex = retreatIndex(quotesMap);
        showQuote(currentIndex);
    }

    /**
     * At the last quote the next arrow is disabled, and at the first quote the previous arrow is;
     * with a single quote both are disabled. If hide_quote_buttons_on_limit is true, a disabled
     * arrow becomes invisible; otherwise it gets the disabled drawable. Moving off a limit
     * restores the normal drawable and makes the arrow visible again.
     */
    final void updateArrowButtons() {
        boolean shouldHide = getResources().getBoolean(
                R.bool.hide_quote_buttons_on_limit);
        if (currentIndex == (quotesMap.size() - 1)) {
            if (shouldHide) {
                nextButton.setVisibility(View.INVISIBLE);
            } else {
                nextButton.setImageResource(R.drawable.disabled_right_arrow);
            }
            nextButton.setEnabled(false);
        } else {
            nextButton.setImageResource(R.drawable.right_arrow);
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setEnabled(true);
        }

        if (currentIndex == 0) {
            if (shouldHide) {
                previousButton.setVisibility(View.INVISIBLE);
            } else {
                previousButton.setImageResource(R.drawable.disabled_left_arrow);
            }
            previousButton.setEnabled(false);
        } else {
			previousButton.setImageResource(R.drawable.left_arrow);
            previousButton.setVisibility(View.VISIBLE);
            previousButton.setEnabled(true);
        }
    }

    /**
     * Each line of the raw quotes resource is one quote. A line break is inserted after "? " and
     * after ". ", and a space left at the start of a new line is dropped; for example, "Why?
     * Because. Yes" becomes "Why?\nBecause.\nYes". Scanner.hasNext turns false once only
     * whitespace remains, so trailing blank lines are not read.
     */
    private void loadQuotes(Context context) {
        InputStream inputStream = context.getResources().openRawResource(R.raw.quotes);
        Scanner scanner = new Scanner(inputStream);
        String str;
        while (scanner.hasNext()) {
            str = scanner.nextLine();
            str = str.replace("? ", "?\n");
            str = str.replace(". ", ".\n");
            str = str.replace("\n ", "\n");
            try {
                quotesMap.put(str, "");
            } catch (StringIndexOutOfBoundsException e) {
                e.fillInStackTrace();
            }
        }
        scanner.close();
        // The array follows the map's insertion order, so quotes[i], favorites[i] and currentIndex
        // i all refer to the same quote.
        Set<String> keySet = quotesMap.keySet();
        quotes = keySet.toArray(new String[keySet.size()]);
    }

    private void updateQuoteView() {
        TextView view = (TextView) rootView.findViewById(R.id.quote);
        view.setText(Html.fromHtml(currentQuote));
        String padding = null;
        // Pads the 1-based number to three characters: three spaces for 1 to 9, two for 10 to 99,
        // none from 100 on. At currentIndex 6 with 120 quotes the label is three spaces, 7,
        // quote_separator and 120, separated by spaces.
        if ((currentIndex + 1) < 10) {
            padding = "   ";
        }
        if (((currentIndex + 1) > 9) && ((currentIndex + 1) < 100)) {
            padding = "  ";
        }

        if (padding != null) {
            pageText.append(padding);
        }

        pageText.append((currentIndex + 1));
        pageText.append(" ");
        pageText.append(getString(R.string.quote_separator));
        pageText.append(" ");
        pageText.append(quotes.length);

        // The label is built either way; show_pagination only decides whether the TextView shows
        // it.
        if (getResources().getBoolean(R.bool.show_pagination)) {
            TextView paginationView = ((TextView) rootView.findViewById(R.id.pagination));
            paginationView.setText(pageText.toString());
        }

        int starResource = favorites[currentIndex] ? R.drawable.staron : R.drawable.staroff;
        starButton.setCompoundDrawablesWithIntrinsicBounds(0, starResource, 0, 0);
        // Clearing the buffer here keeps the next call from appending to this label.
        pageText.setLength(0);
    }

    private void setupShareButton() {
        shareButton = (Button) rootView.findViewById(R.id.compartilhar);
        shareButton.setOnClickListener(new ShareClickListener(this));
        shareButton.setOnLongClickListener(new ShareLongClickListener(this));
    }

    private void setupPreviousButton() {
        previousButton = (ImageButton) rootView.findViewById(R.id.versiculoAnterior);
        previousButton.setOnClickListener(new PreviousClickListener(this));
        previousButton.setOnLongClickListener(new PreviousLongClickListener(this));
    }

    private void setupRandomButton() {
        randomButton = (Button) rootView.findViewById(R.id.aleatorio);
        // The listener reads QuoteFragment.currentIndex when clicked, not the value passed here.
        randomButton.setOnClickListener(new RandomClickListener(this, randomButton, currentIndex));
        randomButton.setOnLongClickListener(new RandomLongClickListener(this));
    }

    private void setupStarButton() {
        starButton = (Button) rootView.findViewById(R.id.starred);
        // StarClickListener reads the static favorites and currentIndex at click time, so it sees
        // later changes to either.
        starButton.setOnClickListener(new StarClickListener(this, starButton, favorites, currentIndex));
        starButton.setOnLongClickListener(new StarLongClickListener(this));
    }

    private void setupNextButton() {
        nextButton = (ImageButton) rootView.findViewById(R.id.proximoVersiculo);
        nextButton.setOnClickListener(new NextClickListener(this));
        nextButton.setOnLongClickListener(new NextLongClickListener(this));
    }


    /**
     * Returns the editor created by the last onResume, or null before the first one; callers queue
     * values and commit them themselves.
     */
    public SharedPreferences.Editor getEditor() {
        return editor;
    }

    public void setEditor(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.quotes, container, false);

        // Order matters here. loadQuotes must fill quotes before favorites is sized to match, and
        // every button must be looked up before updateArrowButtons uses them.
        super.onCreate(savedInstanceState);

        loadQuotes(this.getActivity().getApplicationContext());
        // Recreated with every flag false each time the view is built; onResume then overlays the
        // saved flags.
        favorites = new boolean[quotes.length];

        setupPreviousButton();
        setupRandomButton();
        setupStarButton();
        setupShareButton();
        setupNextButton();
        updateArrowButtons();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Commits the index together with anything showQuote queued, so the position survives the
        // process being stopped.
        getEditor().putInt("LAST_QUOTE_INDEX", currentIndex);
        getEditor().commit();
    }

    @Override
    public void onResume() {
        // Rebuilds the banner, opens the editor that later writes use, restores the position and
        // favorites, and draws the current quote.
        super.onResume();
        adBanner = new BannerAdView(getActivity().getApplicationContext(), ((LinearLayout) rootView.findViewById(R.id.iadLayout)));
        adBanner.loadBanner(getString(R.string.BANNER_ID));
        SharedPreferences preferences = getPreferences();
        setEditor(preferences.edit());
        // Lets code that already chose currentIndex skip the saved value once; clearing the flag
        // makes the next resume restore normally.
        if (restorePending) {
            restorePending = false;
        } else {
            currentIndex = preferences.getInt("LAST_QUOTE_INDEX", 0);
            updateArrowButtons();
        }
        // Saved flags are written onto the array sized in onCreateView; without a saved string
        // every flag stays false.
        String favoritesString = preferences.getString("FAVORITES", null);
        if (favoritesString != null) {
            favorites = parseFavorites(favoritesString, favorites);
        }
        currentQuote = quotes[currentIndex];
        TextView view = (TextView) rootView.findViewById(R.id.quote);
        view.setText(currentQuote);
        updateQuoteView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Same save as onPause; commit writes synchronously.
        getEditor().putInt("LAST_QUOTE_INDEX", currentIndex);
        getEditor().commit();
    }
}
