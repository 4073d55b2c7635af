/*
 * Handles a tap in a file item's popup menu. It closes the popup, then either hands the media
 * entity back to the fragment as a selection, or logs an event and opens the detail screen at the
 * item's position. The popup, entity, fragment and position are all fixed when the listener is
 * built.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.PopupWindow;

import com.tiktok.video.downloader.no.watermark.tk.MyApp;
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file.BaseFileFragment;

public final class MoreMenuClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final TTMediaEntity ttMediaEntity;
    public final BaseFileFragment fragment;
    public final int position;

    public MoreMenuClickListener(PopupWindow popupWindow, TTMediaEntity ttMediaEntity, BaseFileFragment baseFileFragment, int position) {
        this.popupWindow = popupWindow;
        this.ttMediaEntity = ttMediaEntity;
        this.fragment = baseFileFragment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PopupWindow popupWindow = this.popupWindow;
        TTMediaEntity ttMediaEntity = this.ttMediaEntity;
        BaseFileFragment fragment = this.fragment;
        int position = this.position;
        int initialIndex = BaseFileFragment.initialIndex;
        // Throws with the given name if any captured value is null, before the popup is touched.
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        Intrinsics.checkNotNullParameter(ttMediaEntity, "$ttMediaEntity");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The popup is dismissed before either branch, so it closes whatever action follows.
        popupWindow.dismiss();
        // Download type 3 goes to the fragment's selection handler with true; every other type
        // takes the detail path.
        if (ttMediaEntity.getDownloadType() == 3) {
            fragment.onItemSelected(ttMediaEntity, position, true);
        } else {
            MyApp.Companion companion = MyApp.Companion;
            // The event is launched as a coroutine on the scope from MyApp.getAppScope with
            // default start, so the click handler does not wait for it before opening the detail
            // screen.
            BuildersKt.launch(MyApp.getAppScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendEventCoroutine("more_play", "enter_video_detail", null));
            fragment.openImageDetail(position);
        }
    }
}
