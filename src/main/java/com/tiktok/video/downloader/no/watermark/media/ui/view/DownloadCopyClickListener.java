package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.content.Context;
import android.support.v4.app.INotificationSideChannel;
import android.view.View;

import com.tiktok.video.downloader.no.watermark.tk.MyApp;
import com.tiktok.video.downloader.no.watermark.tk.R;
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.DownloadDialog;

public final class DownloadCopyClickListener implements View.OnClickListener {
    public final DownloadDialog dialog;
    public final TTMediaEntity media;

    public DownloadCopyClickListener(DownloadDialog downloadDialog, TTMediaEntity ttMedia) {
        this.dialog = downloadDialog;
        this.media = ttMedia;
    }

    @Override
    public final void onClick(View view) {
        DownloadDialog downloadDialog = this.dialog;
        TTMediaEntity ttMedia = this.media;
        Intrinsics.checkNotNullParameter(downloadDialog, "this$0");
        Intrinsics.checkNotNullParameter(ttMedia, "$ttMedia");
        // Both events are launched before the copy, so they start even if the copy below throws.
        CoroutineHelper.launch(MyApp.getAppScope(), null, null, new EventLogger$LogEventTask("copy_text", "download_popup", null), 3, null);
        CoroutineHelper.launch(MyApp.getAppScope(), null, null, new EventLogger$LogEventTask(null, "music_copy_text", null), 3, null);
        // Copies the music title, not the video text.
        AppUtils.copyToClipboard(downloadDialog.getContext(), ttMedia.getMusicTitle());
        Context context = downloadDialog.getContext();
        // Throws before w2 runs if the dialog has no context.
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        INotificationSideChannel._Parcel.w2(context, R.string.text_copied);
    }
}
