/*
 * Turns a click on the download dialog's button into a list of cloned TTMediaEntity download
 * entries and hands them to the dialog's callback. Nothing is built unless the download button is
 * activated; otherwise a please-select-first string goes to a helper and the click ends. For
 * videoType 2 a single audio entry is built from the music URL. For other types, one image entry
 * is built per URL selected in the dialog's image adapter, plus an audio entry if the music
 * checkbox is checked. Before building entries, each branch launches a SendEventCoroutine with an
 * event label on the application scope, without waiting for it.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.content.Context;
import android.support.v4.app.INotificationSideChannel;
import android.view.View;

import com.tiktok.video.downloader.no.watermark.tk.MyApp;
import com.tiktok.video.downloader.no.watermark.tk.R;
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.DownloadDialog;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MediaDownloadClickListener implements View.OnClickListener {
    public final DownloadDialog dialog;
    public final TTMediaEntity media;

    public MediaDownloadClickListener(DownloadDialog downloadDialog, TTMediaEntity tTMediaEntity) {
        this.dialog = downloadDialog;
        this.media = tTMediaEntity;
    }

    @Override
    public final void onClick(View view) {
        try {
            DownloadDialog downloadDialog = this.dialog;
            TTMediaEntity tTMediaEntity = this.media;
            DownloadDialog downloadDialog2 = DownloadDialog.currentDialog;
            // These checks throw NullPointerException on click if the listener was built with a
            // null dialog or media.
            Intrinsics.checkNotNullParameter(downloadDialog, "this$0");
            Intrinsics.checkNotNullParameter(tTMediaEntity, "$ttMedia");
            // An inactive download button means nothing has been chosen yet, so no entries are
            // built and the callback is not called.
            if (!downloadDialog.binding.tvDownload.isActivated()) {
                Context context = downloadDialog.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                String string = downloadDialog.getContext().getString(R.string.please_select_first);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                INotificationSideChannel._Parcel.x2(context, string);
                return;
            }
            ArrayList arrayList = new ArrayList();
            // Type 2 takes the audio-only path: the list gets exactly one audio entry, and the
            // image adapter and music checkbox are ignored.
            if (tTMediaEntity.getVideoType() == 2) {
                MyApp.Companion myApp = MyApp.Companion;
                BuildersKt.launch(MyApp.getAppScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendEventCoroutine("music_music", "download_popup", null));
                // The clone is rewritten to point at the music track while the dialog's own entity
                // keeps its link, cover and id.
                TTMediaEntity clone = tTMediaEntity.clone();
                String nickName = tTMediaEntity.getNickName();
                // In this branch a null nickname becomes an empty string on the clone.
                if (nickName == null) {
                    nickName = "";
                }
                clone.setNickName(nickName);
                clone.setLink(clone.getMusicUrl());
                clone.setDownloadType(3);
                clone.setFileType("audio/mp3");
                clone.setLinkCover(clone.getMusicCover());
                // Set last, so buildFileKey receives the clone after its link, type and file type
                // have been changed.
                clone.setEntityId(MediaFileHelper.INSTANCE.buildFileKey(clone));
                arrayList.add(clone);
            } else {
                Iterable selectedUrls;
                DownloadDialog.RvImageAdapter rvImageAdapter2 = downloadDialog.rvImageAdapter;
                // A missing adapter or selection adds no image entries, so the list may stay empty
                // or hold only the audio entry.
                if (!(rvImageAdapter2 == null || (selectedUrls = rvImageAdapter2.selectedUrls) == null)) {
                    Iterator it = selectedUrls.iterator();
                    while (it.hasNext()) {
                        String str = (String) it.next();
                        // Each selected URL gets its own clone, with that URL as both link and
                        // cover; three selected URLs give three type-4 PNG entries.
                        TTMediaEntity clone2 = tTMediaEntity.clone();
                        clone2.setLink(str);
                        clone2.setDownloadType(4);
                        clone2.setFileType("image/png");
                        clone2.setLinkCover(str);
                        clone2.setEntityId(MediaFileHelper.INSTANCE.buildFileKey(clone2));
                        arrayList.add(clone2);
                    }
                }
                // The label depends only on the image count, checked before any audio entry is
                // added: one image sends single_image, two or more send multi_image, none sends no
                // event.
                if (!arrayList.isEmpty()) {
                    if (arrayList.size() > 1) {
                        MyApp.Companion myApp2 = MyApp.Companion;
                        BuildersKt.launch(MyApp.getAppScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendEventCoroutine("multi_image", "download_popup", null));
                    } else {
                        MyApp.Companion myApp3 = MyApp.Companion;
                        BuildersKt.launch(MyApp.getAppScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendEventCoroutine("single_image", "download_popup", null));
                    }
                }
                // The audio entry goes after the images, so two selected images with music checked
                // give three entries, audio last. Unlike the audio-only branch, the nickname is
                // left as cloned.
                if (downloadDialog.binding.musicSelect.isChecked()) {
                    MyApp.Companion myApp4 = MyApp.Companion;
                    BuildersKt.launch(MyApp.getAppScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendEventCoroutine("image_music", "download_popup", null));
                    TTMediaEntity clone3 = tTMediaEntity.clone();
                    clone3.setLink(clone3.getMusicUrl());
                    clone3.setDownloadType(3);
                    clone3.setFileType("audio/mp3");
                    clone3.setLinkCover(clone3.getMusicCover());
                    clone3.setEntityId(MediaFileHelper.INSTANCE.buildFileKey(clone3));
                    arrayList.add(clone3);
                }
            }
            // Reached from both branches; in the image branch the list is empty when no URL is
            // selected and music is unchecked.
            downloadDialog.callback.onDownload(downloadDialog, arrayList);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, reaches the caller as the same object, not wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
