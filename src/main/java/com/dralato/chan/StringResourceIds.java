/*
 * Maps sixty string names to fixed int values, listed by name rather than by value. The values are
 * all distinct and together fill 2131230720 through 2131230779 with no gap. As static final int
 * fields with constant initializers, they are inlined into every class compiled against them.
 * Changing a value here therefore has no effect on code that is not recompiled.
 */
package com.dralato.chan;

/**
 * Resource IDs of the app's string resources.
 */
public final class StringResourceIds {
    /**
     * app_id sorts before app_name yet holds the higher value, 2131230776 against 2131230775, so
     * the order in the file says nothing about the values.
     */
    public static final int app_id = 2131230776;
    public static final int app_name = 2131230775;
    /**
     * The six auth_client_ entries hold 2131230740 to 2131230745, though not in name order:
     * using_bad_version_title, listed last, takes the lowest.
     */
    public static final int auth_client_needs_enabling_title = 2131230741;
    public static final int auth_client_needs_installation_title = 2131230742;
    public static final int auth_client_needs_update_title = 2131230743;
    public static final int auth_client_play_services_err_notification_msg = 2131230744;
    public static final int auth_client_requested_by_msg = 2131230745;
    public static final int auth_client_using_bad_version_title = 2131230740;
    /**
     * The twenty-six com_facebook_ entries fill 2131230747 to 2131230772 with no gap, starting at
     * dialogloginactivity_ok_button and ending at tooltip_default.
     */
    public static final int com_facebook_choose_friends = 2131230762;
    public static final int com_facebook_dialogloginactivity_ok_button = 2131230747;
    public static final int com_facebook_internet_permission_error_message = 2131230766;
    public static final int com_facebook_internet_permission_error_title = 2131230765;
    public static final int com_facebook_loading = 2131230764;
    public static final int com_facebook_loginview_cancel_action = 2131230753;
    public static final int com_facebook_loginview_log_in_button = 2131230749;
    public static final int com_facebook_loginview_log_out_action = 2131230752;
    public static final int com_facebook_loginview_log_out_button = 2131230748;
    public static final int com_facebook_loginview_logged_in_as = 2131230750;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131230751;
    public static final int com_facebook_logo_content_description = 2131230754;
    public static final int com_facebook_nearby = 2131230763;
    public static final int com_facebook_picker_done_button_text = 2131230761;
    public static final int com_facebook_placepicker_subtitle_catetory_only_format = 2131230759;
    public static final int com_facebook_placepicker_subtitle_format = 2131230758;
    public static final int com_facebook_placepicker_subtitle_were_here_only_format = 2131230760;
    public static final int com_facebook_requesterror_password_changed = 2131230769;
    public static final int com_facebook_requesterror_permissions = 2131230771;
    public static final int com_facebook_requesterror_reconnect = 2131230770;
    public static final int com_facebook_requesterror_relogin = 2131230768;
    public static final int com_facebook_requesterror_web_login = 2131230767;
    public static final int com_facebook_tooltip_default = 2131230772;
    public static final int com_facebook_usersettingsfragment_log_in_button = 2131230755;
    public static final int com_facebook_usersettingsfragment_logged_in = 2131230756;
    public static final int com_facebook_usersettingsfragment_not_logged_in = 2131230757;
    /**
     * The eighteen common_google_play_services_ entries hold 2131230720 to 2131230737, the lowest
     * values in the class, starting with install_title.
     */
    public static final int common_google_play_services_enable_button = 2131230726;
    public static final int common_google_play_services_enable_text = 2131230725;
    public static final int common_google_play_services_enable_title = 2131230724;
    public static final int common_google_play_services_install_button = 2131230723;
    public static final int common_google_play_services_install_text_phone = 2131230721;
    public static final int common_google_play_services_install_text_tablet = 2131230722;
    public static final int common_google_play_services_install_title = 2131230720;
    public static final int common_google_play_services_invalid_account_text = 2131230732;
    public static final int common_google_play_services_invalid_account_title = 2131230731;
    public static final int common_google_play_services_network_error_text = 2131230730;
    public static final int common_google_play_services_network_error_title = 2131230729;
    public static final int common_google_play_services_unknown_issue = 2131230733;
    public static final int common_google_play_services_unsupported_date_text = 2131230736;
    public static final int common_google_play_services_unsupported_text = 2131230735;
    public static final int common_google_play_services_unsupported_title = 2131230734;
    public static final int common_google_play_services_update_button = 2131230737;
    public static final int common_google_play_services_update_text = 2131230728;
    public static final int common_google_play_services_update_title = 2131230727;
    /**
     * The two signin texts follow straight on at 2131230738 and 2131230739, just below the
     * auth_client_ run.
     */
    public static final int common_signin_button_text = 2131230738;
    public static final int common_signin_button_text_long = 2131230739;
    /**
     * ime_name at 2131230773 and the three label_ keys at 2131230777 to 2131230779 surround
     * lobbyRoom, app_name and app_id at 2131230774 to 2131230776.
     */
    public static final int ime_name = 2131230773;
    public static final int label_go_key = 2131230777;
    public static final int label_next_key = 2131230778;
    public static final int label_send_key = 2131230779;
    public static final int lobbyRoom = 2131230774;
    /**
     * At 2131230746, this fills the single slot between the auth_client_ run and the com_facebook_
     * run.
     */
    public static final int location_client_powered_by_google = 2131230746;
}
