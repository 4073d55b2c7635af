package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.tiktok.video.downloader.no.watermark.media.ui.view.AutoTextView;
import com.tiktok.video.downloader.no.watermark.media.ui.view.CircleProgress;
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikWeb;

/**
 * Holds the views of the song profile screen. The root is a CoordinatorLayout, separate from the
 * container CoordinatorLayout passed to the constructor.
 */
public final class ActivityTrendsSongProfileBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AutoTextView artistName;

  @NonNull
  public final AutoTextView artistNum;

  @NonNull
  public final AutoTextView date;

  @NonNull
  public final ConstraintLayout tl;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CircleProgress downloadProgress;

  @NonNull
  public final ShapeableImageView ivArtist;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ShapeableImageView playButton;

  /**
   * This is androidx.legacy.widget.Space, not the platform Space that the tab screen bindings use.
   */
  @NonNull
  public final Space topSpace;

  @NonNull
  public final AutoTextView tvArtistName;

  @NonNull
  public final AutoTextView tvMusicName;

  @NonNull
  public final AutoTextView tvUseSoundCount;

  @NonNull
  public final AutoTextView tvSongDuration;

  /**
   * Takes 28 views but keeps 16. The app bar, container, ctlContent, ivMoreOption, ivPlay1, sound
   * mask and animation, sp, web view, toolbar, tvMusicNameIcon and tvTitle are dropped. Several
   * neighbouring arguments share a type, such as artistName, artistNum and date, so swapping them
   * still compiles.
   */
  public ActivityTrendsSongProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AutoTextView artistName,
      @NonNull AutoTextView artistNum, @NonNull AutoTextView date,
      @NonNull ConstraintLayout tl, @NonNull ConstraintLayout contentLayout,
      @NonNull CoordinatorLayout container, @NonNull CollapsingToolbarLayout ctlContent,
      @NonNull CircleProgress downloadProgress, @NonNull ShapeableImageView ivArtist,
      @NonNull ShapeableImageView ivCover, @NonNull ImageView ivMoreOption,
      @NonNull ImageView ivPlay, @NonNull ShapeableImageView playButton, @NonNull ImageView ivPlay1,
      @NonNull LottieAnimationView soundLoadingAnimation, @NonNull LinearLayout soundMask,
      @NonNull ConstraintLayout sp, @NonNull Space topSpace, @NonNull TikWeb web,
      @NonNull Toolbar toolbar, @NonNull AutoTextView tvArtistName,
      @NonNull AutoTextView tvMusicName, @NonNull ImageView tvMusicNameIcon,
      @NonNull TextView tvTitle, @NonNull AutoTextView tvUseSoundCount,
      @NonNull AutoTextView tvSongDuration) {
    this.rootView = rootView;
    this.artistName = artistName;
    this.artistNum = artistNum;
    this.date = date;
    this.tl = tl;
    this.contentLayout = contentLayout;
    this.downloadProgress = downloadProgress;
    this.ivArtist = ivArtist;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.playButton = playButton;
    this.topSpace = topSpace;
    this.tvArtistName = tvArtistName;
    this.tvMusicName = tvMusicName;
    this.tvUseSoundCount = tvUseSoundCount;
    this.tvSongDuration = tvSongDuration;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
