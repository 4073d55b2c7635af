/*
 * Click handler for a download dialog button that copies the media item's description to the
 * clipboard. It first launches two analytics event coroutines on the application scope, then
 * copies the text using the dialog's context, and finally passes that context and the text_copied
 * string resource to w2.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.app.Dialog;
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

public final class CopyTextClickListener2 implements View.OnClickListener {
    public final DownloadDialog dialog;
    public final TTMediaEntity media;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        TTMediaEntity tTMediaEntity = this.media;
        DownloadDialog.Companion companion = DownloadDialog.Companion;
        // Kotlin null checks on the captured dialog and media; a null here throws before any event
        // is launched or text copied.
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(tTMediaEntity, "$ttMedia");
        MyApp.Companion myApp = MyApp.Companion;
        // Both events are launched, not awaited, so they can finish after onClick has returned;
        // the copy does not wait for them.
        BuildersKt.launch(MyApp.getAppScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendEventCoroutine("copy_text", "download_popup", null));
        BuildersKt.launch(MyApp.getAppScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendEventCoroutine("popup", "video_copy_text", null));
        AppUtils.copyText(dialog.getContext(), tTMediaEntity.getDesc());
        // The context is fetched again and null-checked because w2 needs a non-null Context.
        Context context = dialog.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        INotificationSideChannel._Parcel.w2(context, R.string.text_copied);
    }

    public CopyTextClickListener2(DownloadDialog downloadDialog, TTMediaEntity tTMediaEntity) {
        this.dialog = downloadDialog;
        this.media = tTMediaEntity;
    }
}
