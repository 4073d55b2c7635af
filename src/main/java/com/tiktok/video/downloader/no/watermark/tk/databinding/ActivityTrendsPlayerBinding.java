/*
 * Binds the trends player screen, whose root is a ConstraintLayout, and exposes its views through
 * public final fields. Both inflate overloads look up the same ten ids in the same order and throw
 * a NullPointerException naming the first id that is missing. The one-argument overload does the
 * lookups inline, while the three-argument overload delegates to bind. The constructor stores
 * seven of the views and then stores six of them again under second names, so fields such as back
 * and ivBack refer to one object. The status bar view and the space are required by the lookups
 * but not kept.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tiktok.video.downloader.no.watermark.tk.R;
import com.tiktok.video.downloader.no.watermark.media.ui.view.StatusBarView;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * Binding for the trends player screen. Its one-argument inflate looks up each required view in
 * turn.
 */
public final class ActivityTrendsPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAnimGuide;

  @NonNull
  public final ConstraintLayout gTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTiktok;

  @NonNull
  public final LottieAnimationView lavPlayerAni;

  @NonNull
  public final RecyclerView rvPlayer;

  @NonNull
  public final TextView tvGuideTip;

  /**
   * Looked up as a plain View, so no cast is involved and any widget type under R.id.v_top_mask
   * satisfies the lookup.
   */
  @NonNull
  public final View vTopMask;

  /**
   * Each field from here on is a second name for a view already stored above: guideTop is gTop,
   * back is ivBack, tiktokLogo is ivTiktok, playerAnimation is lavPlayerAni and guideTip is
   * tvGuideTip.
   */
  @NonNull
  public final ConstraintLayout guideTop;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView tiktokLogo;

  @NonNull
  public final LottieAnimationView playerAnimation;

  /**
   * player and recyclerView both hold rvPlayer, so three fields point at one RecyclerView, and a
   * change made through any of them shows through all three.
   */
  @NonNull
  public final RecyclerView player;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView guideTip;

  public ActivityTrendsPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAnimGuide, @NonNull ConstraintLayout gTop,
      @NonNull ImageView ivBack, @NonNull ImageView ivTiktok,
      @NonNull LottieAnimationView lavPlayerAni, @NonNull RecyclerView rvPlayer,
      @NonNull StatusBarView sbvTop, @NonNull Space spTop, @NonNull TextView tvGuideTip,
      @NonNull View vTopMask) {
    this.rootView = rootView;
    this.clAnimGuide = clAnimGuide;
    this.gTop = gTop;
    this.ivBack = ivBack;
    this.ivTiktok = ivTiktok;
    this.lavPlayerAni = lavPlayerAni;
    this.rvPlayer = rvPlayer;
    this.tvGuideTip = tvGuideTip;
    this.vTopMask = vTopMask;
    // The second names are assigned from the same arguments as the first, so the two names in each
    // pair always refer to the same view.
    this.guideTop = gTop;
    this.back = ivBack;
    this.tiktokLogo = ivTiktok;
    this.playerAnimation = lavPlayerAni;
    this.player = rvPlayer;
    this.recyclerView = rvPlayer;
    this.guideTip = tvGuideTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrendsPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Unlike the three-argument overload, this one inflates with no parent and repeats bind's ten
    // lookups here instead of calling bind.
    View rootView = inflater.inflate(R.layout.activity_trends_player, null, false);
    int id = R.id.cl_anim_guide;
    // Leaving this block early means the view with the current id is missing.
    missingId: {
      ConstraintLayout clAnimGuide = (ConstraintLayout) rootView.findViewById(id);
      if (clAnimGuide == null) {
        break missingId;
      }

      id = R.id.g_top;
      ConstraintLayout gTop = (ConstraintLayout) rootView.findViewById(id);
      if (gTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_tiktok;
      ImageView ivTiktok = (ImageView) rootView.findViewById(id);
      if (ivTiktok == null) {
        break missingId;
      }

      id = R.id.lav_player_ani;
      LottieAnimationView lavPlayerAni = (LottieAnimationView) rootView.findViewById(id);
      if (lavPlayerAni == null) {
        break missingId;
      }

      id = R.id.rv_player;
      RecyclerView rvPlayer = (RecyclerView) rootView.findViewById(id);
      if (rvPlayer == null) {
        break missingId;
      }

      id = R.id.sbv_top;
      // sbvTop and spTop must be found for construction to go ahead, but the constructor does not
      // store either of them.
      StatusBarView sbvTop = (StatusBarView) rootView.findViewById(id);
      if (sbvTop == null) {
        break missingId;
      }

      id = R.id.sp_top;
      Space spTop = (Space) rootView.findViewById(id);
      if (spTop == null) {
        break missingId;
      }

      id = R.id.tv_guide_tip;
      TextView tvGuideTip = (TextView) rootView.findViewById(id);
      if (tvGuideTip == null) {
        break missingId;
      }

      id = R.id.v_top_mask;
      View vTopMask = rootView.findViewById(id);
      if (vTopMask == null) {
        break missingId;
      }

      // Reaching this line means all ten lookups passed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityTrendsPlayerBinding((ConstraintLayout) rootView, clAnimGuide, gTop, ivBack,
          ivTiktok, lavPlayerAni, rvPlayer, sbvTop, spTop, tvGuideTip, vTopMask);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, so a missing R.id.iv_back is reported by name rather than by number.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static ActivityTrendsPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against the parent only to get layout params. Attaching is left to the next step,
    // so root stays the layout's own root.
    View root = inflater.inflate(R.layout.activity_trends_player, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrendsPlayerBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the throw after the block reports whichever
    // lookup failed.
    int id;
    missingId: {
      id = R.id.cl_anim_guide;
      ConstraintLayout clAnimGuide = rootView.findViewById(id);
      if (clAnimGuide == null) {
        break missingId;
      }
      id = R.id.g_top;
      ConstraintLayout gTop = rootView.findViewById(id);
      if (gTop == null) {
        break missingId;
      }
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.iv_tiktok;
      ImageView ivTiktok = rootView.findViewById(id);
      if (ivTiktok == null) {
        break missingId;
      }
      id = R.id.lav_player_ani;
      LottieAnimationView lavPlayerAni = rootView.findViewById(id);
      if (lavPlayerAni == null) {
        break missingId;
      }
      id = R.id.rv_player;
      RecyclerView rvPlayer = rootView.findViewById(id);
      if (rvPlayer == null) {
        break missingId;
      }
      id = R.id.sbv_top;
      StatusBarView sbvTop = rootView.findViewById(id);
      if (sbvTop == null) {
        break missingId;
      }
      id = R.id.sp_top;
      Space spTop = rootView.findViewById(id);
      if (spTop == null) {
        break missingId;
      }
      id = R.id.tv_guide_tip;
      TextView tvGuideTip = rootView.findViewById(id);
      if (tvGuideTip == null) {
        break missingId;
      }
      // This is the last of the ten checks. Their order decides which id is reported when several
      // are absent.
      id = R.id.v_top_mask;
      View vTopMask = rootView.findViewById(id);
      if (vTopMask == null) {
        break missingId;
      }
      return new ActivityTrendsPlayerBinding((ConstraintLayout) rootView, clAnimGuide, gTop, ivBack, ivTiktok, lavPlayerAni, rvPlayer, sbvTop, spTop, tvGuideTip, vTopMask);
    }
    // Example: if both R.id.sbv_top and R.id.sp_top are missing, the lookups stop at sbv_top, so
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
