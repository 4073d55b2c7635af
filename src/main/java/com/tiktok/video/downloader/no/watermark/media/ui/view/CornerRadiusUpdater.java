/*
 * Runnable bound to a CreateFollowSuccessActivity that, when run, rounds every corner of the image
 * view in the activity's binding to half of that view's current width. A square view is then drawn
 * as a circle. It must run after layout, because a view not yet measured has width 0 and keeps
 * square corners.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.tiktok.video.downloader.no.watermark.tk.base.BaseActivity;
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityCreateSuccessfullyBinding;
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.follow.CreateFollowSuccessActivity;

public final class CornerRadiusUpdater
        implements Runnable {

    public CornerRadiusUpdater(CreateFollowSuccessActivity impl) {
        this.activity = impl;
    }


    public final CreateFollowSuccessActivity activity;

    @Override
    public final void run() {
        BaseActivity host = this.activity;
        int i = CreateFollowSuccessActivity.DEFAULT_CODE;
        // Corner family 0 is the rounded family in ShapeAppearanceModel; for a 240-pixel-wide view
        // the radius is 240 / 2.0 = 120.
        Intrinsics.checkNotNullParameter(host, "");
        ((ActivityCreateSuccessfullyBinding) host.getBinding()).imageView.setShapeAppearanceModel(new ShapeAppearanceModel.Builder()
                .setAllCorners(0, (float) (((ActivityCreateSuccessfullyBinding) host.getBinding()).imageView.getWidth() / 2.0f))
                .build());
    }
}
