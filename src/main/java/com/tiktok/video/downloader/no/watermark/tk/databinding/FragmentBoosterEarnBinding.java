/*
 * Holds typed references to the children of R.layout.fragment_booster_earn: scroll containers,
 * constraint groups, progress views, images, a Lottie animation, text views and a text input.
 * inflate builds the tree and passes it to bind. bind checks 36 ids in a fixed order and throws,
 * naming the first one missing; otherwise it calls the constructor, which stores each view in a
 * final field. Two fields, progressIndicator and tvReward, have no lookup of their own and point
 * to the same objects as countDownProgress and tvRewardCount.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.tiktok.video.downloader.no.watermark.media.ui.view.CircleProgress;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class FragmentBoosterEarnBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed NestedScrollView, not ConstraintLayout. A NestedScrollView holds one direct child, so
     * layout changes go inside that child.
     */
    @NonNull
    public final NestedScrollView cclInputInfo;

    @NonNull
    public final ConstraintLayout clDisplayTask;

    /**
     * Also a NestedScrollView despite sharing the cl prefix with the ConstraintLayout fields
     * below.
     */
    @NonNull
    public final NestedScrollView clTestTaskVisible;

    @NonNull
    public final ConstraintLayout clUserInfo;

    /**
     * Shares its object with progressIndicator, so a change made through either field shows on the
     * one CircleProgress.
     */
    @NonNull
    public final CircleProgress countDownProgress;

    /**
     * No id lookup backs this field; the constructor fills it from the countDownProgress argument.
     */
    @NonNull
    public final CircleProgress progressIndicator;

    /**
     * A ConstraintLayout Group: setting its visibility applies that visibility to every view it
     * references.
     */
    @NonNull
    public final Group gLoading;

    @NonNull
    public final Group gNoTaskUi;

    @NonNull
    public final Group gTaskFollowInfo;

    @NonNull
    public final Group gTestTask;

    @NonNull
    public final ImageView ivA;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ShapeableImageView ivCover;

    @NonNull
    public final ShapeableImageView ivCoverMask;

    /**
     * Declared as a TextView even though its name starts with iv like the image fields. bind casts
     * to TextView, so the layout must keep a TextView under this id.
     */
    @NonNull
    public final TextView ivEmptyIllus;

    @NonNull
    public final ImageView ivEnableTaskVisible;

    @NonNull
    public final ImageView ivHandleTask;

    @NonNull
    public final ImageView ivHelp;

    @NonNull
    public final ImageView ivOval;

    @NonNull
    public final ShapeableImageView ivTaskAvatar;

    /**
     * A Lottie view. Playback is driven through this reference, since nothing in this class starts
     * or stops the animation.
     */
    @NonNull
    public final LottieAnimationView lavLoading;

    @NonNull
    public final LinearLayout llGetCoins;

    @NonNull
    public final LinearLayout llHandleTask;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvHandleTask;

    @NonNull
    public final TextView tvInputTip;

    @NonNull
    public final TextView tvLoading;

    @NonNull
    public final TextView tvNotFindUsername;

    /**
     * Shares its object with tvReward; text set through either field lands on the same TextView.
     */
    @NonNull
    public final TextView tvRewardCount;

    /**
     * Filled from the tvRewardCount argument, with no lookup of its own.
     */
    @NonNull
    public final TextView tvReward;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final TextView tvTaskDataContent;

    @NonNull
    public final TextView tvTaskUniqueid;

    @NonNull
    public final TextView tvUniqueId;

    /**
     * The only EditText here; read its text through getText, which returns an Editable rather than
     * a String.
     */
    @NonNull
    public final EditText usernameInput;

    /**
     * vLoadingBg and vNoTaskBg are plain Views, so only View methods are available on them.
     */
    @NonNull
    public final View vLoadingBg;

    @NonNull
    public final View vNoTaskBg;

    /**
     * Thirty-seven positional parameters, many of the same type: nine consecutive TextViews and
     * several ImageView and ShapeableImageView runs. bind must pass arguments in exactly this
     * order, because a swap compiles and silently binds the wrong view.
     */
    public FragmentBoosterEarnBinding(@NonNull ConstraintLayout rootView, @NonNull NestedScrollView cclInputInfo, @NonNull ConstraintLayout clDisplayTask, @NonNull NestedScrollView clTestTaskVisible, @NonNull ConstraintLayout clUserInfo, @NonNull CircleProgress countDownProgress, @NonNull Group gLoading, @NonNull Group gNoTaskUi, @NonNull Group gTaskFollowInfo, @NonNull Group gTestTask, @NonNull ImageView ivA, @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivClear, @NonNull ShapeableImageView ivCover, @NonNull ShapeableImageView ivCoverMask, @NonNull TextView ivEmptyIllus, @NonNull ImageView ivEnableTaskVisible, @NonNull ImageView ivHandleTask, @NonNull ImageView ivHelp, @NonNull ImageView ivOval, @NonNull ShapeableImageView ivTaskAvatar, @NonNull LottieAnimationView lavLoading, @NonNull LinearLayout llGetCoins, @NonNull LinearLayout llHandleTask, @NonNull TextView tvConfirm, @NonNull TextView tvHandleTask, @NonNull TextView tvInputTip, @NonNull TextView tvLoading, @NonNull TextView tvNotFindUsername, @NonNull TextView tvRewardCount, @NonNull TextView tvSkip, @NonNull TextView tvTaskDataContent, @NonNull TextView tvTaskUniqueid, @NonNull TextView tvUniqueId, @NonNull EditText usernameInput, @NonNull View vLoadingBg, @NonNull View vNoTaskBg) {
        this.rootView = rootView;
        this.cclInputInfo = cclInputInfo;
        this.clDisplayTask = clDisplayTask;
        this.clTestTaskVisible = clTestTaskVisible;
        this.clUserInfo = clUserInfo;
        this.countDownProgress = countDownProgress;
        // Assigns the same object again, not a second lookup, so progressIndicator ==
        // countDownProgress holds for every instance.
        this.progressIndicator = countDownProgress;
        this.gLoading = gLoading;
        this.gNoTaskUi = gNoTaskUi;
        this.gTaskFollowInfo = gTaskFollowInfo;
        this.gTestTask = gTestTask;
        this.ivA = ivA;
        this.ivAvatar = ivAvatar;
        this.ivClear = ivClear;
        this.ivCover = ivCover;
        this.ivCoverMask = ivCoverMask;
        this.ivEmptyIllus = ivEmptyIllus;
        this.ivEnableTaskVisible = ivEnableTaskVisible;
        this.ivHandleTask = ivHandleTask;
        this.ivHelp = ivHelp;
        this.ivOval = ivOval;
        this.ivTaskAvatar = ivTaskAvatar;
        this.lavLoading = lavLoading;
        this.llGetCoins = llGetCoins;
        this.llHandleTask = llHandleTask;
        this.tvConfirm = tvConfirm;
        this.tvHandleTask = tvHandleTask;
        this.tvInputTip = tvInputTip;
        this.tvLoading = tvLoading;
        this.tvNotFindUsername = tvNotFindUsername;
        this.tvRewardCount = tvRewardCount;
        // Same aliasing as above: tvReward and tvRewardCount are one TextView.
        this.tvReward = tvRewardCount;
        this.tvSkip = tvSkip;
        this.tvTaskDataContent = tvTaskDataContent;
        this.tvTaskUniqueid = tvTaskUniqueid;
        this.tvUniqueId = tvUniqueId;
        this.usernameInput = usernameInput;
        this.vLoadingBg = vLoadingBg;
        this.vNoTaskBg = vNoTaskBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBoosterEarnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBoosterEarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout's own root, which bind
        // requires.
        View root = inflater.inflate(R.layout.fragment_booster_earn, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBoosterEarnBinding bind(@NonNull View rootView) {
        // Set before each of the 36 lookups, so after a break it identifies the first child that
        // was not found.
        int id;
        missingId: {
            // The order here matches the constructor's parameters. When several ids are absent,
            // only the earliest in this sequence is reported.
            id = R.id.ccl_input_info;
            NestedScrollView cclInputInfo = rootView.findViewById(id);
            if (cclInputInfo == null) {
                break missingId;
            }
            id = R.id.cl_display_task;
            ConstraintLayout clDisplayTask = rootView.findViewById(id);
            if (clDisplayTask == null) {
                break missingId;
            }
            id = R.id.cl_test_task_visible;
            NestedScrollView clTestTaskVisible = rootView.findViewById(id);
            if (clTestTaskVisible == null) {
                break missingId;
            }
            id = R.id.cl_user_info;
            ConstraintLayout clUserInfo = rootView.findViewById(id);
            if (clUserInfo == null) {
                break missingId;
            }
            id = R.id.count_down_progress;
            // This single lookup backs both countDownProgress and progressIndicator.
            CircleProgress countDownProgress = rootView.findViewById(id);
            if (countDownProgress == null) {
                break missingId;
            }
            id = R.id.g_loading;
            // The Group is a View in the tree and is found by id like any other child; a missing
            // one fails the whole bind.
            Group gLoading = rootView.findViewById(id);
            if (gLoading == null) {
                break missingId;
            }
            id = R.id.g_no_task_ui;
            Group gNoTaskUi = rootView.findViewById(id);
            if (gNoTaskUi == null) {
                break missingId;
            }
            id = R.id.g_task_follow_info;
            Group gTaskFollowInfo = rootView.findViewById(id);
            if (gTaskFollowInfo == null) {
                break missingId;
            }
            id = R.id.g_test_task;
            Group gTestTask = rootView.findViewById(id);
            if (gTestTask == null) {
                break missingId;
            }
            id = R.id.iv_a;
            ImageView ivA = rootView.findViewById(id);
            if (ivA == null) {
                break missingId;
            }
            id = R.id.iv_avatar;
            // findViewById is generic, so the cast to ShapeableImageView happens on assignment. A
            // view of another type under this id throws ClassCastException rather than taking the
            // missing-id path.
            ShapeableImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.iv_clear;
            ImageView ivClear = rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }
            id = R.id.iv_cover;
            ShapeableImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }
            id = R.id.iv_cover_mask;
            ShapeableImageView ivCoverMask = rootView.findViewById(id);
            if (ivCoverMask == null) {
                break missingId;
            }
            id = R.id.iv_empty_illus;
            // The inferred target type is TextView. If the layout puts an ImageView here, this
            // assignment throws ClassCastException instead of reporting a missing id.
            TextView ivEmptyIllus = rootView.findViewById(id);
            if (ivEmptyIllus == null) {
                break missingId;
            }
            id = R.id.iv_enable_task_visible;
            ImageView ivEnableTaskVisible = rootView.findViewById(id);
            if (ivEnableTaskVisible == null) {
                break missingId;
            }
            id = R.id.iv_handle_task;
            ImageView ivHandleTask = rootView.findViewById(id);
            if (ivHandleTask == null) {
                break missingId;
            }
            id = R.id.iv_help;
            ImageView ivHelp = rootView.findViewById(id);
            if (ivHelp == null) {
                break missingId;
            }
            id = R.id.iv_oval;
            ImageView ivOval = rootView.findViewById(id);
            if (ivOval == null) {
                break missingId;
            }
            id = R.id.iv_task_avatar;
            ShapeableImageView ivTaskAvatar = rootView.findViewById(id);
            if (ivTaskAvatar == null) {
                break missingId;
            }
            id = R.id.lav_loading;
            // The cast target is LottieAnimationView; any other view type under lav_loading fails
            // on this assignment.
            LottieAnimationView lavLoading = rootView.findViewById(id);
            if (lavLoading == null) {
                break missingId;
            }
            id = R.id.ll_get_coins;
            LinearLayout llGetCoins = rootView.findViewById(id);
            if (llGetCoins == null) {
                break missingId;
            }
            id = R.id.ll_handle_task;
            LinearLayout llHandleTask = rootView.findViewById(id);
            if (llHandleTask == null) {
                break missingId;
            }
            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }
            id = R.id.tv_handle_task;
            TextView tvHandleTask = rootView.findViewById(id);
            if (tvHandleTask == null) {
                break missingId;
            }
            id = R.id.tv_input_tip;
            TextView tvInputTip = rootView.findViewById(id);
            if (tvInputTip == null) {
                break missingId;
            }
            id = R.id.tv_loading;
            TextView tvLoading = rootView.findViewById(id);
            if (tvLoading == null) {
                break missingId;
            }
            id = R.id.tv_not_find_username;
            TextView tvNotFindUsername = rootView.findViewById(id);
            if (tvNotFindUsername == null) {
                break missingId;
            }
            id = R.id.tv_reward_count;
            // The one lookup for both tvRewardCount and tvReward.
            TextView tvRewardCount = rootView.findViewById(id);
            if (tvRewardCount == null) {
                break missingId;
            }
            id = R.id.tv_skip;
            TextView tvSkip = rootView.findViewById(id);
            if (tvSkip == null) {
                break missingId;
            }
            id = R.id.tv_task_data_content;
            TextView tvTaskDataContent = rootView.findViewById(id);
            if (tvTaskDataContent == null) {
                break missingId;
            }
            id = R.id.tv_task_uniqueid;
            TextView tvTaskUniqueid = rootView.findViewById(id);
            if (tvTaskUniqueid == null) {
                break missingId;
            }
            id = R.id.tv_unique_id;
            TextView tvUniqueId = rootView.findViewById(id);
            if (tvUniqueId == null) {
                break missingId;
            }
            id = R.id.username_input;
            // Cast to EditText on assignment; a plain TextView under username_input would throw
            // ClassCastException.
            EditText usernameInput = rootView.findViewById(id);
            if (usernameInput == null) {
                break missingId;
            }
            id = R.id.v_loading_bg;
            View vLoadingBg = rootView.findViewById(id);
            if (vLoadingBg == null) {
                break missingId;
            }
            id = R.id.v_no_task_bg;
            // Last lookup; passing it means all 36 ids resolved.
            View vNoTaskBg = rootView.findViewById(id);
            if (vNoTaskBg == null) {
                break missingId;
            }
            // Casts the root to ConstraintLayout, so binding a tree with any other root type
            // throws ClassCastException even when every child was found.
            return new FragmentBoosterEarnBinding((ConstraintLayout) rootView, cclInputInfo, clDisplayTask, clTestTaskVisible, clUserInfo, countDownProgress, gLoading, gNoTaskUi, gTaskFollowInfo, gTestTask, ivA, ivAvatar, ivClear, ivCover, ivCoverMask, ivEmptyIllus, ivEnableTaskVisible, ivHandleTask, ivHelp, ivOval, ivTaskAvatar, lavLoading, llGetCoins, llHandleTask, tvConfirm, tvHandleTask, tvInputTip, tvLoading, tvNotFindUsername, tvRewardCount, tvSkip, tvTaskDataContent, tvTaskUniqueid, tvUniqueId, usernameInput, vLoadingBg, vNoTaskBg);
        }
        // Example: if every id resolves up to tv_skip but tv_task_data_content is absent, id holds
        // R.id.tv_task_data_content here, and its resource name is added to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
