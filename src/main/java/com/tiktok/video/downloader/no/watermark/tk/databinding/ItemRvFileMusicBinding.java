/*
 * Binds item_rv_file_music. bind requires twelve ids (cl_item, siv_cover, iv_audio_play,
 * cb_select, iv_more, tv_audio_title, tv_audio_author, tv_duration, audio_progress,
 * tv_progress_present, tv_progress_duration, g_progress), and the constructor stores each under
 * the field of matching name next to the private root. A missing id makes bind throw a
 * NullPointerException naming it.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ItemRvFileMusicBinding implements ViewBinding {
    /**
     * Private; getRoot exposes it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clItem;

    @NonNull
    public final ShapeableImageView sivCover;

    @NonNull
    public final ImageView ivAudioPlay;

    /**
     * Bound as an ImageView, so a cb_select view of another class, such as a CheckBox, fails the
     * cast in bind.
     */
    @NonNull
    public final ImageView cbSelect;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final TextView tvAudioTitle;

    @NonNull
    public final TextView tvAudioAuthor;

    @NonNull
    public final TextView tvDuration;

    /**
     * Typed SeekBar, so the audio_progress view must be a SeekBar or a subclass; its progress and
     * max come from the SeekBar and ProgressBar API.
     */
    @NonNull
    public final SeekBar audioProgress;

    @NonNull
    public final TextView tvProgressPresent;

    @NonNull
    public final TextView tvProgressDuration;

    /**
     * A ConstraintLayout Group: setting its visibility changes the visibility of the views it
     * references, as listed in the layout.
     */
    @NonNull
    public final Group gProgress;

    /**
     * Thirteen positional parameters, including five TextViews and three ImageViews; a reordered
     * call in bind compiles but swaps those views between fields.
     */
    public ItemRvFileMusicBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clItem, @NonNull ShapeableImageView sivCover, @NonNull ImageView ivAudioPlay, @NonNull ImageView cbSelect, @NonNull ImageView ivMore, @NonNull TextView tvAudioTitle, @NonNull TextView tvAudioAuthor, @NonNull TextView tvDuration, @NonNull SeekBar audioProgress, @NonNull TextView tvProgressPresent, @NonNull TextView tvProgressDuration, @NonNull Group gProgress) {
        this.rootView = rootView;
        this.clItem = clItem;
        this.sivCover = sivCover;
        this.ivAudioPlay = ivAudioPlay;
        this.cbSelect = cbSelect;
        this.ivMore = ivMore;
        this.tvAudioTitle = tvAudioTitle;
        this.tvAudioAuthor = tvAudioAuthor;
        this.tvDuration = tvDuration;
        this.audioProgress = audioProgress;
        this.tvProgressPresent = tvProgressPresent;
        this.tvProgressDuration = tvProgressDuration;
        this.gProgress = gProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvFileMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvFileMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the layout root as the result; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_rv_file_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvFileMusicBinding bind(@NonNull View rootView) {
        int id;
        // The first null lookup breaks to the throw, leaving id set to that view's id.
        missingId: {
            id = R.id.cl_item;
            ConstraintLayout clItem = rootView.findViewById(id);
            if (clItem == null) {
                break missingId;
            }
            id = R.id.siv_cover;
            ShapeableImageView sivCover = rootView.findViewById(id);
            if (sivCover == null) {
                break missingId;
            }
            id = R.id.iv_audio_play;
            ImageView ivAudioPlay = rootView.findViewById(id);
            if (ivAudioPlay == null) {
                break missingId;
            }
            id = R.id.cb_select;
            ImageView cbSelect = rootView.findViewById(id);
            if (cbSelect == null) {
                break missingId;
            }
            id = R.id.iv_more;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }
            id = R.id.tv_audio_title;
            TextView tvAudioTitle = rootView.findViewById(id);
            if (tvAudioTitle == null) {
                break missingId;
            }
            id = R.id.tv_audio_author;
            TextView tvAudioAuthor = rootView.findViewById(id);
            if (tvAudioAuthor == null) {
                break missingId;
            }
            id = R.id.tv_duration;
            TextView tvDuration = rootView.findViewById(id);
            if (tvDuration == null) {
                break missingId;
            }
            // findViewById casts on assignment, so a non-SeekBar audio_progress view throws
            // ClassCastException here rather than a NullPointerException.
            id = R.id.audio_progress;
            SeekBar audioProgress = rootView.findViewById(id);
            if (audioProgress == null) {
                break missingId;
            }
            id = R.id.tv_progress_present;
            TextView tvProgressPresent = rootView.findViewById(id);
            if (tvProgressPresent == null) {
                break missingId;
            }
            id = R.id.tv_progress_duration;
            TextView tvProgressDuration = rootView.findViewById(id);
            if (tvProgressDuration == null) {
                break missingId;
            }
            // g_progress is the last id checked; the return below runs only after all twelve
            // lookups succeed.
            id = R.id.g_progress;
            Group gProgress = rootView.findViewById(id);
            if (gProgress == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast.
            return new ItemRvFileMusicBinding((ConstraintLayout) rootView, clItem, sivCover, ivAudioPlay, cbSelect, ivMore, tvAudioTitle, tvAudioAuthor, tvDuration, audioProgress, tvProgressPresent, tvProgressDuration, gProgress);
        }
        // Turns the numeric id into its resource name so the message shows which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
