/*
 * Gives this package the CircleProgress and RecyclerViewPlus attribute arrays from the generated R
 * class, plus the index of each RecyclerViewPlus attribute. Each field is read straight from
 * R.styleable, so its value follows the resources the build generates.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.tiktok.video.downloader.no.watermark.tk.R;

/**
 * Attribute arrays that the app's views read with obtainStyledAttributes.
 */
public final class StyleableResources {
    /**
     * Only the array is exposed for CircleProgress; no index constants for it appear here.
     */
    public static final int[] CircleProgress = R.styleable.CircleProgress;
    /**
     * This array goes to obtainStyledAttributes, and the int fields below are positions in the
     * returned TypedArray, not resource ids.
     */
    public static final int[] RecyclerViewPlus = R.styleable.RecyclerViewPlus;
    /**
     * The border indices come in two sets of six, item_border and rv_border, each covering
     * horizontal, vertical, top, bottom, left and right.
     */
    public static final int RecyclerViewPlus_divider_item_border_horizontal = R.styleable.RecyclerViewPlus_divider_item_border_horizontal;
    public static final int RecyclerViewPlus_divider_item_border_vertical = R.styleable.RecyclerViewPlus_divider_item_border_vertical;
    public static final int RecyclerViewPlus_divider_item_border_top = R.styleable.RecyclerViewPlus_divider_item_border_top;
    public static final int RecyclerViewPlus_divider_item_border_bottom = R.styleable.RecyclerViewPlus_divider_item_border_bottom;
    public static final int RecyclerViewPlus_divider_item_border_left = R.styleable.RecyclerViewPlus_divider_item_border_left;
    public static final int RecyclerViewPlus_divider_item_border_right = R.styleable.RecyclerViewPlus_divider_item_border_right;
    public static final int RecyclerViewPlus_divider_rv_border_horizontal = R.styleable.RecyclerViewPlus_divider_rv_border_horizontal;
    public static final int RecyclerViewPlus_divider_rv_border_vertical = R.styleable.RecyclerViewPlus_divider_rv_border_vertical;
    public static final int RecyclerViewPlus_divider_rv_border_top = R.styleable.RecyclerViewPlus_divider_rv_border_top;
    public static final int RecyclerViewPlus_divider_rv_border_bottom = R.styleable.RecyclerViewPlus_divider_rv_border_bottom;
    public static final int RecyclerViewPlus_divider_rv_border_left = R.styleable.RecyclerViewPlus_divider_rv_border_left;
    public static final int RecyclerViewPlus_divider_rv_border_right = R.styleable.RecyclerViewPlus_divider_rv_border_right;
    /**
     * The two show_outer_border indices are separate slots, one for each direction.
     */
    public static final int RecyclerViewPlus_divider_item_horizontal_show_outer_border = R.styleable.RecyclerViewPlus_divider_item_horizontal_show_outer_border;
    public static final int RecyclerViewPlus_divider_item_vertical_show_outer_border = R.styleable.RecyclerViewPlus_divider_item_vertical_show_outer_border;
    public static final int RecyclerViewPlus_divider_item_use_divider_drawable = R.styleable.RecyclerViewPlus_divider_item_use_divider_drawable;
    public static final int RecyclerViewPlus_divider_item_divider_drawable = R.styleable.RecyclerViewPlus_divider_item_divider_drawable;

    /**
     * The constructor is private because the class only holds constants and is never instantiated.
     */
    private StyleableResources() {
    }
}
