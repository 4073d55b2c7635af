/*
 * Handles the copy-link entry in a file item's popup: it closes the popup, copies the media's
 * share link to the clipboard, launches a SendEventCoroutine under category files on the app-wide
 * scope, then passes the link_copied string to a helper with the fragment's context.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.content.Context;
import android.support.v4.app.INotificationSideChannel;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.tiktok.video.downloader.no.watermark.tk.MyApp;
import com.tiktok.video.downloader.no.watermark.tk.R;
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file.BaseFileFragment;
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file.ImageFragment;

public final class CopyLinkClickListener implements View.OnClickListener {
    public final BaseFileFragment fragment;
    public final PopupWindow popupWindow;
    public final TTMediaEntity mediaEntity;

    public CopyLinkClickListener(PopupWindow popupWindow, BaseFileFragment fragment, TTMediaEntity ttMediaEntity) {
        this.popupWindow = popupWindow;
        this.fragment = fragment;
        this.mediaEntity = ttMediaEntity;
    }

    @Override
    public final void onClick(View v) {
        PopupWindow popupWindow = this.popupWindow;
        Fragment fragment = this.fragment;
        TTMediaEntity ttMediaEntity = this.mediaEntity;
        int initialIndex = BaseFileFragment.initialIndex;
        // Dismissed first, so the popup closes even if a later step throws.
        popupWindow.dismiss();
        // Fragment.getContext is null when the fragment is detached.
        AppUtils.copyToClipboard(fragment.getContext(), ttMediaEntity.getShareLink());
        // Report which kind of file had its link copied
        if (fragment instanceof ImageFragment) {
            MyApp.Companion companion = MyApp.Companion;
            // launch returns at once with default start, so the click handler does not wait for
            // the event to be sent.
            BuildersKt.launch(MyApp.getAppScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendEventCoroutine("files", "image_copy_link", null));
        } else {
            MyApp.Companion companion = MyApp.Companion;
            // Any fragment other than ImageFragment is reported as a video.
            BuildersKt.launch(MyApp.getAppScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendEventCoroutine("files", "video_copy_link", null));
        }
        // Throws IllegalStateException if the fragment is not attached.
        Context context = fragment.requireContext();
        INotificationSideChannel._Parcel.w2(context, R.string.link_copied);
    }
}
