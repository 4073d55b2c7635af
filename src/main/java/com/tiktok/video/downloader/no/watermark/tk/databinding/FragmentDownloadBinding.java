package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;

/** FragmentDownloadBinding Mô tả các thành phần giao diện của trang   */
public final class FragmentDownloadBinding implements ViewBinding {
    /**
     * Fields are final and set only in the constructor; getRoot returns rootLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EditText urlEdit;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final RecyclerViewPlus recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final View dividerView;

    /**
     * Parameter names differ from fields: editText becomes urlEdit, deleteIcon clearIcon,
     * downloadText titleText, cleanText messageText, and the View isDeleteMode becomes
     * dividerView.
     */
    public FragmentDownloadBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull EditText editText,
            @NonNull ImageView deleteIcon,
            @NonNull RecyclerViewPlus recyclerView,
            @NonNull TextView downloadText,
            @NonNull TextView cleanText,
            @NonNull View isDeleteMode
    ) {
        this.rootLayout = rootLayout;
        this.urlEdit = editText;
        this.clearIcon = deleteIcon;
        this.recyclerView = recyclerView;
        // downloadText and cleanText are both TextView, so argument order alone separates
        // titleText from messageText.
        this.titleText = downloadText;
        this.messageText = cleanText;
        this.dividerView = isDeleteMode;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
