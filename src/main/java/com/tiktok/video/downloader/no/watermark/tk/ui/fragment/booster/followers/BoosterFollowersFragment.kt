/*
 * Shows the followers page, with a list of follower packages and the current account's avatar.
 * initViews wires up the adapter, sends its taps to FollowerAdapterCallback and observes the
 * shared view model's user profile, redrawing the avatar on each emission. FollowerAdapterCallback
 * opens ExchangeFollowerActivity with the tapped package and hands its result to an
 * ExchangeLikeCallback built on the same view model.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.followers

import android.os.Bundle
import android.support.v4.app.INotificationSideChannel
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVBoosterFollowerAdapter
import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.UserProfileEntity
import com.tiktok.video.downloader.no.watermark.tk.databinding.FragmentBoosterFollowersBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.BaseBoosterFragment
import com.tiktok.video.downloader.no.watermark.media.ui.view.Analytics
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FollowClickListener

import kotlinx.coroutines.launch
import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide as ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppSession
import com.tiktok.video.downloader.no.watermark.media.ui.view.ExchangeLikeCallback
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.follow.ExchangeFollowerActivity

class BoosterFollowersFragment : BaseBoosterFragment<FragmentBoosterFollowersBinding>() {


    override fun initViews() {
        // init adapter
        val followerAdapter = RVBoosterFollowerAdapter()
        // The callback keeps its own reference to this adapter and reads the tapped item from it.
        followerAdapter.callback = FollowerAdapterCallback(this@BoosterFollowersFragment, followerAdapter)
        binding.rvFollowersCoin.adapter = followerAdapter
        binding.ivAvatar.setOnClickListener(FollowClickListener(this@BoosterFollowersFragment))
        // observe user profile
        boosterViewModel.userProfileLiveData.observe(viewLifecycleOwner) { userItem: UserProfileEntity? ->
            // check user exists
            if (userItem == null) {
                INotificationSideChannel._Parcel.y2(this, R.string.cannot_find_on_tk)
            }
            // The avatar is redrawn even when userItem is null, because showAccount reads
            // AppSession.user, not userItem.
            lifecycleScope.launch { showAccount() }
            // log
            if (isResumed && userItem != null && !followSuccessShown) {
                followSuccessShown = true
                Analytics.logEvent("follow_success_login")
            }
        }
        lifecycleScope.launch { showAccount() }
    }

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }

    /** The logged-in account's avatar (tap: switch or add an account). */
    fun showAccount() {
        // If the user or avatarThumb is null, Glide is given a null model and leaves the
        // placeholder drawable showing.
        ImageLoader.with(this).load(AppSession.user?.avatarThumb)
            .placeholder(R.drawable.booster_default_avatar)
            .into(binding.ivAvatar)
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentBoosterFollowersBinding {
        // Overriding this keeps the base createViewBinding from throwing; it inflates with
        // layoutInflater and a null parent.
        return FragmentBoosterFollowersBinding.bind(layoutInflater.inflate(R.layout.fragment_booster_followers, null, false))
    }

}

/** A follower package tapped: its exchange screen; the screen's result picks the booster page. */
class FollowerAdapterCallback(
    private val fragment: BoosterFollowersFragment,
    private val adapter: RVBoosterFollowerAdapter
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes this.adapter.data directly, and the adapter parameter of onItemClick is
        // not used.
        val tier = this.adapter.data[position]
        Analytics.logEvent("choose_followers", tier.followers.toString())
        val intent = Intent(fragment.requireActivity(), ExchangeFollowerActivity::class.java)
        // The tapped package is passed to the exchange screen under the FOLLOWERS_COINS key.
        intent.putExtra("FOLLOWERS_COINS", tier)
        fragment.launchForResult(intent, ExchangeLikeCallback(fragment.boosterViewModel))
    }
}
