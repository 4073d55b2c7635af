/*
 * Handles taps on child views of a download list row, picking the action by the tapped view's id.
 * The row's entity is read from the fragment's own adapter at the tapped position. Depending on
 * the view and the entity's state, it opens a delete or cancel dialog, restarts or stops the job
 * through the service binder held in MediaFileHelper, copies or shares the link, opens a web page,
 * or calls downloadItem again. Restart and stop look up both the service's running task and its
 * copy of the entity under the same buildEntityKey key. Analytics events are launched on the app
 * coroutine scope and not awaited.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.INotificationSideChannel;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.liulishuo.okdownload.DownloadTask;
import com.tiktok.video.downloader.no.watermark.tk.MyApp;
import com.tiktok.video.downloader.no.watermark.tk.R;
import com.tiktok.video.downloader.no.watermark.tk.service.TikDownloadService;
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.download.DownloadFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DownloadItemClickListener implements OnItemChildClickListener {
    /**
     * Source of the adapter, context, activity and view model for every action, so one listener
     * serves one fragment.
     */
    public final DownloadFragment fragment;

    public DownloadItemClickListener(DownloadFragment downloadFragment) {
        this.fragment = downloadFragment;
    }

    /**
     * The row is resolved from the fragment's mRVDownloadAdapter at position i; the adapter
     * argument is only null-checked and never read.
     */
    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        DownloadFragment downloadFragment = this.fragment;
        int i2 = DownloadFragment.FLAG_NONE;
        Intrinsics.checkNotNullParameter(downloadFragment, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        BaseQuickAdapter baseQuickAdapter2 = downloadFragment.mRVDownloadAdapter;
        // Until the fragment assigns its adapter, this throws
        // UninitializedPropertyAccessException; the throw null after it is never reached because
        // that call always throws.
        if (baseQuickAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRVDownloadAdapter");
            throw null;
        }
        // A position outside the adapter's data list makes get throw IndexOutOfBoundsException
        // before any action runs.
        TTMediaEntity tTMediaEntity = (TTMediaEntity) baseQuickAdapter2.getData().get(i);
        String str = "initRvAdapter: ttMedia = " + tTMediaEntity;
        switch (view.getId()) {
            case R.id.iv_delete:
                // Rows with video type 3 ignore the delete icon entirely.
                if (tTMediaEntity.getVideoType() != 3) {
                    // Finished items get the delete dialog, others the cancel dialog
                    if (tTMediaEntity.getState() == 4) {
                        // With no attached activity the tap is dropped silently; the callback gets
                        // the entity and position i so it can act on that row.
                        if (downloadFragment.getActivity() != null && downloadFragment.mRVDownloadAdapter != null) {
                            FragmentActivity requireActivity = downloadFragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                            DialogUtils.INSTANCE.showDeleteConfirmDialog(requireActivity, new DeleteItemCallback(downloadFragment, tTMediaEntity, i));
                            return;
                        }
                        return;
                    } else if (downloadFragment.mRVDownloadAdapter != null) {
                        Context requireContext = downloadFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                        // requireContext throws IllegalStateException if the fragment is detached,
                        // unlike the getActivity check in the delete branch.
                        CancelDownloadCallback cancelCallback = new CancelDownloadCallback(downloadFragment, tTMediaEntity, i);
                        Intrinsics.checkNotNullParameter(requireContext, "context");
                        new CancelDownloadDialog(requireContext, cancelCallback).show();
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case R.id.iv_download_status:
                // Trace of the state dispatch: 1 skips all nested checks and lands on the restart
                // code below; 2 stops the job and sets state 3; 3 and 5 restart; 4 calls
                // downloadItem; any other value, such as 0 or 6, does nothing.
                int state = tTMediaEntity.getState();
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            if (state == 4) {
                                downloadFragment.downloadItem(tTMediaEntity);
                                return;
                            } else if (state != 5) {
                                return;
                            }
                        }
                        // States 3 and 5: stop the running job and start the download again
                        MediaFileHelper entityIdHelper = MediaFileHelper.INSTANCE;
                        Intrinsics.checkNotNullParameter(tTMediaEntity, "ttMedia");
                        // The binder is a static field; when it is null the tap has no effect.
                        TikDownloadService.DownloadBinder downloadBinder = MediaFileHelper.downloadBinder;
                        if (downloadBinder != null) {
                            Intrinsics.checkNotNullParameter(tTMediaEntity, "ttMediaEntity");
                            // The running task for the entity's key is cancelled before the
                            // restart; when the map has no task, the cancel step is skipped.
                            DownloadTask downloadJob = downloadBinder.getTaskInfos().get(entityIdHelper.buildEntityKey(tTMediaEntity));
                            if (downloadJob != null) {
                                downloadJob.cancel();
                            }
                            // The service's own entity for the key is restarted when present, and
                            // the row's object only when the service has no entry.
                            TTMediaEntity tTMediaEntity2 = downloadBinder.getMediaEntities().get(entityIdHelper.buildEntityKey(tTMediaEntity));
                            if (tTMediaEntity2 != null) {
                                downloadBinder.startDownload(tTMediaEntity2);
                            } else {
                                downloadBinder.startDownload(tTMediaEntity);
                            }
                            return;
                        }
                        return;
                    }
                    // State 2: stop the running job and mark the entity with state 3
                    MediaFileHelper entityIdHelper2 = MediaFileHelper.INSTANCE;
                    Intrinsics.checkNotNullParameter(tTMediaEntity, "ttMedia");
                    TikDownloadService.DownloadBinder downloadBinder2 = MediaFileHelper.downloadBinder;
                    if (downloadBinder2 != null) {
                        Intrinsics.checkNotNullParameter(tTMediaEntity, "ttMediaEntity");
                        DownloadTask downloadJob2 = downloadBinder2.getTaskInfos().get(entityIdHelper2.buildEntityKey(tTMediaEntity));
                        if (downloadJob2 != null) {
                            downloadJob2.cancel();
                        }
                        TTMediaEntity tTMediaEntity3 = downloadBinder2.getMediaEntities().get(entityIdHelper2.buildEntityKey(tTMediaEntity));
                        if (tTMediaEntity3 != null) {
                            // State 3 is set on the same object that is broadcast; unlike the
                            // restart branches, nothing is started again here.
                            tTMediaEntity3.setState(3);
                            downloadBinder2.sendBroadcast(tTMediaEntity3);
                        } else {
                            tTMediaEntity.setState(3);
                            downloadBinder2.sendBroadcast(tTMediaEntity);
                        }
                        return;
                    }
                    return;
                }
                // State 1 runs the same cancel-then-restart sequence as states 3 and 5.
                MediaFileHelper entityIdHelper3 = MediaFileHelper.INSTANCE;
                Intrinsics.checkNotNullParameter(tTMediaEntity, "ttMedia");
                TikDownloadService.DownloadBinder downloadBinder3 = MediaFileHelper.downloadBinder;
                if (downloadBinder3 != null) {
                    Intrinsics.checkNotNullParameter(tTMediaEntity, "ttMediaEntity");
                    DownloadTask downloadJob3 = downloadBinder3.getTaskInfos().get(entityIdHelper3.buildEntityKey(tTMediaEntity));
                    if (downloadJob3 != null) {
                        downloadJob3.cancel();
                    }
                    TTMediaEntity tTMediaEntity4 = downloadBinder3.getMediaEntities().get(entityIdHelper3.buildEntityKey(tTMediaEntity));
                    if (tTMediaEntity4 != null) {
                        downloadBinder3.startDownload(tTMediaEntity4);
                    } else {
                        downloadBinder3.startDownload(tTMediaEntity);
                    }
                    return;
                }
                return;
            case R.id.iv_link:
                // Download type 4 logs the image event, type 3 logs nothing and every other type
                // logs the video event; the copy and message below run for all types.
                if (tTMediaEntity.getDownloadType() == 4) {
                    MyApp.Companion companion = MyApp.Companion;
                    BuildersKt.launch(MyApp.getAppScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendEventCoroutine("list", "image_copy_link", null));
                } else if (tTMediaEntity.getDownloadType() != 3) {
                    MyApp.Companion companion = MyApp.Companion;
                    BuildersKt.launch(MyApp.getAppScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendEventCoroutine("list", "video_copy_link", null));
                }
                AppUtils.copyToClipboard(downloadFragment.requireContext(), tTMediaEntity.getShareLink());
                Context requireContext2 = downloadFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                INotificationSideChannel._Parcel.w2(requireContext2, R.string.link_copied);
                return;
            case R.id.iv_share:
                // Sharing runs as a coroutine through the main view model, which receives the
                // entity and the fragment.
                downloadFragment.getMainViewModel().launchCoroutine(new ShareDownloadItemCoroutine(tTMediaEntity, downloadFragment, null));
                return;
            case R.id.riv_web_promote:
                // A detached fragment ignores the banner tap, and no event is logged.
                if (downloadFragment.getActivity() != null) {
                    Analytics.logEvent("app_to_website", "home_banner");
                    Activity activity = downloadFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    Intrinsics.checkNotNullParameter("home_banner", "utm");
                    // If no app can handle the VIEW intent, startActivity throws
                    // ActivityNotFoundException; it is caught and printed, so the tap ends
                    // quietly.
                    try {
                        Intrinsics.checkNotNullParameter("home_banner", "utm");
                        MyApp.Companion companion = MyApp.Companion;
                        // The query string carries the app's package name as the source and
                        // home_banner as the medium.
                        Uri parse = Uri.parse("https://www.promo-site.example/en/?utm_source=" + MyApp.getInstance().getPackageName() + "&utm_medium=home_banner");
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(parse);
                        activity.startActivity(intent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            case R.id.v_download_item:
                // A tap on the whole row only acts on state 4, the same as the status icon's state
                // 4 case.
                if (tTMediaEntity.getState() == 4) {
                    downloadFragment.downloadItem(tTMediaEntity);
                    return;
                }
                return;
            // Taps on any other child view id are ignored.
            default:
                return;
        }
    }
}
