/*
 * Holds int constants named after player-control, icon, notification and background drawables,
 * sorted by name, with values that mostly rise by one in that order. Most are compile-time
 * constants, which the Java compiler copies into any class that reads them. Six are blank finals
 * set in the static block, so other classes read those six at run time, and they cannot be used as
 * switch case labels.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class DrawableIds {
    /**
     * Once the static block has filled in its blank entries, the exo_controls group covers every
     * value from 2131231077 to 2131231090 with no gaps.
     */
    public static final int exo_controls_fastforward = 2131231077;
    public static final int exo_controls_fullscreen_enter = 2131231078;
    public static final int exo_controls_fullscreen_exit = 2131231079;
    public static final int exo_controls_next = 2131231080;
    public static final int exo_controls_pause = 2131231081;
    public static final int exo_controls_play = 2131231082;
    public static final int exo_controls_previous = 2131231083;
    /**
     * This is a blank final with no initializer, so the static block must assign it exactly once
     * (here 2131231084), or the class does not compile.
     */
    public static final int exo_controls_repeat_all;
    /**
     * Set to 2131231085 in the static block, between repeat_all and repeat_one.
     */
    public static final int exo_controls_repeat_off;
    /**
     * Set to 2131231086 in the static block, which fills the slot before exo_controls_rewind at
     * 2131231087.
     */
    public static final int exo_controls_repeat_one;
    public static final int exo_controls_rewind = 2131231087;
    /**
     * Set to 2131231088 in the static block, the slot just after exo_controls_rewind.
     */
    public static final int exo_controls_shuffle_off;

    /**
     * Set to 2131231089 in the static block, the slot just before exo_controls_vr at 2131231090.
     */
    public static final int exo_controls_shuffle_on;
    public static final int exo_controls_vr = 2131231090;
    /**
     * Set to 2131231091 in the static block, between exo_controls_vr at 2131231090 and
     * exo_ic_audiotrack at 2131231092.
     */
    public static final int exo_edit_mode_logo;
    /**
     * The exo_ic group runs from 2131231092 through 2131231108, one value per name in alphabetical
     * order.
     */
    public static final int exo_ic_audiotrack = 2131231092;
    public static final int exo_ic_check = 2131231093;
    public static final int exo_ic_chevron_left = 2131231094;
    public static final int exo_ic_chevron_right = 2131231095;
    public static final int exo_ic_default_album_image = 2131231096;
    public static final int exo_ic_forward = 2131231097;
    public static final int exo_ic_fullscreen_enter = 2131231098;
    public static final int exo_ic_fullscreen_exit = 2131231099;
    public static final int exo_ic_pause_circle_filled = 2131231100;
    public static final int exo_ic_play_circle_filled = 2131231101;
    public static final int exo_ic_rewind = 2131231102;
    public static final int exo_ic_settings = 2131231103;
    public static final int exo_ic_skip_next = 2131231104;
    public static final int exo_ic_skip_previous = 2131231105;
    public static final int exo_ic_speed = 2131231106;
    public static final int exo_ic_subtitle_off = 2131231107;
    public static final int exo_ic_subtitle_on = 2131231108;
    /**
     * The exo_icon group runs from 2131231109 through 2131231124, continuing straight on from the
     * exo_ic group.
     */
    public static final int exo_icon_circular_play = 2131231109;
    public static final int exo_icon_fastforward = 2131231110;
    public static final int exo_icon_fullscreen_enter = 2131231111;
    public static final int exo_icon_fullscreen_exit = 2131231112;
    public static final int exo_icon_next = 2131231113;
    public static final int exo_icon_pause = 2131231114;
    public static final int exo_icon_play = 2131231115;
    public static final int exo_icon_previous = 2131231116;
    public static final int exo_icon_repeat_all = 2131231117;
    public static final int exo_icon_repeat_off = 2131231118;
    public static final int exo_icon_repeat_one = 2131231119;
    public static final int exo_icon_rewind = 2131231120;
    public static final int exo_icon_shuffle_off = 2131231121;
    public static final int exo_icon_shuffle_on = 2131231122;
    public static final int exo_icon_stop = 2131231123;
    public static final int exo_icon_vr = 2131231124;
    /**
     * The exo_notification group takes 2131231125 through 2131231132.
     */
    public static final int exo_notification_fastforward = 2131231125;
    public static final int exo_notification_next = 2131231126;
    public static final int exo_notification_pause = 2131231127;
    public static final int exo_notification_play = 2131231128;
    public static final int exo_notification_previous = 2131231129;
    public static final int exo_notification_rewind = 2131231130;
    public static final int exo_notification_small_icon = 2131231131;
    public static final int exo_notification_stop = 2131231132;
    /**
     * exo_rounded_rectangle sits at 2131231133. It is followed by the exo_styled_controls group,
     * from 2131231134 through 2131231155.
     */
    public static final int exo_rounded_rectangle = 2131231133;
    public static final int exo_styled_controls_audiotrack = 2131231134;
    public static final int exo_styled_controls_check = 2131231135;
    public static final int exo_styled_controls_fastforward = 2131231136;
    public static final int exo_styled_controls_fullscreen_enter = 2131231137;
    public static final int exo_styled_controls_fullscreen_exit = 2131231138;
    public static final int exo_styled_controls_next = 2131231139;
    public static final int exo_styled_controls_overflow_hide = 2131231140;
    public static final int exo_styled_controls_overflow_show = 2131231141;
    public static final int exo_styled_controls_pause = 2131231142;
    public static final int exo_styled_controls_play = 2131231143;
    public static final int exo_styled_controls_previous = 2131231144;
    public static final int exo_styled_controls_repeat_all = 2131231145;
    public static final int exo_styled_controls_repeat_off = 2131231146;
    public static final int exo_styled_controls_repeat_one = 2131231147;
    public static final int exo_styled_controls_rewind = 2131231148;
    public static final int exo_styled_controls_settings = 2131231149;
    public static final int exo_styled_controls_shuffle_off = 2131231150;
    public static final int exo_styled_controls_shuffle_on = 2131231151;
    public static final int exo_styled_controls_speed = 2131231152;
    public static final int exo_styled_controls_subtitle_off = 2131231153;
    public static final int exo_styled_controls_subtitle_on = 2131231154;
    public static final int exo_styled_controls_vr = 2131231155;
    /**
     * The numbering jumps here from 2131231155 to 2131231446. An id in one group therefore cannot
     * be computed from an id in another group by adding an offset.
     */
    public static final int notification_action_background = 2131231446;
    public static final int notification_bg = 2131231447;
    public static final int notification_bg_low = 2131231448;
    public static final int notification_bg_low_normal = 2131231449;
    public static final int notification_bg_low_pressed = 2131231450;
    public static final int notification_bg_normal = 2131231451;
    public static final int notification_bg_normal_pressed = 2131231452;
    public static final int notification_icon_background = 2131231453;
    public static final int notification_template_icon_bg = 2131231454;
    public static final int notification_template_icon_low_bg = 2131231455;
    public static final int notification_tile_bg = 2131231456;
    /**
     * 2131231457 is skipped, so even inside the notification group the values are not all
     * consecutive.
     */
    public static final int notify_panel_notification_icon_bg = 2131231458;

    static {
        // These assignments run once, during class initialization. Because these six values are
        // not folded in by the compiler, reading any of them makes DrawableIds initialize first.
        exo_controls_repeat_all = 2131231084;
        exo_controls_repeat_off = 2131231085;
        exo_controls_repeat_one = 2131231086;
        exo_controls_shuffle_off = 2131231088;
        exo_controls_shuffle_on = 2131231089;
        exo_edit_mode_logo = 2131231091;
    }
}
