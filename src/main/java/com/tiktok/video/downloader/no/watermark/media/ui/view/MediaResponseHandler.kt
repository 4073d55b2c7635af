/*
 * Turns a parsed media response into the next step on screen. A null response only moves to the
 * next screen. A response with no media entity sends a parse-fail event, shows a dialog that
 * matches the cause (private link, no network or other), then moves on. A response with an entity
 * checks the network, then checks that its media type has a usable URL, and opens a download
 * dialog. Events are launched on MyApp.appScope, so the handler does not wait for them to finish.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.base.BaseActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.DownloadDialog
import kotlinx.coroutines.launch

class MediaResponseHandler(val activity: BaseActivity<*, *>) :
    Function1<TtMediaResponse?, Unit> {
    override fun invoke(
        currentTTMediaEntity: TtMediaResponse?
    ) {

        // A null response sends no event and shows no dialog; the callback is nullable, so this
        // step may do nothing.
        if (currentTTMediaEntity == null) {
            activity.viewModel.callback?.jumpToNextScreen()
        } else if (currentTTMediaEntity.ttMediaEntity == null) {
            // Network is checked before status, so an offline user sees the network dialog even
            // for a private link.
            if (GlobalDataManager.isGlobalNetworkAvailable) {
                // Both private statuses lead to the private-link dialog; any other status counts
                // as a general crop failure.
                if (currentTTMediaEntity.status == VideoStatus.USER_PRIVATE
                    || currentTTMediaEntity.status == VideoStatus.VIDEO_PRIVATE_BY_USER
                ) {
                    MyApp.appScope.launch {
                        EventReporter.sendEvent(
                            "link_private_delete",
                            "parse_fail"
                        )
                    }
                    PrivateLinkDialog(activity).show()
                } else {
                    MyApp.appScope.launch {
                        EventReporter.sendEvent(
                            "crop_fail_others",
                            "parse_fail"
                        )
                    }
                    CropFailureNavigator.show(activity)
                }
            } else {
                MyApp.appScope.launch {
                    EventReporter.sendEvent(
                        "user_network",
                        "parse_fail"
                    )
                }
                NetworkErrorDialog.showNetworkError(activity)
            }
            // All three entity-less failure paths reach this line, so the next screen opens after
            // the dialog is shown.
            activity.viewModel.callback?.jumpToNextScreen()
            return
        } else {
            // When there is an entity but no network, only the network dialog is shown; unlike the
            // entity-less path, jumpToNextScreen is not called.
            if (!GlobalDataManager.isGlobalNetworkAvailable) {
                MyApp.appScope.launch {
                    EventReporter.sendEvent(
                        "user_network",
                        "parse_fail"
                    )
                }
                NetworkErrorDialog.showNetworkError(activity)
            } else {
                // Only the values 0, 1 and 2 are checked; any other videoType skips the checks and
                // goes straight to the download dialog.
                when (currentTTMediaEntity.ttMediaEntity!!.videoType) {
                    // video
                    0 -> {
                        // A null URL counts as empty through ?: "". The video fails only when all
                        // three URLs are missing, so a post with only musicUrl set still passes.
                        if ((currentTTMediaEntity.ttMediaEntity!!.noWaterMarkUrl ?: "").isEmpty()
                            && (currentTTMediaEntity.ttMediaEntity!!.waterMarkUrl
                                ?: "").isEmpty()
                            && (currentTTMediaEntity.ttMediaEntity!!.musicUrl ?: "").isEmpty()
                        ) {
                            MyApp.appScope.launch {
                                EventReporter.sendEvent(
                                    "crop_fail_others",
                                    "parse_fail"
                                )
                            }
                            CropFailureNavigator.show(activity)
                            // The early return skips both the download dialog and
                            // jumpToNextScreen.
                            return
                        }
                    }
                    // images
                    1 -> {
                        // An image post fails only when the image list and musicUrl are both null
                        // or empty.
                        if (currentTTMediaEntity.ttMediaEntity!!.imagesUrlList.isNullOrEmpty()
                            && (currentTTMediaEntity.ttMediaEntity!!.musicUrl
                                ?: "").isEmpty()
                        ) {
                            MyApp.appScope.launch {
                                EventReporter.sendEvent(
                                    "crop_fail_others",
                                    "parse_fail"
                                )
                            }
                            CropFailureNavigator.show(activity)
                            return
                        }
                    }
                    // audio
                    2 -> {
                        // An audio post needs only a non-empty musicUrl.
                        if ((currentTTMediaEntity.ttMediaEntity!!.musicUrl ?: "").isEmpty()) {
                            MyApp.appScope.launch {
                                EventReporter.sendEvent(
                                    "crop_fail_others",
                                    "parse_fail"
                                )
                            }
                            CropFailureNavigator.show(activity)
                            return
                        }
                    }
                }

                val callback = activity.viewModel.callback
                if (currentTTMediaEntity.ttMediaEntity == null) {
                    callback?.jumpToNextScreen()
                } else {
                    val ttMedia = currentTTMediaEntity.ttMediaEntity!!
                    // The callback passed here may be null.
                    val downloadCallback = DownloadCallback(activity, callback)
                    // Only one download dialog is kept open at a time
                    if (DownloadDialog.currentDialog?.isShowing == true) {
                        // If dismiss throws, the error is printed and a new dialog is still
                        // created and shown.
                        try {
                            DownloadDialog.currentDialog?.dismiss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    val dialog = DownloadDialog(activity, ttMedia, downloadCallback)
                    // The new dialog is stored in the shared static slot before it is shown, so
                    // the next response can find and dismiss it.
                    DownloadDialog.currentDialog = dialog
                    dialog.show()
                }
            }
        }
    }


}
