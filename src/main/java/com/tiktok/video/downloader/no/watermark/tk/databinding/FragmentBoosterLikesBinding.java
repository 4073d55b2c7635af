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

/** FragmentBoosterLikesBinding Mô tả các thành phần giao diện của trang   */
public final class FragmentBoosterLikesBinding implements ViewBinding {
    /**
     * Fields are final and assigned only in the constructor.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final CircularProgressIndicator loadingProgress;

    /**
     * loadingGroup and contentGroup are both Group; which is which depends only on argument five
     * versus six.
     */
    @NonNull
    public final Group loadingGroup;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ImageView filterIcon;

    @NonNull
    public final ImageView arrowIcon;

    /**
     * clearIcon is the thirteenth argument, after searchIcon; both are ImageView, so their order
     * matters.
     */
    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final CustomEditText inputEdit;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final LinearLayout tabsLayout;

    @NonNull
    public final RecyclerViewPlus recyclerView;

    @NonNull
    public final TikWeb webView;

    @NonNull
    public final TextView titleText;

    /**
     * messageText is the twenty-sixth argument; hintText, also a TextView, sits just before it.
     */
    @NonNull
    public final TextView messageText;

    /**
     * searchEdit is a plain EditText, separate from the CustomEditText inputEdit; it is the last
     * argument.
     */
    @NonNull
    public final EditText searchEdit;

    /**
     * Twenty-seven positional arguments with many repeated types: four ConstraintLayouts, two
     * Groups, six ImageViews, three LinearLayouts, two Spaces and three TextViews. A swap within a
     * type compiles and binds the wrong view, so keep this order in step with every caller.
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
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.loadingProgress = loadingProgress;
        this.loadingGroup = loadingGroup;
        this.contentGroup = contentGroup;
        this.backIcon = backIcon;
        this.avatarImage = avatarImage;
        this.filterIcon = filterIcon;
        this.arrowIcon = arrowIcon;
        this.clearIcon = clearIcon;
        this.inputEdit = inputEdit;
        this.buttonLayout = buttonLayout;
        this.tabsLayout = tabsLayout;
        this.recyclerView = recyclerView;
        this.webView = webView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.searchEdit = searchEdit;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
