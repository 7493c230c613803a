/*
 * Holds public int constants named after strings, which callers pass wherever an int identifier is
 * expected. They are static final ints set to literals, so their values are copied into each class
 * that uses them at compile time. A changed value only takes effect once those classes are
 * rebuilt.
 */
package c.d.a;

public final class a_2 {
    /**
     * Values run consecutively from 2131558421 to 2131558428, then jump to 2131558439; each value
     * must stay unique, since two names sharing one could not be told apart.
     */
    public static final int abc_action_bar_home_description = 2131558421;
    public static final int abc_action_bar_up_description = 2131558422;
    public static final int abc_action_menu_overflow_description = 2131558423;
    public static final int abc_action_mode_done = 2131558424;
    public static final int abc_activity_chooser_view_see_all = 2131558425;
    public static final int abc_activitychooserview_choose_application = 2131558426;
    public static final int abc_capital_off = 2131558427;
    public static final int abc_capital_on = 2131558428;
    public static final int abc_search_hint = 2131558439;
    public static final int abc_searchview_description_clear = 2131558440;
    public static final int abc_searchview_description_query = 2131558441;
    public static final int abc_searchview_description_search = 2131558442;
    public static final int abc_searchview_description_submit = 2131558443;
    public static final int abc_searchview_description_voice = 2131558444;
    public static final int abc_shareactionprovider_share_with = 2131558445;
    public static final int abc_shareactionprovider_share_with_application = 2131558446;
    public static final int abc_toolbar_collapse_description = 2131558447;
    /**
     * The five rta_dialog_ names take the consecutive values 2131558482 through 2131558486.
     */
    public static final int rta_dialog_cancel = 2131558482;
    public static final int rta_dialog_message = 2131558483;
    public static final int rta_dialog_no = 2131558484;
    public static final int rta_dialog_ok = 2131558485;
    public static final int rta_dialog_title = 2131558486;
    public static final int search_menu_title = 2131558494;
    public static final int status_bar_notification_info_overflow = 2131558495;
}
