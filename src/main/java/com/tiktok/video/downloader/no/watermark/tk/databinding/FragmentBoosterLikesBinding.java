/*
 * Binds fragment_booster_likes, whose ConstraintLayout root holds layouts, groups, images, two
 * text inputs, a list and a TikWeb. bind looks up twenty-six views by id, in the order the
 * constructor takes them, and throws naming the first absent one. The constructor then copies them
 * into fields, mostly under names that differ from its parameters. linkInput and inputEdit are the
 * same CustomEditText, and usernameInput and searchEdit the same EditText, so either name of a
 * pair reaches one view. Both inflate overloads end in bind.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tiktok.video.downloader.no.watermark.media.ui.view.CustomEditText;
import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikWeb;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

/** FragmentBoosterLikesBinding Mô tả các thành phần giao diện của trang   */
public final class FragmentBoosterLikesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * ConstraintLayout with id cl_post_info, the constructor's contentLayout.
     */
    @NonNull
    public final ConstraintLayout clPostInfo;

    /**
     * ConstraintLayout with id cl_search_post, from emptyLayout.
     */
    @NonNull
    public final ConstraintLayout clSearchPost;

    /**
     * CircularProgressIndicator with id cpi_loading.
     */
    @NonNull
    public final CircularProgressIndicator cpiLoading;

    /**
     * Group with id g_user_input, passed in as loadingGroup; a ConstraintLayout Group applies its
     * visibility to the views it references.
     */
    @NonNull
    public final Group gUserInput;

    /**
     * Group with id g_user_info, from contentGroup.
     */
    @NonNull
    public final Group gUserInfo;

    /**
     * ImageView with id iv_add, passed in as backIcon.
     */
    @NonNull
    public final ImageView ivAdd;

    /**
     * ShapeableImageView with id iv_avatar; a plain ImageView under that id makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final ShapeableImageView avatarImage;

    /**
     * ImageView with id iv_paste, from filterIcon.
     */
    @NonNull
    public final ImageView ivPaste;

    /**
     * ImageView with id iv_arrow.
     */
    @NonNull
    public final ImageView arrowIcon;

    /**
     * ImageView with id iv_clear, from clearIcon.
     */
    @NonNull
    public final ImageView ivClear;

    /**
     * CustomEditText with id link_input; linkInput refers to the same object.
     */
    @NonNull
    public final CustomEditText inputEdit;

    /**
     * LinearLayout with id ll_loading, passed in as buttonLayout.
     */
    @NonNull
    public final LinearLayout llLoading;

    /**
     * LinearLayout with id ll_list, from tabsLayout.
     */
    @NonNull
    public final LinearLayout llList;

    /**
     * RecyclerViewPlus with id rv_posts.
     */
    @NonNull
    public final RecyclerViewPlus rvPosts;

    /**
     * TikWeb with id tik_web, passed in as webView.
     */
    @NonNull
    public final TikWeb tikWeb;

    /**
     * TextView with id tv_confirm, passed in as titleText.
     */
    @NonNull
    public final TextView tvConfirm;

    /**
     * TextView with id tv_unique_id.
     */
    @NonNull
    public final TextView messageText;

    /**
     * EditText with id username_input; usernameInput holds the same object.
     */
    @NonNull
    public final EditText searchEdit;

    /**
     * ImageView with id iv_help, from logoIcon.
     */
    @NonNull
    public final ImageView ivHelp;

    /**
     * Second name for the link_input view held in inputEdit.
     */
    @NonNull
    public final CustomEditText linkInput;

    /**
     * Second name for the username_input view held in searchEdit.
     */
    @NonNull
    public final EditText usernameInput;

    /**
     * Arguments must match bind's lookup order. Six of them are ImageView and several share other
     * types, so a shifted argument compiles but fills the wrong field: swapping logoIcon and
     * backIcon, for example, would put iv_help in ivAdd and iv_add in ivHelp.
     */
    public FragmentBoosterLikesBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout emptyLayout,
            @NonNull CircularProgressIndicator loadingProgress,
            @NonNull Group loadingGroup,
            @NonNull Group contentGroup,
            @NonNull ImageView logoIcon,
            @NonNull ImageView backIcon,
            @NonNull ShapeableImageView avatarImage,
            @NonNull ImageView filterIcon,
            @NonNull ImageView arrowIcon,
            @NonNull ImageView searchIcon,
            @NonNull ImageView clearIcon,
            @NonNull CustomEditText inputEdit,
            @NonNull LinearLayout buttonLayout,
            @NonNull LinearLayout tabsLayout,
            @NonNull ConstraintLayout headerLayout,
            @NonNull LinearLayout footerLayout,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerViewPlus recyclerView,
            @NonNull Space topSpace,
            @NonNull Space bottomSpace,
            @NonNull TikWeb webView,
            @NonNull TextView titleText,
            @NonNull TextView hintText,
            @NonNull TextView messageText,
            @NonNull EditText searchEdit
    ) {
        this.rootLayout = rootLayout;
        this.clPostInfo = contentLayout;
        this.clSearchPost = emptyLayout;
        this.cpiLoading = loadingProgress;
        this.gUserInput = loadingGroup;
        this.gUserInfo = contentGroup;
        this.ivAdd = backIcon;
        this.avatarImage = avatarImage;
        this.ivPaste = filterIcon;
        this.arrowIcon = arrowIcon;
        this.ivClear = clearIcon;
        this.inputEdit = inputEdit;
        this.llLoading = buttonLayout;
        this.llList = tabsLayout;
        this.rvPosts = recyclerView;
        this.tikWeb = webView;
        this.tvConfirm = titleText;
        this.messageText = messageText;
        this.searchEdit = searchEdit;
        // ivHelp comes from logoIcon, the first ImageView argument, which bind found under
        // iv_help.
        this.ivHelp = logoIcon;
        // These two lines give link_input and username_input a second field each; both names point
        // at one view, so text set through linkInput is what inputEdit shows.
        this.linkInput = inputEdit;
        this.usernameInput = searchEdit;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentBoosterLikesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBoosterLikesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the return value the layout root that bind casts.
        View root = inflater.inflate(R.layout.fragment_booster_likes, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBoosterLikesBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id first, so a break leaves the missing view's id for the error lines.
        missingId: {
            id = R.id.cl_post_info;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.cl_search_post;
            ConstraintLayout emptyLayout = rootView.findViewById(id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = R.id.cpi_loading;
            CircularProgressIndicator loadingProgress = rootView.findViewById(id);
            if (loadingProgress == null) {
                break missingId;
            }
            id = R.id.g_user_input;
            Group loadingGroup = rootView.findViewById(id);
            if (loadingGroup == null) {
                break missingId;
            }
            id = R.id.g_user_info;
            Group contentGroup = rootView.findViewById(id);
            if (contentGroup == null) {
                break missingId;
            }
            id = R.id.iv_help;
            ImageView logoIcon = rootView.findViewById(id);
            if (logoIcon == null) {
                break missingId;
            }
            id = R.id.iv_add;
            ImageView backIcon = rootView.findViewById(id);
            if (backIcon == null) {
                break missingId;
            }
            id = R.id.iv_avatar;
            // The assignment casts findViewById's result, which is where a wrongly typed iv_avatar
            // fails.
            ShapeableImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.iv_paste;
            ImageView filterIcon = rootView.findViewById(id);
            if (filterIcon == null) {
                break missingId;
            }
            id = R.id.iv_arrow;
            ImageView arrowIcon = rootView.findViewById(id);
            if (arrowIcon == null) {
                break missingId;
            }
            id = R.id.iv_search;
            ImageView searchIcon = rootView.findViewById(id);
            if (searchIcon == null) {
                break missingId;
            }
            id = R.id.iv_clear;
            ImageView clearIcon = rootView.findViewById(id);
            if (clearIcon == null) {
                break missingId;
            }
            // link_input must be a CustomEditText, or this assignment throws ClassCastException.
            id = R.id.link_input;
            CustomEditText inputEdit = rootView.findViewById(id);
            if (inputEdit == null) {
                break missingId;
            }
            id = R.id.ll_loading;
            LinearLayout buttonLayout = rootView.findViewById(id);
            if (buttonLayout == null) {
                break missingId;
            }
            id = R.id.ll_list;
            LinearLayout tabsLayout = rootView.findViewById(id);
            if (tabsLayout == null) {
                break missingId;
            }
            id = R.id.cl_header;
            ConstraintLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.ll_footer;
            LinearLayout footerLayout = rootView.findViewById(id);
            if (footerLayout == null) {
                break missingId;
            }
            // refresh_layout must exist and be a SmartRefreshLayout for bind to succeed.
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.rv_posts;
            RecyclerViewPlus recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.sp_top;
            Space topSpace = rootView.findViewById(id);
            if (topSpace == null) {
                break missingId;
            }
            id = R.id.sp_bottom;
            Space bottomSpace = rootView.findViewById(id);
            if (bottomSpace == null) {
                break missingId;
            }
            id = R.id.tik_web;
            TikWeb webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }
            id = R.id.tv_confirm;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.tv_hint;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.tv_unique_id;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.username_input;
            EditText searchEdit = rootView.findViewById(id);
            if (searchEdit == null) {
                break missingId;
            }
            // ClassCastException if the root is not a ConstraintLayout.
            return new FragmentBoosterLikesBinding((ConstraintLayout) rootView, contentLayout, emptyLayout, loadingProgress, loadingGroup, contentGroup, logoIcon, backIcon, avatarImage, filterIcon, arrowIcon, searchIcon, clearIcon, inputEdit, buttonLayout, tabsLayout, headerLayout, footerLayout, refreshLayout, recyclerView, topSpace, bottomSpace, webView, titleText, hintText, messageText, searchEdit);
        }
        // Lookups stop at the first failure; with cl_header and tv_hint both missing, the message
        // ends in "id/cl_header".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
