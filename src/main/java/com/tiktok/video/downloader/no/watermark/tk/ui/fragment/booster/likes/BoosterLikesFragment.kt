package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.likes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVBoosterPostAdapter
import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.UserProfileEntity
import com.tiktok.video.downloader.no.watermark.tk.databinding.FragmentBoosterLikesBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.BaseBoosterFragment
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppState
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.BackClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterLikesClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterLikesToggleHandler
import com.tiktok.video.downloader.no.watermark.media.ui.view.ContentClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.DeleteClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.ErrorFunction
import com.tiktok.video.downloader.no.watermark.media.ui.view.ExchangeLikeClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.LabelRepository
import com.tiktok.video.downloader.no.watermark.media.ui.view.LinkTextWatcher
import com.tiktok.video.downloader.no.watermark.media.ui.view.RefreshClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.ShareClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.StatusFunction
import com.tiktok.video.downloader.no.watermark.media.ui.view.SubmitLinkClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikWeb
import com.tiktok.video.downloader.no.watermark.media.ui.view.updateUserInfo
import com.tiktok.video.downloader.no.watermark.media.ui.view.UserProfileFunction
import com.tiktok.video.downloader.no.watermark.media.ui.view.UsernameTextWatcher
import com.tiktok.video.downloader.no.watermark.media.ui.view.WebResourceBoosterCoroutine
import com.unity3d.services.core.properties.ClientProperties
import kotlinx.coroutines.launch

class BoosterLikesFragment : BaseBoosterFragment<FragmentBoosterLikesBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val postAdapter by lazy { RVBoosterPostAdapter(true) }

    override fun setupViews() {
        binding.ivPaste.isActivated = true
        postAdapter.h = ExchangeLikeClickListener(this)
        binding.rvPosts.adapter = postAdapter
        val empty = layoutInflater.inflate(R.layout.layout_posts_empty, null)
        postAdapter.setEmptyView(empty)
        empty.findViewById<TextView>(R.id.tv_refresh).setOnClickListener(RefreshClickListener(this))
        showUserProfile(AppState.currentUser?.userProfile)
        binding.ivPaste.setOnClickListener(BackClickListener(this))
        binding.ivClear.setOnClickListener(ShareClickListener(this))
        binding.tvConfirm.setOnClickListener(BoosterLikesClickListener(this))
        binding.ivHelp.setOnClickListener(DeleteClickListener(this))
        binding.ivAdd.setOnClickListener(SubmitLinkClickListener(this))
        binding.linkInput.addTextChangedListener(LinkTextWatcher(this))
        binding.usernameInput.addTextChangedListener(UsernameTextWatcher(this))
        binding.clPostInfo.setOnClickListener(ContentClickListener(this))
        boosterViewModel.run {
            profileLiveData.observe(this@BoosterLikesFragment, UserProfileFunction(this@BoosterLikesFragment))
            toggleLiveData.observe(this@BoosterLikesFragment, BoosterLikesToggleHandler(this@BoosterLikesFragment))
            errorLiveData.observe(this@BoosterLikesFragment, ErrorFunction(this@BoosterLikesFragment))
            statusLiveData.observe(this@BoosterLikesFragment, StatusFunction(this@BoosterLikesFragment))
        }
        initTikWeb()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentBoosterLikesBinding.inflate(layoutInflater)

    fun hideLoading() {
        binding.llLoading.isGone = true
        binding.cpiLoading.run {
            animation?.cancel()
            clearAnimation()
        }
    }

    /**
     * Guarded by hasInitWeb, so repeated calls such as the one in searchPosts load the page only
     * once per view.
     */
    fun initTikWeb() {
        // The cached id is refilled from the stored "UNIQUE_ID" value, which falls back to an
        // empty string when nothing is stored.
        if (AppState.uniqueId.isEmpty()) AppState.uniqueId =
            AppUtils.getString(AppState.mContext, "UNIQUE_ID", "")
        // Without an id there is no user URL to load, so the web view stays unloaded and no loader
        // is shown.
        if (AppState.uniqueId.isNullOrEmpty()) {
            return
        }
        if (binding.tikWeb.hasInitWeb) {
            return
        }
        binding.tikWeb.run {
            // The flag is set before load so a call made during loading does not start a second
            // load.
            hasInitWeb = true
            enableJs = true
            enableCache = false
            enableZoom = true
            load(
                this@BoosterLikesFragment,
                object : TikWeb.WebListener {
                    // Called for each request the page makes; null requests are dropped, and each
                    // real one is handled in viewModelScope, tied to the view model rather than to
                    // this fragment's lifecycle.
                    override fun onInterceptRequest(view: WebView?, request: WebResourceRequest?) {
                        val vm = boosterViewModel
                        if (request != null) {
                            vm.viewModelScope.launch(block = WebResourceBoosterCoroutine(request, vm))
                        }
                    }
                },
                LabelRepository.buildUserUrl(AppState.uniqueId)
            )
            showLoading()
        }
    }

    fun searchPosts(newText: String?) {
        // Loads the page first if the id became available after setupViews ran.
        initTikWeb()
        binding.tikWeb.run {
            // Undoes the pause from onPause before the search runs.
            web?.onResume()
            search(newText)
        }
        // Show the loader only while no post items are listed yet
        if (postAdapter.data.filter { it.itemType != 0 }
                .isEmpty()) showLoading()
    }

    fun showLoading() {
        binding.run {
            // Spins about its own centre, one full turn per 1000 ms, repeating until hideLoading
            // cancels it.
            val animation = RotateAnimation(
                0f, 360f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            animation.duration = 1000
            animation.repeatCount = Animation.INFINITE
            animation.setInterpolator(
                ClientProperties.getApplicationContext(),
                android.R.anim.linear_interpolator
            )
            llLoading.isGone = false
            cpiLoading.startAnimation(animation)
        }
    }

    fun showUserProfile(userProfile: UserProfileEntity?) {
        binding.run {
            // With no profile only the username input shows; with one, the user info and the post
            // list show instead.
            gUserInput.isGone = userProfile != null
            gUserInfo.isGone = userProfile == null
            llList.isGone = userProfile == null
            // The top-only rounded background is used when the list sits directly below this card.
            clPostInfo.setBackgroundResource(
                if (userProfile == null) R.drawable.ripple_ffffffff_r7
                else R.drawable.ripple_ffffffff_top_r7
            )
            // Clears any typed username once a profile exists; with no profile the loader is
            // hidden instead.
            userProfile?.run {
                usernameInput.setText("")
                lifecycleScope.launch { updateUserInfo(userProfile) }
            } ?: hideLoading()
        }
    }

    override fun onDestroy() {
        // Stops the infinite spin and destroys the web view before the base class tears down.
        hideLoading()
        binding.tikWeb?.web?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        binding.tikWeb?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The post search section shows only while a current user is set, and is re-checked on
        // every resume.
        binding.clSearchPost.isGone = AppState.currentUser == null
    }
}
