/*
 * Handles the copy action of the download dialog. It fires two analytics events on the application
 * coroutine scope and copies the media's music title to the clipboard through the dialog's
 * context. It then passes that context and the text_copied string resource to a helper.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.content.Context;
import android.support.v4.app.INotificationSideChannel;
import android.view.View;

import com.tiktok.video.downloader.no.watermark.tk.MyApp;
import com.tiktok.video.downloader.no.watermark.tk.R;
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.DownloadDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        // Both events are launched on the app-wide scope with default start, so launch returns at
        // once and the copy below does not wait for them.
        BuildersKt.launch(MyApp.getAppScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendEventCoroutine("copy_text", "download_popup", null));
        // This event leaves its first argument null and uses music_copy_text as the second, unlike
        // the event above, which fills both.
        BuildersKt.launch(MyApp.getAppScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendEventCoroutine(null, "music_copy_text", null));
        AppUtils.copyToClipboard(downloadDialog.getContext(), ttMedia.getMusicTitle());
        Context context = downloadDialog.getContext();
        // The context is checked here because the helper below needs it; a null context throws
        // before that call.
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        INotificationSideChannel._Parcel.w2(context, R.string.text_copied);
    }
}
