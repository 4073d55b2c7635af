/*
 * Binds fragment_trends_creators. bind looks up tv_country_filter, ll_rank_filter, rv_list,
 * sp_bottom and filter_type in that order and throws naming the first absent one. The constructor
 * keeps the ConstraintLayout root and four of those views as fields. Both inflate overloads finish
 * in bind.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

/** FragmentTrendsCreatorsBinding Mô tả các thành phần giao diện của trang   */
public final class FragmentTrendsCreatorsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * TextView with id tv_country_filter, passed in as titleText.
     */
    @NonNull
    public final TextView tvCountryFilter;

    /**
     * LinearLayoutCompat with id ll_rank_filter; LinearLayoutCompat does not extend LinearLayout,
     * so a plain LinearLayout under that id makes bind throw ClassCastException.
     */
    @NonNull
    public final LinearLayoutCompat llRankFilter;

    /**
     * RecyclerViewPlus with id rv_list.
     */
    @NonNull
    public final RecyclerViewPlus rvList;

    /**
     * TextView with id filter_type.
     */
    @NonNull
    public final TextView filterType;

    /**
     * emptyText2 is a Space, while the filterType field takes the last argument, a TextView;
     * tvCountryFilter and filterType share TextView, so their order matters.
     */
    public FragmentTrendsCreatorsBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull LinearLayoutCompat listLayout,
            @NonNull RecyclerViewPlus recyclerView,
            @NonNull Space emptyText2,
            @NonNull TextView emptyText
    ) {
        this.rootLayout = rootLayout;
        this.tvCountryFilter = titleText;
        this.llRankFilter = listLayout;
        this.rvList = recyclerView;
        this.filterType = emptyText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentTrendsCreatorsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrendsCreatorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes the inflater return the root that bind needs, not parent.
        View root = inflater.inflate(R.layout.fragment_trends_creators, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrendsCreatorsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break names the failing view.
        missingId: {
            id = R.id.tv_country_filter;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.ll_rank_filter;
            LinearLayoutCompat listLayout = rootView.findViewById(id);
            if (listLayout == null) {
                break missingId;
            }
            id = R.id.rv_list;
            RecyclerViewPlus recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            // sp_bottom must be an android.widget.Space for this assignment to succeed.
            id = R.id.sp_bottom;
            Space emptyText2 = rootView.findViewById(id);
            if (emptyText2 == null) {
                break missingId;
            }
            id = R.id.filter_type;
            TextView emptyText = rootView.findViewById(id);
            if (emptyText == null) {
                break missingId;
            }
            // ClassCastException if the root is not a ConstraintLayout.
            return new FragmentTrendsCreatorsBinding((ConstraintLayout) rootView, titleText, listLayout, recyclerView, emptyText2, emptyText);
        }
        // If sp_bottom is missing, the message ends in "id/sp_bottom" and filter_type is not
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
