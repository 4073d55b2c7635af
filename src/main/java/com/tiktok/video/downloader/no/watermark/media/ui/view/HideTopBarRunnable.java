/*
 * Runnable that, when run, passes the player activity's gTop layout to
 * INotificationSideChannel._Parcel.q2 with the flag true.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import kotlin.jvm.internal.Intrinsics;
import android.support.v4.app.INotificationSideChannel;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityPlayerBinding;
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.player.PlayerActivity;

public final class HideTopBarRunnable implements Runnable {
    public final PlayerActivity activity;

    @Override
    public final void run() {
        PlayerActivity playerActivity = this.activity;
        int i = PlayerActivity.ZERO_INDEX;
        Intrinsics.checkNotNullParameter(playerActivity, "this$0");
        // The binding is read when the runnable runs, not when it is built, so the call uses the
        // activity's binding at that moment.
        ConstraintLayout constraintLayout = ((ActivityPlayerBinding) playerActivity.getBinding()).gTop;
        // Throws if gTop is null, so q2 is never called with a null layout.
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "gTop");
        INotificationSideChannel._Parcel.q2(constraintLayout, true);
    }

    public HideTopBarRunnable(PlayerActivity playerActivity) {

        this.activity = playerActivity;
    }
}
