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
import com.tiktok.video.downloader.no.watermark.media.ui.view.FetchFollowersCoroutine
import com.tiktok.video.downloader.no.watermark.media.ui.view.FollowClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.FollowerAdapterCallback

import kotlinx.coroutines.launch

class BoosterFollowersFragment : BaseBoosterFragment<FragmentBoosterFollowersBinding>() {


    override fun initViews() {
        // init adapter
        val followerAdapter = RVBoosterFollowerAdapter()
        followerAdapter.callback = FollowerAdapterCallback(this@BoosterFollowersFragment, followerAdapter)
        binding.rvFollowersCoin.adapter = followerAdapter
        binding.ivAvatar.setOnClickListener(FollowClickListener(this@BoosterFollowersFragment))
        // observe user profile
        boosterViewModel.userProfileLiveData.observe(this) { userItem: UserProfileEntity? ->
            // check user exists
            if (userItem == null) {
                INotificationSideChannel._Parcel.y2(this, R.string.cannot_find_on_tk)
            }
            // Runs on every profile emission, a null user included, so the follower list is
            // refetched whenever the profile changes.
            lifecycleScope.launch(
                block = FetchFollowersCoroutine(
                    this@BoosterFollowersFragment, null
                )
            )
            // log
            if (isResumed && userItem != null && !followSuccessShown) {
                followSuccessShown = true
                Analytics.logEvent("follow_success_login")
            }
        }
        // First fetch at setup. It does not wait for the profile to be delivered.
        lifecycleScope.launch(block = FetchFollowersCoroutine(this@BoosterFollowersFragment, null))
    }

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentBoosterFollowersBinding {
        return FragmentBoosterFollowersBinding.bind(layoutInflater.inflate(R.layout.fragment_booster_followers, null, false))
    }

}
