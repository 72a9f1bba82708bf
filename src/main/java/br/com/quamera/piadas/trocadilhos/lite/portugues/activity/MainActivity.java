/*
 * Hosts the navigation drawer and the quote screen, and holds the Volley request queue and image
 * loader that other screens reach through the static instance. onCreate sets the layout, then
 * builds the drawer, then creates the ad manager, in that order because each step looks up views
 * in activity_main. Drawer taps go to selectItem, which shows QuoteFragment for position 0 and
 * opens another screen, a store page or a share action for positions 1 to 7. SuggestionActivity
 * and SuggestionAdapter call getInstance() without a null check, so they rely on a MainActivity
 * having been created first.
 */
package br.com.quamera.piadas.trocadilhos.lite.portugues.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import br.com.talrolor.helpers.AdManager;
import br.com.talrolor.helpers.AnalyticsTracker;
import br.com.talrolor.helpers.AppManager;
import br.com.talrolor.helpers.HtmlUtils;
import br.com.talrolor.helpers.IntentUtils;
import br.com.talrolor.helpers.PlayStoreUtils;
import br.com.talrolor.helpers.ShareUtils;
import br.com.quamera.piadas.trocadilhos.lite.portugues.R;
import br.com.quamera.piadas.trocadilhos.lite.portugues.adapter.DrawerAdapter;
import br.com.quamera.piadas.trocadilhos.lite.portugues.fragment.QuoteFragment;
import br.com.quamera.piadas.trocadilhos.lite.portugues.model.DrawerItem;
import br.com.quamera.piadas.trocadilhos.lite.portugues.util.BitmapCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

public class MainActivity extends android.support.v7.app.AppCompatActivity {

	// GENERAL
	public static final String TAG = MainActivity.class.getSimpleName();
	private AdManager adManager;	

	/**
	 * Set at the end of initDrawer; it refers to the most recently created MainActivity and is
	 * null until one exists.
	 */
	private static MainActivity instance;
	
	// API REQUEST
	private RequestQueue requestQueue;
	private ImageLoader imageLoader;

	// NAVIGATION DRAWER
	private DrawerLayout drawerLayout;
	private ListView drawerList;
	private ActionBarDrawerToggle drawerToggle;
	private DrawerAdapter drawerAdapter;
	/**
	 * Set by SplashActivity; onCreate starts ads once and then clears it, so a later recreation
	 * does not start them again.
	 */
	public static boolean adPending = false;

	// NAV DRAWER ITEMS
	String title;
	/**
	 * The index in this list equals the drawer position, so its order must match the cases in
	 * selectItem.
	 */
	ArrayList<DrawerItem> menuItems;

	// FRAGMENTS
	private Fragment currentFragment = null;
	private AppManager appHelper = null;

	// CURRENT STATE
	int currentPosition;

	/**
	 * Only position 0 builds a fragment. Every other position opens something else and leaves
	 * currentFragment null, so currentPosition, the checked row and the title keep their previous
	 * values.
	 */
	private void selectItem(int position) {

		// Cleared first so that a fragment from an earlier call cannot reach the commit branch.
		currentFragment = null;

		String packageName = this.getPackageName();
		
		switch (position) {
		case 0:
			currentFragment = new QuoteFragment();
			break;

		case 1:
			PlayStoreUtils.openInPlayStore(this, packageName);
			break;

		case 2:
			IntentUtils.openActivity(this, FavoritesActivity.class);
			break;

		case 3:
			IntentUtils.openActivity(this, SuggestionActivity.class);
			break;

		case 4:
			PlayStoreUtils.openDeveloperPage(this, getString(R.string.publisher_name));
			break;
			
		case 5:
			ShareUtils.shareAppLink(this, packageName, 
					getString(R.string.url_publisher_app_store), 
					getString(R.string.see_more_at));
			break;
			
		case 6:
			String fbTitle = getString(R.string.like_facebook_page);
			String fbBaseUrl = getString(R.string.url_facebook);

			Intent fbIntent = new Intent(this, WebViewActivity.class);
			fbIntent.putExtra("WEBVIEW_TITLE", fbTitle);
			fbIntent.putExtra("WEBVIEW_URL", fbBaseUrl);
			startActivity(fbIntent);
			break;
			
		case 7:
			String twitter = getString(R.string.follow_twitter);
			String twBaseUrl = getString(R.string.url_twitter);

			Intent twIntent = new Intent(this, WebViewActivity.class);
			twIntent.putExtra("WEBVIEW_TITLE", twitter);
			twIntent.putExtra("WEBVIEW_URL", twBaseUrl);
			startActivity(twIntent);
			break;
		}

		if (currentFragment != null) {
			// MainDrawerToggle reads this value to pick the title when the drawer closes.
			currentPosition = position;
			getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, currentFragment)
					.commit();

			drawerList.setItemChecked(position, true);
			drawerList.setSelection(position);

			// The title comes from the same menuItems entry the drawer row shows; for example,
			// position 0 gives the app name.
			String htmlColor = HtmlUtils.wrapWithColor(
					getString(R.string.action_bar_title_color),
					menuItems.get(position).getTitle());
			
			getSupportActionBar().setTitle(Html.fromHtml(htmlColor));

			drawerLayout.closeDrawer(drawerList);
		} else 
			Log.e("MainActivity", "Error in creating fragment");
	}

	/**
	 * Must run after setContentView, since drawer_layout and list_slidermenu are looked up in the
	 * inflated layout.
	 */
	private void initDrawer(Bundle savedInstance) {

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerList = (ListView) findViewById(R.id.list_slidermenu);

		menuItems = new ArrayList<DrawerItem>();
		menuItems.add(new DrawerItem(getString(R.string.app_name), R.drawable.home));
		menuItems.add(new DrawerItem(getString(R.string.rate_app), R.drawable.rate));
		menuItems.add(new DrawerItem(getString(R.string.favorites), R.drawable.favorites));
		menuItems.add(new DrawerItem(getString(R.string.more_apps), R.drawable.interesting_apps));
		menuItems.add(new DrawerItem(getString(R.string.publisher_apps), R.drawable.gplay));
		menuItems.add(new DrawerItem(getString(R.string.share_this_app), R.drawable.share_black));
		menuItems.add(new DrawerItem(getString(R.string.like_facebook_page), R.drawable.facebook));
		menuItems.add(new DrawerItem(getString(R.string.follow_twitter), R.drawable.twitter));

		// Order matters: setDivider(null) resets the divider height to zero, so the height is set
		// afterwards.
		drawerList.setDivider(null);
		drawerList.setDividerHeight(getResources().getDimensionPixelSize(
				R.dimen.list_divider));

		drawerList.setOnItemClickListener(new DrawerItemClickListener());

		drawerAdapter = new DrawerAdapter(getApplicationContext(), menuItems);

		drawerList.setAdapter(drawerAdapter);

		getSupportActionBar().setBackgroundDrawable(
				new ColorDrawable(getResources().getColor(R.color.theme)));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);

		// Receives this activity twice: as MainActivity, for reading title, menuItems and
		// currentPosition, and as the host Activity that ActionBarDrawerToggle requires.
		drawerToggle = new MainDrawerToggle(this, this, drawerLayout, R.string.app_name,
				R.string.app_name);

		drawerLayout.setDrawerListener(drawerToggle);

		// Only a fresh start selects the quote screen; on recreation the fragment manager restores
		// the committed fragment, so replacing it again is skipped.
		if (savedInstance == null)
			selectItem(0);

		instance = this;
	}
	
	public static synchronized MainActivity getInstance() {
		return instance;
	}

	/**
	 * The queue is created on first use, so callers need nothing beyond an existing MainActivity.
	 */
	public void addToRequestQueue(Request<?> req) {
		req.setTag(TAG);
		getRequestQueue().add(req);
	}

	public RequestQueue getRequestQueue() {
		if (requestQueue == null)
			requestQueue = Volley.newRequestQueue(getApplicationContext());

		return requestQueue;
	}

	public ImageLoader getImageLoader() {
		// Called for its side effect: it ensures requestQueue is set before the loader is built
		// from that field.
		getRequestQueue();
		if (imageLoader == null)
			imageLoader = new ImageLoader(requestQueue, new BitmapCache());
		return imageLoader;
	}

	private class DrawerItemClickListener implements
			ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			selectItem(position);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// The toggle must be told about configuration changes to keep its drawer indicator in
		// step.
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstance) {

		super.onCreate(savedInstance);

		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);

		title = getString(R.string.app_name);

		appHelper = new AppManager(this, title);

		setContentView(R.layout.activity_main);

		initDrawer(savedInstance);
		
		// Created after the layout is set, because it is handed the iadLayout view.
		adManager = new AdManager(
				getString(R.string.BANNER_ID), 
				getString(R.string.INTERSTITIAL_ID), 
				(LinearLayout) findViewById(R.id.iadLayout), 
				this);
		
		if (adPending)
		{
			adManager.initAds();
			adPending = false;
		}		
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The toggle gets the first chance at the tapped item, which lets the home button open and
		// close the drawer; other items fall through to the default handling.
		return drawerToggle.onOptionsItemSelected(item) || super
				.onOptionsItemSelected(item);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// Runs after restoration so the indicator matches whether the drawer is open.
		drawerToggle.syncState();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onResume() {

		super.onResume();
		
		AnalyticsTracker.trackScreen(getString(R.string.ANALYTICS_TRACK_ID), this, "MainActivity");
	}
}
