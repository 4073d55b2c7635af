/*
 * Binds the song profile screen, which is rooted in a CoordinatorLayout. inflate inflates
 * R.layout.activity_trends_song_profile and hands the root to bind, which checks twenty-seven ids
 * in a fixed order and throws a NullPointerException naming the first one that is missing. When
 * all are found, the constructor keeps the root plus fifteen views under their argument names and
 * also fills fifteen one-letter fields. Thirteen of the one-letter fields repeat views already
 * stored; soundMask and sp are reachable only through j and f. No field changes after
 * construction.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ActivityTrendsSongProfileBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AutoTextView artistName;

  @NonNull
  public final AutoTextView artistNum;

  @NonNull
  public final AutoTextView date;

  /**
   * Receives the ConstraintLayout that bind finds under R.id.rv_place_hold.
   */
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

  /**
   * ivPlay is a plain ImageView, while playButton below is a ShapeableImageView. bind reads them
   * from R.id.iv_play and R.id.play_button.
   */
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ShapeableImageView playButton;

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
   * c, o and p receive the same objects as artistName, artistNum and date, so a change made
   * through either name affects one view.
   */
  @NonNull
  public final AutoTextView c;

  @NonNull
  public final AutoTextView o;

  @NonNull
  public final AutoTextView p;

  /**
   * h is downloadProgress under a second name. m, i, k and l below likewise repeat ivArtist,
   * ivCover, ivPlay and playButton.
   */
  @NonNull
  public final CircleProgress h;

  @NonNull
  public final ShapeableImageView m;

  @NonNull
  public final ShapeableImageView i;

  @NonNull
  public final ImageView k;

  @NonNull
  public final ShapeableImageView l;

  /**
   * j is the only field holding the LinearLayout that bind finds under R.id.sound_mask.
   */
  @NonNull
  public final LinearLayout j;

  /**
   * f is the only field holding the ConstraintLayout from R.id.sp.
   */
  @NonNull
  public final ConstraintLayout f;

  /**
   * g holds the same Space as topSpace.
   */
  @NonNull
  public final Space g;

  /**
   * n, e, q and d repeat tvArtistName, tvMusicName, tvUseSoundCount and tvSongDuration, in that
   * order.
   */
  @NonNull
  public final AutoTextView n;

  @NonNull
  public final AutoTextView e;

  @NonNull
  public final AutoTextView q;

  @NonNull
  public final AutoTextView d;

  /**
   * Takes 28 views but keeps 18. The app bar, container, ctlContent, ivMoreOption, ivPlay1, sound
   * animation, web view, toolbar, tvMusicNameIcon and tvTitle are dropped. Several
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
    // The second assignments start here. Because they reuse the same arguments, each pair of names
    // stays bound to one view for the life of the binding.
    this.c = artistName;
    this.o = artistNum;
    this.p = date;
    this.h = downloadProgress;
    this.m = ivArtist;
    this.i = ivCover;
    this.k = ivPlay;
    this.l = playButton;
    // soundMask and sp have no field under their own names and land only in j and f.
    this.j = soundMask;
    this.f = sp;
    this.g = topSpace;
    this.n = tvArtistName;
    this.e = tvMusicName;
    this.q = tvUseSoundCount;
    this.d = tvSongDuration;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the CoordinatorLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ActivityTrendsSongProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrendsSongProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. attachToRoot is false, so the returned view is the
    // layout's root, which bind expects to be a CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_trends_song_profile, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrendsSongProfileBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the throw after the block can name the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.artist_name;
      AutoTextView artistName = rootView.findViewById(id);
      if (artistName == null) {
        break missingId;
      }
      id = R.id.artist_num;
      AutoTextView artistNum = rootView.findViewById(id);
      if (artistNum == null) {
        break missingId;
      }
      id = R.id.date;
      AutoTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }
      // tl is read from R.id.rv_place_hold, an id that does not share its name.
      id = R.id.rv_place_hold;
      ConstraintLayout tl = rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }
      id = R.id.content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }
      // container is a CoordinatorLayout found inside the root. It must exist even though the
      // constructor drops it.
      id = R.id.container;
      CoordinatorLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout ctlContent = rootView.findViewById(id);
      if (ctlContent == null) {
        break missingId;
      }
      id = R.id.download_progress;
      CircleProgress downloadProgress = rootView.findViewById(id);
      if (downloadProgress == null) {
        break missingId;
      }
      id = R.id.iv_artist;
      ShapeableImageView ivArtist = rootView.findViewById(id);
      if (ivArtist == null) {
        break missingId;
      }
      id = R.id.iv_cover;
      ShapeableImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }
      // R.id.iv_tiktok fills ivMoreOption, and R.id.iv_download further down fills ivPlay1. Both
      // are required but neither is kept.
      id = R.id.iv_tiktok;
      ImageView ivMoreOption = rootView.findViewById(id);
      if (ivMoreOption == null) {
        break missingId;
      }
      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }
      id = R.id.play_button;
      ShapeableImageView playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }
      id = R.id.iv_download;
      ImageView ivPlay1 = rootView.findViewById(id);
      if (ivPlay1 == null) {
        break missingId;
      }
      id = R.id.lav_view;
      LottieAnimationView soundLoadingAnimation = rootView.findViewById(id);
      if (soundLoadingAnimation == null) {
        break missingId;
      }
      id = R.id.sound_mask;
      LinearLayout soundMask = rootView.findViewById(id);
      if (soundMask == null) {
        break missingId;
      }
      id = R.id.sp;
      ConstraintLayout sp = rootView.findViewById(id);
      if (sp == null) {
        break missingId;
      }
      id = R.id.top_space;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }
      id = R.id.tik_web;
      TikWeb web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.tv_artist_name;
      AutoTextView tvArtistName = rootView.findViewById(id);
      if (tvArtistName == null) {
        break missingId;
      }
      id = R.id.tv_music_name;
      AutoTextView tvMusicName = rootView.findViewById(id);
      if (tvMusicName == null) {
        break missingId;
      }
      // R.id.tv_tiktok is looked up as an ImageView and passed as tvMusicNameIcon.
      id = R.id.tv_tiktok;
      ImageView tvMusicNameIcon = rootView.findViewById(id);
      if (tvMusicNameIcon == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tv_use_sound_count;
      AutoTextView tvUseSoundCount = rootView.findViewById(id);
      if (tvUseSoundCount == null) {
        break missingId;
      }
      id = R.id.tv_song_duration;
      AutoTextView tvSongDuration = rootView.findViewById(id);
      if (tvSongDuration == null) {
        break missingId;
      }
      // Reaching this line means all twenty-seven lookups passed. The cast throws
      // ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ActivityTrendsSongProfileBinding((CoordinatorLayout) rootView, appBarLayout, artistName, artistNum, date, tl, contentLayout, container, ctlContent, downloadProgress, ivArtist, ivCover, ivMoreOption, ivPlay, playButton, ivPlay1, soundLoadingAnimation, soundMask, sp, topSpace, web, toolbar, tvArtistName, tvMusicName, tvMusicNameIcon, tvTitle, tvUseSoundCount, tvSongDuration);
    }
    // Example: if only R.id.tv_title is missing, the first twenty-four lookups pass, id holds
    // tv_title at the break, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
