package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.support.v4.app.INotificationSideChannel
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.file.MyFileActivity

class MyFileVisibilityHandler(private val activity: MyFileActivity) : Function1<Boolean, Unit> {
    override fun invoke(v: Boolean) {

        activity.tag
        val viewBinding = activity.viewBinding
        // With true, file selection is turned off and the method returns early. With false, the
        // selection is cleared and selection is turned on.
        if (v) {
            INotificationSideChannel._Parcel.q2(viewBinding.vInterrupt, false)
            viewBinding.fileList.setSelectable(false)
            INotificationSideChannel._Parcel.q2(viewBinding.gSelectUi, false)
            INotificationSideChannel._Parcel.q2(viewBinding.tvTitle, true)
            INotificationSideChannel._Parcel.q2(viewBinding.ivSelect, true)
            INotificationSideChannel._Parcel.q2(viewBinding.inPushAds, true)
            INotificationSideChannel._Parcel.q2(viewBinding.tabFile, true)
            return
        }

        val viewModel = activity.viewModel
        // clear() changes the list in place, which alone notifies no observer. Posting the same
        // instance again makes observers see the empty selection.
        viewModel.selectedFiles.value?.clear()
        viewModel.selectedFiles.postValue(viewModel.selectedFiles.value)
        INotificationSideChannel._Parcel.q2(viewBinding.vInterrupt, true)
        viewBinding.fileList.setSelectable(true)
        INotificationSideChannel._Parcel.q2(viewBinding.tabFile, false)
        INotificationSideChannel._Parcel.q2(viewBinding.gSelectUi, true)
        INotificationSideChannel._Parcel.q2(viewBinding.tvTitle, false)
        INotificationSideChannel._Parcel.q2(viewBinding.ivSelect, viewModel.files.value.isNullOrEmpty())
        val config = AppConfig2.getInstance()
        // This cast throws ClassCastException if the handler is any other type.
        config.vipChecker as AppConfig2.DefaultVipChecker
        // Non-VIP users count only if the stored date is under 3 whole days old. 86400000 ms is
        // one day and the division truncates, so 2.9 days gives 2. An empty stored value gives
        // false.
        val isVipMember = config.isVip
                || MiscHelpers.getPrefString("context", "_09_to_03_date", "").run {
            if (isEmpty()) false
            else MiscHelpers.parseDate("yyyy-MM-dd", this).time
                .let { (MiscHelpers.currentTimeMillis() - it) / 86400000 } < 3
        }
        INotificationSideChannel._Parcel.q2(viewBinding.inPushAds, isVipMember)
    }
}
