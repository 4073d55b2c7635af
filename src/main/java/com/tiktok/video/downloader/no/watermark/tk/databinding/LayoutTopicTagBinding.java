/*
 * Inflates layout_topic_tag, whose root is a HorizontalScrollView, and checks that it contains
 * fifty-three required views. They are the cl_tags ConstraintLayout, iv_scan, iv_clear,
 * twenty-four BubbleView views tv_1 to tv_24 and twenty-six Space views space_0 to space_25. bind
 * resolves them in exactly that order and throws a NullPointerException naming the first ID that
 * is missing. Once all are found, the constructor stores just the scroll view and the
 * ConstraintLayout; the other fifty-two views are passed in but not kept, so code that needs one
 * of them must look it up on the root itself.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.BubbleView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class LayoutTopicTagBinding implements ViewBinding {
    /**
     * Public root, also returned by getRoot typed as View.
     */
    @NonNull
    public final HorizontalScrollView rootScrollView;

    /**
     * The view found under cl_tags, the one child reference the binding keeps.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Takes fifty-four views but assigns two; the ImageView, BubbleView and Space arguments are
     * not stored, so exposing one of them means adding both a field and an assignment here.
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
        // Returns the HorizontalScrollView root, typed as View.
        return rootScrollView;
    }

    @NonNull
    public static LayoutTopicTagBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTopicTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is false so that inflate returns this layout's root, which bind expects to be the
        // HorizontalScrollView.
        View root = inflater.inflate(R.layout.layout_topic_tag, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTopicTagBinding bind(@NonNull View rootView) {
        // Set before each of the fifty-three lookups so the error path reports the one that
        // returned null.
        int id;
        missingId: {
            // First lookup; its result is the one child view the binding stores.
            id = R.id.cl_tags;
            ConstraintLayout constraintLayout = rootView.findViewById(id);
            if (constraintLayout == null) {
                break missingId;
            }
            // iv_scan and iv_clear are required even though the binding keeps neither; removing
            // either from the layout makes bind throw.
            id = R.id.iv_scan;
            ImageView ivScan = rootView.findViewById(id);
            if (ivScan == null) {
                break missingId;
            }
            id = R.id.iv_clear;
            ImageView ivClear = rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }
            // First of twenty-four BubbleView lookups, tv_1 through tv_24, each of them required.
            id = R.id.tv_1;
            BubbleView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }
            id = R.id.tv_2;
            BubbleView tv2 = rootView.findViewById(id);
            if (tv2 == null) {
                break missingId;
            }
            id = R.id.tv_3;
            BubbleView tv3 = rootView.findViewById(id);
            if (tv3 == null) {
                break missingId;
            }
            id = R.id.tv_4;
            BubbleView tv4 = rootView.findViewById(id);
            if (tv4 == null) {
                break missingId;
            }
            id = R.id.tv_5;
            BubbleView tv5 = rootView.findViewById(id);
            if (tv5 == null) {
                break missingId;
            }
            id = R.id.tv_6;
            BubbleView tv6 = rootView.findViewById(id);
            if (tv6 == null) {
                break missingId;
            }
            id = R.id.tv_7;
            BubbleView tv7 = rootView.findViewById(id);
            if (tv7 == null) {
                break missingId;
            }
            id = R.id.tv_8;
            BubbleView tv8 = rootView.findViewById(id);
            if (tv8 == null) {
                break missingId;
            }
            id = R.id.tv_9;
            BubbleView tv9 = rootView.findViewById(id);
            if (tv9 == null) {
                break missingId;
            }
            id = R.id.tv_10;
            BubbleView tv10 = rootView.findViewById(id);
            if (tv10 == null) {
                break missingId;
            }
            id = R.id.tv_11;
            BubbleView tv11 = rootView.findViewById(id);
            if (tv11 == null) {
                break missingId;
            }
            id = R.id.tv_12;
            BubbleView tv12 = rootView.findViewById(id);
            if (tv12 == null) {
                break missingId;
            }
            id = R.id.tv_13;
            BubbleView tv13 = rootView.findViewById(id);
            if (tv13 == null) {
                break missingId;
            }
            id = R.id.tv_14;
            BubbleView tv14 = rootView.findViewById(id);
            if (tv14 == null) {
                break missingId;
            }
            id = R.id.tv_15;
            BubbleView tv15 = rootView.findViewById(id);
            if (tv15 == null) {
                break missingId;
            }
            id = R.id.tv_16;
            BubbleView tv16 = rootView.findViewById(id);
            if (tv16 == null) {
                break missingId;
            }
            id = R.id.tv_17;
            BubbleView tv17 = rootView.findViewById(id);
            if (tv17 == null) {
                break missingId;
            }
            id = R.id.tv_18;
            BubbleView tv18 = rootView.findViewById(id);
            if (tv18 == null) {
                break missingId;
            }
            id = R.id.tv_19;
            BubbleView tv19 = rootView.findViewById(id);
            if (tv19 == null) {
                break missingId;
            }
            id = R.id.tv_20;
            BubbleView tv20 = rootView.findViewById(id);
            if (tv20 == null) {
                break missingId;
            }
            id = R.id.tv_21;
            BubbleView tv21 = rootView.findViewById(id);
            if (tv21 == null) {
                break missingId;
            }
            id = R.id.tv_22;
            BubbleView tv22 = rootView.findViewById(id);
            if (tv22 == null) {
                break missingId;
            }
            id = R.id.tv_23;
            BubbleView tv23 = rootView.findViewById(id);
            if (tv23 == null) {
                break missingId;
            }
            // Last bubble; reaching it means twenty-six lookups succeeded (cl_tags, the two images
            // and tv_1 to tv_23).
            id = R.id.tv_24;
            BubbleView tv24 = rootView.findViewById(id);
            if (tv24 == null) {
                break missingId;
            }
            // Space lookups begin; numbering starts at 0, so there are twenty-six of them against
            // twenty-four bubbles. If space_3 alone were missing, bind would fail on its
            // thirty-first lookup and the message would name space_3.
            id = R.id.space_0;
            Space space0 = rootView.findViewById(id);
            if (space0 == null) {
                break missingId;
            }
            id = R.id.space_1;
            Space space1 = rootView.findViewById(id);
            if (space1 == null) {
                break missingId;
            }
            id = R.id.space_2;
            Space space2 = rootView.findViewById(id);
            if (space2 == null) {
                break missingId;
            }
            id = R.id.space_3;
            Space space3 = rootView.findViewById(id);
            if (space3 == null) {
                break missingId;
            }
            id = R.id.space_4;
            Space space4 = rootView.findViewById(id);
            if (space4 == null) {
                break missingId;
            }
            id = R.id.space_5;
            Space space5 = rootView.findViewById(id);
            if (space5 == null) {
                break missingId;
            }
            id = R.id.space_6;
            Space space6 = rootView.findViewById(id);
            if (space6 == null) {
                break missingId;
            }
            id = R.id.space_7;
            Space space7 = rootView.findViewById(id);
            if (space7 == null) {
                break missingId;
            }
            id = R.id.space_8;
            Space space8 = rootView.findViewById(id);
            if (space8 == null) {
                break missingId;
            }
            id = R.id.space_9;
            Space space9 = rootView.findViewById(id);
            if (space9 == null) {
                break missingId;
            }
            id = R.id.space_10;
            Space space10 = rootView.findViewById(id);
            if (space10 == null) {
                break missingId;
            }
            id = R.id.space_11;
            Space space11 = rootView.findViewById(id);
            if (space11 == null) {
                break missingId;
            }
            id = R.id.space_12;
            Space space12 = rootView.findViewById(id);
            if (space12 == null) {
                break missingId;
            }
            id = R.id.space_13;
            Space space13 = rootView.findViewById(id);
            if (space13 == null) {
                break missingId;
            }
            id = R.id.space_14;
            Space space14 = rootView.findViewById(id);
            if (space14 == null) {
                break missingId;
            }
            id = R.id.space_15;
            Space space15 = rootView.findViewById(id);
            if (space15 == null) {
                break missingId;
            }
            id = R.id.space_16;
            Space space16 = rootView.findViewById(id);
            if (space16 == null) {
                break missingId;
            }
            id = R.id.space_17;
            Space space17 = rootView.findViewById(id);
            if (space17 == null) {
                break missingId;
            }
            id = R.id.space_18;
            Space space18 = rootView.findViewById(id);
            if (space18 == null) {
                break missingId;
            }
            id = R.id.space_19;
            Space space19 = rootView.findViewById(id);
            if (space19 == null) {
                break missingId;
            }
            id = R.id.space_20;
            Space space20 = rootView.findViewById(id);
            if (space20 == null) {
                break missingId;
            }
            id = R.id.space_21;
            Space space21 = rootView.findViewById(id);
            if (space21 == null) {
                break missingId;
            }
            id = R.id.space_22;
            Space space22 = rootView.findViewById(id);
            if (space22 == null) {
                break missingId;
            }
            id = R.id.space_23;
            Space space23 = rootView.findViewById(id);
            if (space23 == null) {
                break missingId;
            }
            id = R.id.space_24;
            Space space24 = rootView.findViewById(id);
            if (space24 == null) {
                break missingId;
            }
            // Final lookup, the fifty-third.
            id = R.id.space_25;
            Space space25 = rootView.findViewById(id);
            if (space25 == null) {
                break missingId;
            }
            // Every view was found; the root is cast to HorizontalScrollView, which throws
            // ClassCastException for any other root type.
            return new LayoutTopicTagBinding((HorizontalScrollView) rootView, constraintLayout, ivScan, ivClear, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10, tv11, tv12, tv13, tv14, tv15, tv16, tv17, tv18, tv19, tv20, tv21, tv22, tv23, tv24, space0, space1, space2, space3, space4, space5, space6, space7, space8, space9, space10, space11, space12, space13, space14, space15, space16, space17, space18, space19, space20, space21, space22, space23, space24, space25);
        }
        // Resource name of the first missing ID, used in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
