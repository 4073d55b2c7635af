/*
 * Runs the likes page of the booster screen. setupViews connects each click, text watcher and
 * view-model observer to this fragment, then loads the account's page in a TikWeb view. That view
 * hands every intercepted request to the booster view model in a coroutine. The view model's
 * LiveData then calls back into showUserProfile, showLoading and hideLoading, so those observers,
 * not the clicks, drive the loader and the choice between input and profile layouts. initTikWeb
 * needs a stored unique id and loads at most once per TikWeb, and searchPosts calls it again so an
 * id that arrives late still gets a page.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.likes

import com.tiktok.video.downloader.no.watermark.media.ui.view.FindUsernameDialog
import androidx.lifecycle.Observer
import android.view.View
import android.text.TextWatcher
import android.text.Editable
import android.os.Bundle
import android.support.v4.app.INotificationSideChannel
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
import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterLikesClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterLikesToggleHandler
import com.tiktok.video.downloader.no.watermark.media.ui.view.ExchangeLikeClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.LabelRepository
import com.tiktok.video.downloader.no.watermark.media.ui.view.SubmitLinkClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikWeb
import com.tiktok.video.downloader.no.watermark.media.ui.view.updateUserInfo
import com.tiktok.video.downloader.no.watermark.media.ui.view.WebResourceBoosterCoroutine
import kotlinx.coroutines.launch

class BoosterLikesFragment : BaseBoosterFragment<FragmentBoosterLikesBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Created on first use in setupViews and kept for the fragment's life; searchPosts reads its
     * data to decide whether the loader is needed.
     */
    val postAdapter by lazy { RVBoosterPostAdapter(true) }

    override fun setupViews() {
        // Activated at start because the link field begins empty, matching what LinkTextWatcher
        // sets for empty text.
        binding.ivPaste.isActivated = true
        postAdapter.postClickListener = ExchangeLikeClickListener(this)
        binding.rvPosts.adapter = postAdapter
        // Inflated with a null parent, so the layout's root layout params are not applied; the
        // adapter gets the bare view.
        val empty = layoutInflater.inflate(R.layout.layout_posts_empty, null)
        postAdapter.setEmptyView(empty)
        // Safe call: the refresh listener is attached only if the empty layout actually has this
        // view.
        empty.findViewById<TextView>(R.id.tv_refresh)?.setOnClickListener(RefreshClickListener(this))
        // Sets the input-or-profile layout from the saved account before any LiveData value
        // arrives.
        showUserProfile(AppState.currentUser?.userProfile)
        binding.ivPaste.setOnClickListener(BackClickListener(this))
        binding.ivClear.setOnClickListener(ShareClickListener(this))
        binding.tvConfirm.setOnClickListener(BoosterLikesClickListener(this))
        binding.ivHelp.setOnClickListener(DeleteClickListener(this))
        binding.ivAdd.setOnClickListener(SubmitLinkClickListener(this))
        binding.linkInput.addTextChangedListener(LinkTextWatcher(this))
        binding.usernameInput.addTextChangedListener(UsernameTextWatcher(this))
        binding.clPostInfo.setOnClickListener(ContentClickListener(this))
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // never touch a dead binding.
        boosterViewModel.run {
            profileLiveData.observe(viewLifecycleOwner, UserProfileFunction(this@BoosterLikesFragment))
            toggleLiveData.observe(viewLifecycleOwner, BoosterLikesToggleHandler(this@BoosterLikesFragment))
            errorLiveData.observe(viewLifecycleOwner, ErrorFunction(this@BoosterLikesFragment))
            statusLiveData.observe(viewLifecycleOwner, StatusFunction(this@BoosterLikesFragment))
        }
        // Runs after showUserProfile, which hides the loader when there is no profile, so a fresh
        // page load can show it again.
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
            // Cancelling and then clearing stops the endless rotation and detaches it from the
            // view.
            animation?.cancel()
            clearAnimation()
        }
    }

    fun initTikWeb() {
        // Fills the id lazily from stored preferences under "UNIQUE_ID", falling back to an empty
        // string.
        if (AppState.uniqueId.isEmpty()) AppState.uniqueId =
            AppUtils.getString(AppState.mContext, "UNIQUE_ID", "")
        // Without an id no user URL can be built, so the web view stays unloaded until a later
        // call finds one.
        if (AppState.uniqueId.isNullOrEmpty()) {
            return
        }
        if (binding.tikWeb.hasInitWeb) {
            return
        }
        binding.tikWeb.run {
            // Set before load, so any re-entry returns at the guard above instead of loading
            // twice.
            hasInitWeb = true
            enableJs = true
            enableCache = false
            enableZoom = true
            load(
                this@BoosterLikesFragment,
                object : TikWeb.WebListener {
                    // Null requests are dropped; each other request gets its own coroutine in
                    // viewModelScope, so that work is tied to the view model, not this view.
                    override fun onInterceptRequest(view: WebView?, request: WebResourceRequest?) {
                        val vm = boosterViewModel
                        if (request != null) {
                            vm.viewModelScope.launch(block = WebResourceBoosterCoroutine(request, vm))
                        }
                    }
                },
                LabelRepository.buildUserUrl(AppState.uniqueId)
            )
            // The loader stays until StatusFunction, ErrorFunction or a null profile hides it.
            showLoading()
        }
    }

    fun searchPosts(newText: String?) {
        // Makes sure the page is loaded before searching, in case the id was missing at setup.
        initTikWeb()
        binding.tikWeb.run {
            // Resumes the inner WebView, which onPause may have paused through tikWeb.pause.
            web?.onResume()
            search(newText)
        }
        // Show the loader only while no post items are listed yet
        if (postAdapter.data.filter { it.itemType != 0 }
                .isEmpty()) showLoading()
    }

    fun showLoading() {
        binding.run {
            // Pivots at 0.5 of the view's own width and height, so it spins about its centre: one
            // full turn per 1000 ms, repeated forever at constant speed.
            val animation = RotateAnimation(
                0f, 360f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            animation.duration = 1000
            animation.repeatCount = Animation.INFINITE
            animation.setInterpolator(
                requireContext(),
                android.R.anim.linear_interpolator
            )
            llLoading.isGone = false
            cpiLoading.startAnimation(animation)
        }
    }

    fun showUserProfile(userProfile: UserProfileEntity?) {
        binding.run {
            // Example: with a profile, the input group hides while the info group and list show;
            // with null, the reverse.
            gUserInput.isGone = userProfile != null
            gUserInfo.isGone = userProfile == null
            llList.isGone = userProfile == null
            // The background shape is chosen to match whether the list sits below the post info
            // row.
            clPostInfo.setBackgroundResource(
                if (userProfile == null) R.drawable.ripple_ffffffff_r7
                else R.drawable.ripple_ffffffff_top_r7
            )
            userProfile?.run {
                // Clears the typed username once a profile is shown.
                usernameInput.setText("")
                lifecycleScope.launch { updateUserInfo(userProfile) }
            } ?: hideLoading()
        }
    }

    override fun onDestroy() {
        // Stops the rotation before the view goes away.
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
        // Checked on every resume, because the current user can change while the page is away.
        binding.clSearchPost.isGone = AppState.currentUser == null
    }
}

// The likes page's clicks, text watchers and observers.

/** The empty list's refresh: reads the account's profile and posts again. */
class RefreshClickListener(private val fragment: BoosterLikesFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val id = AppState.currentUser?.uniqueId
        // Refreshes only when the current user has a non-empty id; otherwise the click does
        // nothing.
        if (!id.isNullOrEmpty()) fragment.boosterViewModel.findUser(id, true) {}
    }
}

/** The paste icon: puts the clipboard's link into the link field. */
class BackClickListener(private val fragment: BoosterLikesFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Setting the text fires LinkTextWatcher, which updates the paste, clear and add icons.
        fragment.binding.linkInput.setText(AppUtils.getClipStr(fragment.requireContext()))
    }
}

/** The clear icon: empties the link field. */
class ShareClickListener(private val fragment: BoosterLikesFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.binding.linkInput.setText("")
    }
}

/** The help icon: how to find a username. */
class DeleteClickListener(private val fragment: BoosterLikesFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        FindUsernameDialog.show(fragment.requireContext())
    }
}

/** The account row: switch, add or delete booster accounts. */
class ContentClickListener(private val fragment: BoosterLikesFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // requireActivity would throw once detached, so the click is ignored without an activity.
        if (fragment.activity == null) return
        fragment.boosterViewModel.startBoost(fragment.requireActivity(), "like_main")
    }
}

/** The link field: paste while empty, clear and add once it holds a link. */
class LinkTextWatcher(private val fragment: BoosterLikesFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Example: "" shows paste, hides clear and deactivates add; "abc" hides paste, shows clear
        // and activates add.
        val empty = s.isNullOrEmpty()
        fragment.binding.ivPaste.isGone = !empty
        fragment.binding.ivClear.isGone = empty
        fragment.binding.ivAdd.isActivated = !empty
    }

    override fun afterTextChanged(s: Editable?) {}
}

/** The username field: the search button is active once it holds a name. */
class UsernameTextWatcher(private val fragment: BoosterLikesFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Blank counts as empty here: "  " leaves the button inactive, unlike the link field's
        // empty-only check.
        fragment.binding.tvConfirm.isActivated = !s.isNullOrBlank()
    }

    override fun afterTextChanged(s: Editable?) {}
}

/** The account's profile (null: not found): the page shows it with its posts. */
class UserProfileFunction(private val fragment: BoosterLikesFragment) : Observer<UserProfileEntity?> {
    override fun onChanged(value: UserProfileEntity?) {
        if (value == null) {
            INotificationSideChannel._Parcel.y2(fragment, R.string.cannot_find_on_tk)
            // Falls back to the saved account's profile, so the page returns to the previous
            // account, or to the input form when there is none.
            fragment.showUserProfile(AppState.currentUser?.userProfile)
        } else {
            fragment.showUserProfile(value)
        }
    }
}

/** A failed read: the loading stops. */
class ErrorFunction(private val fragment: BoosterLikesFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Any non-null error hides the loader; null values are ignored.
        if (value != null) fragment.hideLoading()
    }
}

/** The page's loading state. */
class StatusFunction(private val fragment: BoosterLikesFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // true starts the spinning loader and false stops it, so the view model alone controls the
        // loader here.
        if (value) fragment.showLoading() else fragment.hideLoading()
    }
}
