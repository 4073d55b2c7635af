/*
 * Click handler for the download dialog. It copies the media entity and, from the dialog's
 * remove-watermark checkbox, picks the no-watermark or watermark URL and the download type. It
 * logs an analytics event on the app-wide coroutine scope and hands a one-item list holding the
 * copy to the dialog's download callback. Setters are called only on the copy, never on the stored
 * entity.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

import com.tiktok.video.downloader.no.watermark.tk.MyApp;
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.DownloadDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;

public final class DownloadClickListener implements View.OnClickListener {
    public final TTMediaEntity ttMedia;
    public final DownloadDialog dialog;

    @Override
    public final void onClick(View view) {
        try {
            TTMediaEntity ttMediaEntity = this.ttMedia;
            DownloadDialog dialog = this.dialog;
            DownloadDialog dialogInstance = DownloadDialog.currentDialog;
            Intrinsics.checkNotNullParameter(ttMediaEntity, "$ttMedia");
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            // Working on the clone keeps the listener's entity unchanged, so later clicks start
            // again from the same values.
            TTMediaEntity copy = ttMediaEntity.clone();
            // 1 = with watermark, 2 = without watermark
            int downloadType = 1;
            if (dialog.binding.cbRemoveWatermark.isChecked()) {
                MyApp.Companion instance = MyApp.Companion;
                // The event coroutine is launched without waiting for it, so the download path
                // continues at once.
                BuildersKt.launch(MyApp.getAppScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendEventCoroutine("no_watermark_video", "download_popup", null));
                downloadType = 2;
            } else {
                MyApp.Companion instance2 = MyApp.Companion;
                BuildersKt.launch(MyApp.getAppScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendEventCoroutine("watermarked_video", "download_popup", null));
            }
            copy.setDownloadType(downloadType);
            // This is the same checkbox decision as the branch above: checked gives the
            // no-watermark URL with type 2, and unchecked gives the watermark URL with type 1.
            copy.setLink(dialog.binding.cbRemoveWatermark.isChecked() ? copy.getNoWaterMarkUrl() : copy.getWaterMarkUrl());
            copy.setFileType("video/mp4");
            copy.setLinkCover(copy.getVideoCover());
            // The key is computed last, so buildFileKey sees the link, type, file type and cover
            // already set on the copy.
            copy.setEntityId(MediaFileHelper.INSTANCE.buildFileKey(copy));
            dialog.callback.onDownload(dialog, CollectionsKt.listOf(new TTMediaEntity[]{copy}));
        } catch (Throwable throwable) {
            // Any throwable, checked or not, propagates unchanged to whoever dispatched the click.
            throw sneakyThrow(throwable);
        }
    }

    public DownloadClickListener(TTMediaEntity ttMediaEntity, DownloadDialog dialog) {
        this.ttMedia = ttMediaEntity;
        this.dialog = dialog;
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
