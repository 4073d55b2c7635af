package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.VPHowAdapter
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.how.HowToGetActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.how.HowToGetFollowPageListener
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.how.HowToGetLikePageListener

/** The "like" tab of [HowToGetActivity]: shows the like guide; the dots follow its page. */
class LikeTabClickListener(private val activity: HowToGetActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.setLikeMode(true)
        activity.selectTab(activity.binding.vpHowLike.currentItem)
    }
}

/** The "follow" tab of [HowToGetActivity]: shows the follow guide; the dots follow its page. */
class FollowTabClickListener(private val activity: HowToGetActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.setLikeMode(false)
        activity.selectTab(activity.binding.vpHowFollow.currentItem)
    }
}

/** The back button of [HowToGetActivity]. */
class BackClickListener4(private val activity: HowToGetActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}

/** "Got it" of [HowToGetActivity]: the guide is done. */
class GotItClickListener(private val activity: HowToGetActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}

/** Fills the like pager of [HowToGetActivity] with its three pages. */
class LikePagerSetupTask(private val activity: HowToGetActivity) : Runnable {
    override fun run() {
        setUpPager(
            activity, activity.binding.vpHowLike, HowToGetLikePageListener(activity),
            R.layout.layout_how_like_1, R.layout.layout_how_like_2, R.layout.layout_how_like_3
        )
    }
}

/** Fills the follow pager of [HowToGetActivity] with its three pages. */
class FollowPagerSetupTask(private val activity: HowToGetActivity) : Runnable {
    override fun run() {
        setUpPager(
            activity, activity.binding.vpHowFollow, HowToGetFollowPageListener(activity),
            R.layout.layout_how_follow_1, R.layout.layout_how_follow_2, R.layout.layout_how_follow_3
        )
    }
}

private fun setUpPager(
    activity: HowToGetActivity,
    pager: ViewPager,
    listener: ViewPager.OnPageChangeListener,
    vararg layouts: Int
) {
    val pages = layouts.map { activity.layoutInflater.inflate(it, pager, false) }
    pager.adapter = VPHowAdapter(pages)
    pager.addOnPageChangeListener(listener)
}
