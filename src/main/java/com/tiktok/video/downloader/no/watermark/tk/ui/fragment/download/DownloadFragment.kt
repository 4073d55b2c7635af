/*
 * Runs the screen where a user pastes a link and browses a list of media entries, with an optional
 * ad view inside the list. initView connects MainVM live data to handler objects that receive this
 * fragment. It then builds the RecyclerView adapter with the shared ad view and a footer, starts
 * the list load, and loads an ad unless ads are off. A click on the download button opens
 * HowActivity when the input is empty, and otherwise passes the link to MainVM with adHelper. The
 * companion's insertAdEntry reshapes an entry list around one ad row and toggles the footer, and
 * refreshAds launches LoadAdsTask.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.download

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.INotificationSideChannel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVDownloadAdapter
import com.tiktok.video.downloader.no.watermark.tk.base.BaseFragment
import com.tiktok.video.downloader.no.watermark.tk.databinding.FragmentDownloadBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.BaseVM
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.how.HowActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.main.MainActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.main.MainVM
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppConfig2
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdInsertFilter
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdLoader
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdPlacement
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.CommonUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.DownloadItemClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.DownloadMediaCallback
import com.tiktok.video.downloader.no.watermark.media.ui.view.ErrorHandler
import com.tiktok.video.downloader.no.watermark.media.ui.view.ErrorObserver
import com.tiktok.video.downloader.no.watermark.media.ui.view.FunctionObserver
import com.tiktok.video.downloader.no.watermark.media.ui.view.InPushAdsView
import com.tiktok.video.downloader.no.watermark.media.ui.view.InputWatcher
import com.tiktok.video.downloader.no.watermark.media.ui.view.LinkTextHandler
import com.tiktok.video.downloader.no.watermark.media.ui.view.ListLoadTask
import com.tiktok.video.downloader.no.watermark.media.ui.view.LoadAdsTask
import com.tiktok.video.downloader.no.watermark.media.ui.view.LoadingHandler
import com.tiktok.video.downloader.no.watermark.media.ui.view.NetworkErrorDialog
import com.tiktok.video.downloader.no.watermark.media.ui.view.NetworkHandler
import com.tiktok.video.downloader.no.watermark.media.ui.view.GlobalDataManager
import com.tiktok.video.downloader.no.watermark.media.ui.view.ParseCallback
import com.tiktok.video.downloader.no.watermark.media.ui.view.PlayCompletedItemCoroutine
import com.tiktok.video.downloader.no.watermark.media.ui.view.SendEventCoroutine
import com.tiktok.video.downloader.no.watermark.media.ui.view.StatusHandler
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity
import kotlinx.coroutines.launch

/**
 * The fragment uses BaseVM as its own view model and shares MainVM with the host activity. It is
 * also its own click listener, for both the download button and the paste/clear icon.
 */
class DownloadFragment : BaseFragment<FragmentDownloadBinding, BaseVM>(), View.OnClickListener {

    /**
     * Stays null until initView runs with a context, and is then handed to the adapter. onPause,
     * onResume and onDestroy forward lifecycle calls to it.
     */
    var adView: InPushAdsView? = null

    /**
     * The JVM getter is renamed so that it does not clash with the explicit getFootView below,
     * which is the accessor that creates the view on demand.
     */
    @get:JvmName("footViewOrNull")
    var footView: View? = null

    override fun getViewModelClass(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentDownloadBinding {
        return FragmentDownloadBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in initView; the companion methods check isInitialized before using it, so they do
     * nothing until initView has run.
     */
    lateinit var mRVDownloadAdapter: RVDownloadAdapter
    /**
     * Scoped to the activity, so this is the same MainVM instance the host activity holds.
     */
    val mainViewModel: MainVM by activityViewModels()

    /**
     * Inflates the footer at most once per fragment and reuses it, so insertAdEntry can remove and
     * re-add the same view. Passing false leaves attaching to the adapter. It needs binding to
     * exist.
     */
    fun getFootView(): View {
        if (footView == null) {
            footView = layoutInflater.inflate(R.layout.layout_download_foot, binding.rvDownload, false)
        }
        return footView!!
    }

    override fun initView() {
        // Starts activated; onClick treats activated as paste and not activated as clear, so the
        // first tap pastes.
        binding.ivClearPaste.isActivated = true


        // The fragment is the lifecycle owner, so updates stop after it is destroyed. Loading
        // state goes through ErrorObserver, and the other four go through FunctionObserver.
        mainViewModel.statusLiveData.observe(this, FunctionObserver(StatusHandler(this)))
        mainViewModel.linkText.observe(this, FunctionObserver(LinkTextHandler(this)))
        mainViewModel.loadingLiveData.observe(this, ErrorObserver(LoadingHandler(this)))
        mainViewModel.errorLiveData.observe(this, FunctionObserver(ErrorHandler(this)))
        mainViewModel.networkAvailable.observe(this, FunctionObserver(NetworkHandler(this)))

        // 检查并初始化 adView
        if (context != null && adView == null) { // 避免重复创建
            // Built before the adapter so that the adapter receives this same instance;
            // MATCH_PARENT lets it span the row width.
            adView = InPushAdsView(requireContext())
            adView?.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        binding.rvDownload.layoutManager = LinearLayoutManager(requireContext())
        // The ad view and the empty-state footer are set before the adapter is attached to the
        // RecyclerView. Item child clicks go to DownloadItemClickListener with this fragment.
        mRVDownloadAdapter = RVDownloadAdapter().apply {
            adView = this@DownloadFragment.adView
            addFooterView(getFootView())
            setOnItemChildClickListener(DownloadItemClickListener(this@DownloadFragment))
            binding.rvDownload.adapter = this@apply
        }

        if (::mRVDownloadAdapter.isInitialized) {
            // The load is handed to MainVM's launchCoroutine, with this fragment passed to
            // ListLoadTask.
            mainViewModel.launchCoroutine(ListLoadTask(this, null))
        }


        binding.tvDownload.setOnClickListener(this)
        binding.ivClearPaste.setOnClickListener(this)
        // The button's initial state follows whether the field already holds text; InputWatcher
        // receives later edits.
        binding.tvDownload.isActivated = !binding.etInput.text.isNullOrEmpty()
        binding.etInput.addTextChangedListener(InputWatcher(this))

        // Refreshed with the application context; NetworkHandler receives the result through the
        // observer above.
        mainViewModel.updateNetworkStatus(MyApp.application)
        // Ads are off for VIP users, or when a date is stored and fewer than three whole days have
        // passed since it. Integer division truncates: a date two and a half days back gives 2,
        // which is below 3, so ads stay off; at three days the quotient is 3 and ads load.
        val isDiable = if (AppConfig2.getInstance().isVip) {
            true
        } else {
            // ads stay hidden for three days after the stored date
            val savedDate = CommonUtils.getString("context", "_09_to_03_date", "")
            savedDate.isNotEmpty() &&
                (CommonUtils.currentTimeMillis() - CommonUtils.parseDate("yyyy-MM-dd", savedDate).time) / 86400000 < 3L
        }
        // When ads are off, the ad view's parent, if it has one, goes to
        // INotificationSideChannel._Parcel.q2, and initView returns before any ad load.
        if (isDiable) {
            (adView?.parent as? ViewGroup)?.let {
                INotificationSideChannel._Parcel.q2(it, true)
            }
            return
        }
        val act = requireActivity()
        // The !! holds here: requireContext already succeeded above, so adView was either just
        // created or kept from an earlier call.
        AdLoader.loadInPushAd(act, adView!!, 3, AdPlacement.HOME, "Rectangle_Home")
    }

    /**
     * Created on first use and then reused, so every parse request from onClick and the paste path
     * reports to one DownloadMediaCallback.
     */
    val adHelper: ParseCallback by lazy {
        DownloadMediaCallback(this)
    }

    /**
     * If INotificationSideChannel._Parcel.g1 is true for the activity, the item is handled at
     * once. Otherwise MainActivity asks for storage permission and handles the item only if
     * permission is granted. A host that is not MainActivity gets neither path.
     */
    fun downloadItem(item: TTMediaEntity) {
        if (INotificationSideChannel._Parcel.g1(activity)) {
            mainViewModel.launchCoroutine { PlayCompletedItemCoroutine(item, this@DownloadFragment).run() }
            return
        }
        (activity as? MainActivity)?.requestStoragePermission { granted ->
            if (granted) {
                mainViewModel.launchCoroutine { PlayCompletedItemCoroutine(item, this@DownloadFragment).run() }
            }
        }
    }

    override fun onClick(v: View?) {
        if (v === binding.tvDownload) {
            // An empty input makes the button a guide, opening HowActivity with a back button.
            // With text, the link is parsed only if the global network flag is set.
            if (binding.etInput.text.isNullOrEmpty() && activity != null) {
                val intent = Intent(requireActivity(), HowActivity::class.java)
                intent.putExtra("SHOW_BACK_BUTTON", true)
                launchForResult(intent)
            } else {
                if (GlobalDataManager.isGlobalNetworkAvailable) {
                    mainViewModel.processInputLink(requireContext(), binding.etInput.text.toString(),
                        true, adHelper)
                } else {
                    // The dialog needs a context; when there is none, the string resource goes to
                    // INotificationSideChannel._Parcel.y2 instead.
                    if (context != null) {
                        NetworkErrorDialog.showNetworkError(requireContext())
                    } else {
                        INotificationSideChannel._Parcel.y2(this,
                            R.string.network_error_please_check_your_network_and_try_again)
                    }
                }
            }
        } else if (v === binding.ivClearPaste) {
            // Paste mode logs the event on MyApp.appScope, fetches the clipboard link, and puts
            // the cursor at the end of whatever the field holds at that moment. Clear mode sets
            // linkText to null, which reaches LinkTextHandler through the observer set in
            // initView.
            if (binding.ivClearPaste.isActivated) {
                MyApp.appScope.launch(block = SendEventCoroutine("manual", "paste_link", null))
                mainViewModel.getClipLink(requireContext(), false, adHelper)
                binding.etInput.setSelection(binding.etInput.text?.length ?: 0)
            } else {
                mainViewModel.linkText.value = null
            }
        }
    }

    override fun onDestroy() {
        // The ad is released before super.onDestroy runs.
        adView?.releaseAd()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Paired with resumeAd in onResume, so the ad is paused while the fragment is not resumed.
        adView?.pauseAd()
    }

    override fun onResume() {
        super.onResume()
        adView?.resumeAd()
    }

    companion object {
        const val FLAG_NONE = 0

        // Entries with video type 3 are ad placeholders.
        @JvmStatic
        fun insertAdEntry(
            self: DownloadFragment,
            items: MutableList<TTMediaEntity>
        ): MutableList<TTMediaEntity> {
            // The same VIP and three-day check as in initView, read again on every call, so each
            // list pass sees the current stored date.
            val isDiable = if (AppConfig2.getInstance().isVip) {
                true
            } else {
                // ads stay hidden for three days after the stored date
                val savedDate = CommonUtils.getString("context", "_09_to_03_date", "")
                savedDate.isNotEmpty() &&
                    (CommonUtils.currentTimeMillis() - CommonUtils.parseDate("yyyy-MM-dd", savedDate).time) / 86400000 < 3L
            }
            if (!isDiable) {
                // Position of the first ad row, or -1 when there is none.
                val index = items.indexOfFirst { it.videoType == 3 }
                // With no ad row, a new one is appended; if other entries exist, the list goes to
                // F2 with 1 and size - 1. Example: three entries plus the new ad make size 4, so
                // F2 gets 1 and 3.
                if (index < 0 || items.size <= 0) {

                    val adEntry = TTMediaEntity().apply {
                        entityId = "DOWNLOAD_AD"
                        videoType = 3
                    }
                    items.add(adEntry)
                    if (items.size > 1) {
                        INotificationSideChannel._Parcel.F2(items, 1, items.size - 1)
                    }
                } else if (items.size > 1) {
                    // An ad at the top is replaced by a fresh entry at position 1, so that a real
                    // entry comes first. An ad further down goes to F2 with its index and 1. A
                    // list holding only the ad is left unchanged.
                    if (index == 0) {
                        items.removeAt(index)
                        val adEntry = TTMediaEntity().apply {
                            entityId = "DOWNLOAD_AD"
                            videoType = 3
                        }
                        items.add(1, adEntry)
                    } else {
                        INotificationSideChannel._Parcel.F2(items, index, 1)
                    }
                }
            } else {
                // With ads off, every entry matching AdInsertFilter is removed.
                items.removeAll(AdInsertFilter)
            }

            val result: MutableList<TTMediaEntity> = items

            // Reads with a default of 0, so a missing key never meets the threshold of 1.
            val isNewDayDownloads =
                AppUtils.getLongPref(MyApp.application, "DOWNLOAD_COUNT36", 0L) >= 1L
            // Applies only when the list has no ad row and more than one entry; it makes the same
            // F2 call as the append branch.
            if (isNewDayDownloads && result.indexOfFirst { it.videoType == 3 } < 0 && result.size > 1) {
                INotificationSideChannel._Parcel.F2(result, 1, result.size - 1)
            }
            // The footer shows only when no real entry exists. It is removed once any non-ad entry
            // is present and added back when the list is empty or holds only the ad, in each case
            // only if its state differs.
            val filterNot = result.filterNot { it.videoType == 3 }
            if (self::mRVDownloadAdapter.isInitialized) {
                val adapter = self.mRVDownloadAdapter
                if (filterNot.isNotEmpty()) {
                    if (adapter.hasFooterLayout()) {
                        adapter.removeAllFooterView()
                    }
                } else {
                    if (!adapter.hasFooterLayout()) {
                        adapter.addFooterView(self.getFootView())
                    }
                }
            }

            // Returns the same list object it received, changed in place.
            return result
        }

        /** Back from My Files: the list's ad row and footer are set again. */
        @JvmStatic
        fun handleActivityResult(fragment: DownloadFragment) = refreshAds(fragment)

        @JvmStatic
        fun refreshAds(fragment: DownloadFragment) {
            // Does nothing before initView has assigned the adapter; otherwise it launches
            // LoadAdsTask through MainVM's launchCoroutine.
            if (fragment::mRVDownloadAdapter.isInitialized) {
                val mLoadAdsTaskLaunch = LoadAdsTask(fragment, null)
                fragment.mainViewModel.launchCoroutine(mLoadAdsTaskLaunch)
            }
        }
    }

}
