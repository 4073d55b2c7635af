/*
 * Click handler that starts a follower boost from the followers screen. It does nothing while the
 * fragment has no activity, because requireActivity would throw then. Otherwise it passes the
 * activity to the fragment's booster view model.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.view;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BoosterVM;
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.followers.BoosterFollowersFragment;

public final class FollowClickListener implements View.OnClickListener {
    public final BoosterFollowersFragment fragment;

    public FollowClickListener(BoosterFollowersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        BoosterFollowersFragment fragment = this.fragment;
        int i = BoosterFollowersFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.getActivity() != null) {
            BoosterVM boosterViewModel = fragment.getBoosterViewModel();
            FragmentActivity requireActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            // The "follow_main" label goes to startBoost unchanged with the activity.
            boosterViewModel.startBoost(requireActivity, "follow_main");
        }
    }
}
