package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Intent
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.GravityCompat
import com.tiktok.video.downloader.no.watermark.tk.base.BaseFragment
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityMainBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.purchase.PurchaseActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.file.MyFileActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.main.MainActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.premium.PremiumActivity

/** The main screen's toolbar: drawer, coins (buy coins), refresh, no-ads (premium), files. */
class ToolbarClickListener(private val activity: MainActivity) : ToolBarView.ToolBarListener {
    override fun onDrawerClick() {
        (activity.binding as ActivityMainBinding).drawerLayout.openDrawer(GravityCompat.START)
    }

    override fun onCoinsClick() {
        activity.startActivity(Intent(activity, PurchaseActivity::class.java))
    }

    /** Loads the data of the page that shows again. */
    override fun onRefreshClick() {
        val page = activity.pages.getOrNull(activity.layoutMainBinding.vpMain.currentItem)
        (page as? BaseFragment<*, *>)?.loadData()
    }

    override fun onNoAdClick() {
        activity.startActivity2(PremiumActivity::class.java)
    }

    override fun onDownloadClick() {
        activity.startActivity(Intent(activity, MyFileActivity::class.java))
    }

    override fun onTitleClick() {}
}

/** The drawer's Wi-Fi-only switch; attached only while the drawer is open. */
class WifiSwitchListener(private val activity: MainActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        AppUtils.getEditor(activity).apply {
            putBoolean("Download_Only_WIFI", isChecked)
            commit()
        }
    }
}

/** Draws the tabs for the first page once the tab bar is laid out. */
class TabLayoutPostAction(private val activity: MainActivity) : Runnable {
    override fun run() = activity.updateTabView(0)
}

/** The booster's coin balance into the toolbar. */
class NavigateHandler(private val activity: MainActivity) : (Long?) -> Unit {
    override fun invoke(coins: Long?) {
        activity.layoutMainBinding.toolBarView.setCoins(coins ?: 0L)
    }
}

/** A download's new state: a finished one changes the files badge. */
class ErrorObserverAdapter(private val activity: MainActivity) : (TTMediaEntity?) -> Unit {
    override fun invoke(media: TTMediaEntity?) {
        if (media?.state == 4) activity.updateNewCount()
    }
}

/** After the how-to pages of the first launch, the storage permission is asked for. */
class HowActivityResultCallback(private val activity: MainActivity, private val fromDrawer: Boolean) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (!fromDrawer) activity.requestMainPermission()
    }
}

/** After the premium offer, the storage permission is asked for. */
class PremiumResultCallback(private val activity: MainActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) = activity.requestMainPermission()
}
