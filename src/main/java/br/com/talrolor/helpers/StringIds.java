/*
 * Integer ids of string resources. ShareUtils passes share_via and app_name from here to getString
 * to load the share title and the app name.
 */
package br.com.talrolor.helpers;

/**
 * getString looks up each id in the app's compiled resources, so each value must equal an existing
 * string resource id or the lookup fails.
 */
public final class StringIds {
    public static final int abc_action_bar_home_description = 2131427329;
    public static final int abc_action_bar_home_description_format = 2131427333;
    public static final int abc_action_bar_home_subtitle_description_format = 2131427334;
    public static final int abc_action_bar_up_description = 2131427330;
    public static final int abc_action_menu_overflow_description = 2131427331;
    public static final int abc_action_mode_done = 2131427328;
    public static final int abc_activity_chooser_view_see_all = 2131427341;
    public static final int abc_activitychooserview_choose_application = 2131427340;
    public static final int abc_searchview_description_clear = 2131427337;
    public static final int abc_searchview_description_query = 2131427336;
    public static final int abc_searchview_description_search = 2131427335;
    public static final int abc_searchview_description_submit = 2131427338;
    public static final int abc_searchview_description_voice = 2131427339;
    public static final int abc_shareactionprovider_share_with = 2131427343;
    public static final int abc_shareactionprovider_share_with_application = 2131427342;
    public static final int abc_toolbar_collapse_description = 2131427332;
    public static final int agree = 2131427352;
    /**
     * Read by shareAppLink as the first line of the shared text.
     */
    public static final int app_name = 2131427344;
    public static final int cancel = 2131427347;
    public static final int disagree = 2131427353;
    public static final int dont_show_eula_again = 2131427354;
    public static final int exit_app_msg = 2131427358;
    public static final int msg_eula = 2131427355;
    public static final int no = 2131427350;
    public static final int ok = 2131427346;
    public static final int publisher_name = 2131427345;
    public static final int rate_app_msg = 2131427351;
    /**
     * Read by both share methods for the chooser title.
     */
    public static final int share_via = 2131427359;
    public static final int warning = 2131427348;
    public static final int welcome_msg = 2131427357;
    public static final int welcome_title = 2131427356;
    public static final int yes = 2131427349;
}
