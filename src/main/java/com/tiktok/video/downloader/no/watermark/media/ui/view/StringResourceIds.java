/*
 * Holds string resource ids as int constants, grouped by name prefix and ascending in value. Most
 * are assigned on their declaration, so they are compile-time constants that javac copies into any
 * class that reads them. The agentweb fields left blank on declaration get their values in the
 * static block. Readers therefore load those fields from this class at run time, which triggers
 * its initialization.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

/**
 * The static fields carry all the content; the class has the default public constructor, but no
 * instance is needed to read the values.
 */
public final class StringResourceIds {
    /**
     * The abc_ ids run one apart from 2131886092 to 2131886118, each exactly one above the
     * previous.
     */
    public static final int abc_action_bar_home_description = 2131886092;
    public static final int abc_action_bar_up_description = 2131886093;
    public static final int abc_action_menu_overflow_description = 2131886094;
    public static final int abc_action_mode_done = 2131886095;
    public static final int abc_activity_chooser_view_see_all = 2131886096;
    public static final int abc_activitychooserview_choose_application = 2131886097;
    public static final int abc_capital_off = 2131886098;
    public static final int abc_capital_on = 2131886099;
    public static final int abc_menu_alt_shortcut_label = 2131886100;
    public static final int abc_menu_ctrl_shortcut_label = 2131886101;
    public static final int abc_menu_delete_shortcut_label = 2131886102;
    public static final int abc_menu_enter_shortcut_label = 2131886103;
    public static final int abc_menu_function_shortcut_label = 2131886104;
    public static final int abc_menu_meta_shortcut_label = 2131886105;
    public static final int abc_menu_shift_shortcut_label = 2131886106;
    public static final int abc_menu_space_shortcut_label = 2131886107;
    public static final int abc_menu_sym_shortcut_label = 2131886108;
    public static final int abc_prepend_shortcut_label = 2131886109;
    public static final int abc_search_hint = 2131886110;
    public static final int abc_searchview_description_clear = 2131886111;
    public static final int abc_searchview_description_query = 2131886112;
    public static final int abc_searchview_description_search = 2131886113;
    public static final int abc_searchview_description_submit = 2131886114;
    public static final int abc_searchview_description_voice = 2131886115;
    public static final int abc_shareactionprovider_share_with = 2131886116;
    public static final int abc_shareactionprovider_share_with_application = 2131886117;
    public static final int abc_toolbar_collapse_description = 2131886118;
    /**
     * The agentweb ids continue in order: camera is 2131886122 and click_open is 2131886124, and
     * the blank agentweb_cancel between them gets 2131886123 in the static block.
     */
    public static final int agentweb_camera = 2131886122;
    /**
     * A blank static final, so Java requires the static initializer to assign it exactly once or
     * the class does not compile.
     */
    public static final int agentweb_cancel;
    public static final int agentweb_click_open = 2131886124;
    public static final int agentweb_coming_soon_download = 2131886125;
    public static final int agentweb_continue;
    public static final int agentweb_current_downloaded_length = 2131886127;
    public static final int agentweb_current_downloading_progress = 2131886128;
    public static final int agentweb_default_page_error = 2131886129;
    public static final int agentweb_download;
    public static final int agentweb_download_fail = 2131886131;
    public static final int agentweb_download_task_has_been_exist;
    public static final int agentweb_file_chooser = 2131886133;
    public static final int agentweb_file_download = 2131886134;
    public static final int agentweb_honeycomblow;
    public static final int agentweb_leave;
    public static final int agentweb_leave_app_and_go_other_page;
    public static final int agentweb_loading = 2131886138;
    public static final int agentweb_max_file_length_limit = 2131886139;
    public static final int agentweb_message_show_continue;
    public static final int agentweb_message_show_ssl_error;
    public static final int agentweb_message_show_ssl_expired;
    public static final int agentweb_message_show_ssl_hostname_mismatch;
    public static final int agentweb_message_show_ssl_not_yet_valid;
    public static final int agentweb_message_show_ssl_untrusted;
    public static final int agentweb_tips;
    public static final int agentweb_title_ssl_error;
    public static final int agentweb_trickter = 2131886148;
    /**
     * From here the ids are no longer one apart, for example 2131886209 and then 2131886257, but
     * they still rise as the names go up alphabetically.
     */
    public static final int appbar_scrolling_view_behavior = 2131886209;
    public static final int bottom_sheet_behavior = 2131886257;
    public static final int character_counter_content_description = 2131886273;
    public static final int character_counter_pattern = 2131886275;
    public static final int fab_transformation_scrim_behavior = 2131886433;
    public static final int fab_transformation_sheet_behavior = 2131886434;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886475;
    public static final int mtrl_chip_close_icon_content_description = 2131886599;
    public static final int password_toggle_content_description = 2131886677;
    public static final int path_password_eye = 2131886681;
    public static final int path_password_eye_mask_strike_through = 2131886682;
    public static final int path_password_eye_mask_visible = 2131886683;
    public static final int path_password_strike_through = 2131886684;
    public static final int search_menu_title = 2131886724;
    public static final int status_bar_notification_info_overflow = 2131886751;

    static {
        // Assigns each blank agentweb field declared above, one statement per field. Because the
        // values are set here and not on the declaration, these fields are not constant
        // expressions and cannot be used as switch case labels.
        agentweb_cancel = 2131886123;
        agentweb_continue = 2131886126;
        agentweb_download = 2131886130;
        agentweb_download_task_has_been_exist = 2131886132;
        agentweb_honeycomblow = 2131886135;
        agentweb_leave = 2131886136;
        agentweb_leave_app_and_go_other_page = 2131886137;
        agentweb_message_show_continue = 2131886140;
        agentweb_message_show_ssl_error = 2131886141;
        agentweb_message_show_ssl_expired = 2131886142;
        agentweb_message_show_ssl_hostname_mismatch = 2131886143;
        agentweb_message_show_ssl_not_yet_valid = 2131886144;
        agentweb_message_show_ssl_untrusted = 2131886145;
        agentweb_tips = 2131886146;
        agentweb_title_ssl_error = 2131886147;
    }
}
