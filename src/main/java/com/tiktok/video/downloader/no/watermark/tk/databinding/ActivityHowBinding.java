/*
 * Holds typed references to the views of the activity_how layout: a back image, two point images,
 * a StatusBarView, a top Space, a got-it text and a ViewPager. Both inflate overloads build the
 * view tree and hand its root to bind, and callers with an already-inflated root may call bind
 * directly. bind looks up every child by ID and throws if any is absent, so a returned binding
 * never holds a null view. getRoot then gives the ConstraintLayout to install as the screen
 * content.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.tiktok.video.downloader.no.watermark.media.ui.view.StatusBarView;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ActivityHowBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; bind casts the inflated root to ConstraintLayout,
     * so the layout's top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPoint1;

    @NonNull
    public final ImageView ivPoint2;

    @NonNull
    public final StatusBarView sbv;

    @NonNull
    public final Space spTop;

    @NonNull
    public final TextView tvGotIt;

    @NonNull
    public final ViewPager vpHow;

    public ActivityHowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivPoint1, @NonNull ImageView ivPoint2, @NonNull StatusBarView sbv, @NonNull Space spTop, @NonNull TextView tvGotIt, @NonNull ViewPager vpHow) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivPoint1 = ivPoint1;
        this.ivPoint2 = ivPoint2;
        this.sbv = sbv;
        this.spTop = spTop;
        this.tvGotIt = tvGotIt;
        this.vpHow = vpHow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument is false so that inflate returns the layout's own root rather than
        // parent, which is the tree bind must search; parent only supplies layout params here. If
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_how, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHowBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break out of this labelled block
        // leaves id naming the first view that was not found. For example, if iv_back and
        // iv_point_1 resolve but iv_point_2 does not, the exception below reports iv_point_2, and
        // sbv onward is never searched.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_point_1;
            ImageView ivPoint1 = rootView.findViewById(id);
            if (ivPoint1 == null) {
                break missingId;
            }
            id = R.id.iv_point_2;
            ImageView ivPoint2 = rootView.findViewById(id);
            if (ivPoint2 == null) {
                break missingId;
            }
            id = R.id.sbv;
            StatusBarView sbv = rootView.findViewById(id);
            if (sbv == null) {
                break missingId;
            }
            id = R.id.sp_top;
            Space spTop = rootView.findViewById(id);
            if (spTop == null) {
                break missingId;
            }
            id = R.id.tv_got_it;
            TextView tvGotIt = rootView.findViewById(id);
            if (tvGotIt == null) {
                break missingId;
            }
            id = R.id.vp_how;
            ViewPager vpHow = rootView.findViewById(id);
            if (vpHow == null) {
                break missingId;
            }
            return new ActivityHowBinding((ConstraintLayout) rootView, ivBack, ivPoint1, ivPoint2, sbv, spTop, tvGotIt, vpHow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
