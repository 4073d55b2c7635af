/*
 * Click handler for the posts screen. It casts the activity's view model to BoosterVM and starts a
 * boost with the activity and the tag "like_main".
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

import com.tiktok.video.downloader.no.watermark.tk.base.BaseActivity;
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BoosterVM;
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.like.PostsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PostsClickListener implements View.OnClickListener {
    public final PostsActivity activity;

    public PostsClickListener(PostsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        BaseActivity activity = this.activity;
        int i = PostsActivity.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((BoosterVM) activity.getViewModel()).startBoost(activity, "like_main");
    }
}
