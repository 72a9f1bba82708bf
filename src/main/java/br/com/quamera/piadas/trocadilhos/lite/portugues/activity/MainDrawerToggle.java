package br.com.quamera.piadas.trocadilhos.lite.portugues.activity;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.text.Html;
import android.view.View;

import br.com.talrolor.helpers.HtmlUtils;
import br.com.quamera.piadas.trocadilhos.lite.portugues.R;

/**
 * Keeps the action bar title in step with the drawer, drawing it in the configured title color.
 */
class MainDrawerToggle extends ActionBarDrawerToggle {

    /**
     * MainActivity passes itself both as mainActivity and as the host.
     */
    MainDrawerToggle(MainActivity mainActivity, Activity host, DrawerLayout drawerLayout, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(host, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.mainActivity = mainActivity;
    }

    final MainActivity mainActivity;

    // Shows the app name as the title
    @Override
    public void onDrawerOpened(View view) {

        // Uses the title field MainActivity sets from app_name in onCreate.
        String htmlColor = HtmlUtils.wrapWithColor(
                mainActivity.getString(R.string.action_bar_title_color),
                mainActivity.title);

        mainActivity.getSupportActionBar().setTitle(
                Html.fromHtml(htmlColor));

        mainActivity.supportInvalidateOptionsMenu();
    }

    // Shows the title of the current menu item
    @Override
    public void onDrawerClosed(View drawerView) {

        // currentPosition starts at 0 and changes only when selectItem shows a fragment, so it
        // names the screen shown, not an item that opened another screen.
        String htmlColor = HtmlUtils.wrapWithColor(
                mainActivity.getString(R.string.action_bar_title_color),
                mainActivity.menuItems.get(mainActivity.currentPosition).getTitle());

        mainActivity.getSupportActionBar().setTitle(
                Html.fromHtml(htmlColor));

        mainActivity.supportInvalidateOptionsMenu();
    }
}
