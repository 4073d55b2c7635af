/*
 * Shows the current user's posts, taken from AppState.userEntity, and lets a public post be chosen
 * for the like exchange. setupViews wires the back and exchange buttons, attaches the adapter and
 * fills it, then observes BoosterVM: loading toggles the confirm spinner, and a non-null profile
 * makes AppSession.pendingUser the current user and refills the list. A tapped post is written to
 * AppState.video before ExchangeLikeActivity starts. The bottom ad loaded in setupViews is paused,
 * resumed and released with the activity lifecycle.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.like

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.Item
import com.tiktok.video.downloader.no.watermark.media.ui.view.Analytics
import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterResultPassOn
import com.tiktok.video.downloader.no.watermark.media.ui.view.ExchangePost
import android.annotation.SuppressLint
import android.support.v4.app.INotificationSideChannel
import androidx.viewbinding.ViewBinding
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVBoosterPostAdapter
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityBoosterPostsBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BaseBoosterActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BoosterVM
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdLoader
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdType
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppSession
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppState
import com.tiktok.video.downloader.no.watermark.media.ui.view.PostsClickListener

class PostsActivity : BaseBoosterActivity<ViewBinding>() {

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }

    override fun inflateBinding(): ViewBinding {
        return ActivityBoosterPostsBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun setupViews() {
        // The cast holds because inflateBinding returns an ActivityBoosterPostsBinding, and every
        // method here repeats it.
        with(binding as ActivityBoosterPostsBinding) {
            ivBack.setOnClickListener(BackClickListener2(this@PostsActivity))
            ivExchange.setOnClickListener(PostsClickListener(this@PostsActivity))
            adapter.postClickListener = PostClickListener(this@PostsActivity)
            rvPosts.adapter = adapter
            // This first fill uses whatever user AppState holds when the screen is built; the
            // profile observer below calls it again after a lookup succeeds.
            refreshUserPosts()
        }
        (viewModel as BoosterVM).loading.observe(this) { state ->
            if (state) showConfirmLoading() else dismissConfirmLoading()
        }
        (viewModel as BoosterVM).userProfileLiveData.observe(this) { profile ->
            if (profile == null) {
                // A null profile means the lookup found nothing; AppState.userEntity is left
                // unchanged, so the list keeps the previous user's posts.
                INotificationSideChannel._Parcel.w2(this@PostsActivity, R.string.cannot_find_on_tk)
            } else {
                // The looked-up user was found: make it the current one
                AppState.userEntity = AppSession.pendingUser
                refreshUserPosts()
            }
        }
        AdLoader.loadInPushAd(
            this,
            (binding as ActivityBoosterPostsBinding).inpvAd,
            1,
            AdType.BOTTOM,
            "Adaptive_LikeConfirm"
        )
    }

    /**
     * Created once on first access in setupViews; PostClickListener reads its data list by the
     * clicked position.
     */
    val adapter: RVBoosterPostAdapter by lazy { RVBoosterPostAdapter(true) }

    fun refreshUserPosts() {
        // If the user, profile or posts is null, null is passed to setList.
        adapter.setList(AppState.userEntity?.userProfile?.posts)
        (binding as ActivityBoosterPostsBinding).tvTitle.text =
            "@${AppState.userEntity?.uniqueId}"
    }

    override fun onDestroy() {
        with(binding as ActivityBoosterPostsBinding) {
            // The ad is released before super.onDestroy runs.
            inpvAd.releaseAd()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        with(binding as ActivityBoosterPostsBinding) {
            inpvAd.pauseAd()
        }
    }

    override fun onResume() {
        super.onResume()
        with(binding as ActivityBoosterPostsBinding) {
            inpvAd.resumeAd()
        }
    }
}

/** Back arrow: leaves the screen. */
class BackClickListener2(private val activity: PostsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}

/** A public post tapped: its like packages; what that screen ends with is passed on. */
class PostClickListener(private val activity: PostsActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Rows that are not an Item are ignored.
        val item = activity.adapter.data[position] as? Item ?: return
        // Private posts, and posts by private accounts, do nothing when tapped.
        if (item.privateItem || item.author?.privateAccount == true) return
        // A missing cover or play address becomes an empty string; author fields and diggCount
        // stay null when absent.
        AppState.video = ExchangePost(
            0, item.id, item.video?.cover ?: "", item.video?.playAddr ?: "", item.author?.id, item.author?.uniqueId,
            item.stats?.diggCount
        )
        Analytics.logEvent("enter_exchange_likes", "choose_post")
        // The started screen's outcome is handled through BoosterResultPassOn with this activity
        // and the five given codes.
        activity.launchIntent(
            Intent(activity, ExchangeLikeActivity::class.java),
            BoosterResultPassOn(activity, 200, 201, 202, 203, 204)
        )
    }
}
