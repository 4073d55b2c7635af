package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.BubbleView;

/**
 * The root of this layout is a HorizontalScrollView rather than a generic View. It is kept under
 * its own type so callers can scroll it without a cast.
 */
public final class LayoutTopicTagBinding implements ViewBinding {
    @NonNull
    public final HorizontalScrollView rootScrollView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Every argument is marked non-null. The scroll view passed first becomes the value getRoot
     * returns.
     */
    public LayoutTopicTagBinding(@NonNull HorizontalScrollView rootScrollView,
            @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivScan,
            @NonNull ImageView ivClear, @NonNull BubbleView tv1, @NonNull BubbleView tv2,
            @NonNull BubbleView tv3, @NonNull BubbleView tv4, @NonNull BubbleView tv5,
            @NonNull BubbleView tv6, @NonNull BubbleView tv7, @NonNull BubbleView tv8,
            @NonNull BubbleView tv9, @NonNull BubbleView tv10, @NonNull BubbleView tv11,
            @NonNull BubbleView tv12, @NonNull BubbleView tv13, @NonNull BubbleView tv14,
            @NonNull BubbleView tv15, @NonNull BubbleView tv16, @NonNull BubbleView tv17,
            @NonNull BubbleView tv18, @NonNull BubbleView tv19, @NonNull BubbleView tv20,
            @NonNull BubbleView tv21, @NonNull BubbleView tv22, @NonNull BubbleView tv23,
            @NonNull BubbleView tv24, @NonNull Space space0, @NonNull Space space1,
            @NonNull Space space2, @NonNull Space space3, @NonNull Space space4,
            @NonNull Space space5, @NonNull Space space6, @NonNull Space space7,
            @NonNull Space space8, @NonNull Space space9, @NonNull Space space10,
            @NonNull Space space11, @NonNull Space space12, @NonNull Space space13,
            @NonNull Space space14, @NonNull Space space15, @NonNull Space space16,
            @NonNull Space space17, @NonNull Space space18, @NonNull Space space19,
            @NonNull Space space20, @NonNull Space space21, @NonNull Space space22,
            @NonNull Space space23, @NonNull Space space24, @NonNull Space space25) {
        this.rootScrollView = rootScrollView;
        this.constraintLayout = constraintLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the scroll view widened to View, which is the type the ViewBinding interface
        // requires.
        return rootScrollView;
    }

}
