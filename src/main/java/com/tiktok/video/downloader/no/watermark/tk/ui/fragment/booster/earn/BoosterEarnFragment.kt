/*
 * Runs the booster's earn page, where a logged-in user is given tasks by boosterViewModel and
 * earns coins by doing them before a countdown runs out. initViews subscribes the handler classes
 * at the end of this file to the view model's LiveData and attaches the click listeners. The main
 * path is: a tap goes through ConfirmClickListener to dispatchTask, which branches by task type to
 * completeTask, openTikTokTask or showRewardAd. After the external app returns,
 * AfterTikTokCallback, BoosterTaskCoroutine and TaskCompleteCallback verify the task before
 * completeTask reports it and a new one is dispensed. The countdown state is progressValue and
 * countdownTimer, which the fragment and the helper classes read and change between them.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.earn

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.INotificationSideChannel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.imageview.ShapeableImageView
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.databinding.FragmentBoosterEarnBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.main.MainActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.BaseBoosterFragment
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdError2
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdFailedDialog
import com.tiktok.video.downloader.no.watermark.media.ui.view.AddCoinsAnimationAction
import com.tiktok.video.downloader.no.watermark.media.ui.view.AddCoinsToastContinuation
import com.tiktok.video.downloader.no.watermark.media.ui.view.AfterRewardAdCoroutine
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppSession
import com.tiktok.video.downloader.no.watermark.media.ui.view.Analytics
import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterBeforeTaskCoroutine
import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterEarnCountdownCoroutine
import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterEarnTextConsumer
import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterEarnVisibilityObserver
import com.tiktok.video.downloader.no.watermark.media.ui.view.CircleProgress
import com.tiktok.video.downloader.no.watermark.media.ui.view.FunctionObserver5
import com.tiktok.video.downloader.no.watermark.media.ui.view.FragmentImageListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.TaskFailedDialog
import com.tiktok.video.downloader.no.watermark.media.ui.view.DialogCallback
import com.tiktok.video.downloader.no.watermark.media.ui.view.showAddCoinsToast
import com.tiktok.video.downloader.no.watermark.media.ui.view.FindUsernameDialog
import com.tiktok.video.downloader.no.watermark.media.ui.view.ProfileObserver
import com.tiktok.video.downloader.no.watermark.media.ui.view.handleDispensedTask
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BoosterVM
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.CoroutineScope
import java.util.TimerTask
import com.bumptech.glide.Glide as ImageLoader
import com.tiktok.video.downloader.no.watermark.media.ui.view.InterstitialAdHelper
import com.tiktok.video.downloader.no.watermark.media.ui.view.LikeTaskCoroutine
import com.bumptech.glide.request.RequestListener as RequestListener2
import android.graphics.drawable.Drawable
import com.tiktok.video.downloader.no.watermark.media.ui.view.RewardAd
import com.tiktok.video.downloader.no.watermark.media.ui.view.RewardedAdAdapter
import com.tiktok.video.downloader.no.watermark.media.ui.view.RewardedAdProvider
import com.tiktok.video.downloader.no.watermark.media.ui.view.TaskItem
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikTokUrlBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Timer

/**
 * Holds the countdown and reward state that the helper classes below reach through their fragment
 * reference. The real work happens in those classes and in boosterViewModel.
 */
class BoosterEarnFragment : BaseBoosterFragment<FragmentBoosterEarnBinding>() {
    /**
     * Set to false each time showRewardAd starts and to true in onRewardEarned. It is the only
     * record, once the ad closes, of whether the reward callback fired.
     */
    var rewardEarned = false

    val countdownDuration = 60f

    /**
     * At most one Timer is kept here. startCountdownTimer cancels the old one before storing a new
     * one. Confirm, skip and cancelCountdownTimer cancel it as well.
     */
    var countdownTimer: Timer? = null

    var maxRetryCount = 3
    var defaultRetryCount = 3

    private val earnBinding: FragmentBoosterEarnBinding
        get() = binding as FragmentBoosterEarnBinding

    /**
     * The countdown's seconds left, held as a float. CountdownTimerTask lowers it by 1 on the
     * Timer thread. Skipping and cancelCountdownTimer set it back to 0 on other threads.
     */
    var progressValue = 0f

    /**
     * These member wrappers forward to the companion functions, so the helper classes can call
     * fragment.x(...) without reaching the companion.
     */
    fun updateTaskUi(task: TaskItem) = updateTaskUi(this, task)

    fun startCountdownTimer() = startCountdownTimer(this)

    fun createCallback(follow: Boolean = false) = createCallback(this, follow)

    fun launchTaskCoroutine(task: TaskItem) = launchTaskCoroutine(this, task)

    suspend fun showEarnedCoins(coins: Int) = showAddCoinsToast(this, coins)

    /**
     * With restart true and the fragment resumed, this waits 150 ms off the main thread and then
     * fetches the next task. Any other call resets to state 0 at once. For example, TimerHandler
     * passes true when a task times out, and onDestroy passes false.
     */
    fun cancelCountdownTimer(restart: Boolean) {
        countdownTimer?.cancel()
        if (restart && isResumed) {
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    delay(150)
                    progressValue = 0f // 恢复默认
                    // isResumed is checked again after the wait, because the fragment may have
                    // been paused during the 150 ms. In that case it drops to state 0 instead of
                    // loading.
                    if (restart && isResumed) {
                        boosterViewModel.loadTask()
                    } else {
                        boosterViewModel.setState(0)
                    }
                }

            }
        } else {
            progressValue = 0f // 恢复默认
            boosterViewModel.setState(0)
        }
    }

    /**
     * Static-style helpers that take the fragment explicitly. The member wrappers above and the
     * helper classes call them.
     */
    companion object {

        fun updateTaskUi(fragment: BoosterEarnFragment, task: TaskItem) {
            // The cover mask is unselected before each task is shown. ShowTaskCoroutine then fills
            // in the rest of the task view.
            fragment.earnBinding.ivCoverMask.isSelected = false
            // ShowTaskCoroutine implements suspend (CoroutineScope) -> Unit, so it can be passed
            // as the launch block. lifecycleScope cancels it if the fragment is destroyed.
            fragment.lifecycleScope.launch(block = ShowTaskCoroutine(task, fragment, null))
        }

        fun startCountdownTimer(fragment: BoosterEarnFragment) {
            fragment.lifecycleScope.launch(
                Dispatchers.Main, block = BoosterEarnCountdownCoroutine(fragment, null)
            )
            // Each tick lowers the shared progressValue by 1. With two live timers, a 60-second
            // countdown would end in about 30 seconds.
            fragment.countdownTimer?.cancel()
            // A java.util.Timer cannot take new tasks once it has been cancelled, so a new one is
            // made for every countdown. The thread it runs on is named and is not a daemon.
            fragment.countdownTimer = Timer("CountdownTimer", false)
            // Fixed-rate scheduling, the first tick a second from now (after the coroutine above has
            // set the full length), then one every 1000 ms. If a tick runs late, the following ticks
            // come sooner to keep the pace.
            fragment.countdownTimer?.scheduleAtFixedRate(
                CountdownTimerTask(fragment), 1000L, 1000L
            )

        }

        /**
         * Returns a Glide listener for image loads. ShowTaskCoroutine passes follow = true when it
         * loads the target's avatar.
         */
        fun createCallback(
            fragment: BoosterEarnFragment,
            follow: Boolean = false
        ): RequestListener2<Drawable> {
            return FragmentImageListener(fragment, follow)
        }


        fun launchTaskCoroutine(fragment: BoosterEarnFragment, task: TaskItem) {
            fragment.lifecycleScope.launch(block = LikeTaskCoroutine(task, fragment, null))
        }


        /**
         * Shows the activity's confirm loading, then stores the verification job on the view
         * model, replacing any earlier reference. TaskCompleteCallback dismisses the loading
         * whatever the result.
         */
        fun launchBoosterTask(fragment: BoosterEarnFragment, follow: Boolean) {
            val activity = fragment.activity
            if (activity is MainActivity) {
                activity.showConfirmLoading()
            }
            fragment.boosterViewModel.job =
                fragment.boosterViewModel
                    .launchCoroutine(
                        BoosterTaskCoroutine(
                            follow,
                            fragment.boosterViewModel,
                            TaskCompleteCallback(fragment, follow),
                            null
                        )
                    )
        }

        /**
         * Compared with boosterViewModel.status() in onResume. Together with state 4, it makes
         * returning to the page fetch a task.
         */
        const val INITIAL_STATE = 0
    }

    /**
     * Observers use the view's lifecycle, so a recreated view does not add a second set.
     */
    override fun initViews() {
        // Each LiveData goes through the ProfileObserver aliases, which wrap a plain function
        // object from the bottom of this file.
        boosterViewModel.loadingState.observe(
            viewLifecycleOwner, TaskStateObserver(TaskStateHandler(this))
        )
        boosterViewModel.statusLiveData.observe(
            viewLifecycleOwner, TaskDataObserver(BoosterEarnVisibilityObserver(this))
        )
        boosterViewModel.taskLiveData.observe(
            viewLifecycleOwner, FunctionObserver5(BalanceHandler(this))
        )
        // ErrorHandler is a single shared object and keeps no reference to the fragment.
        boosterViewModel.errorMessageLiveData.observe(viewLifecycleOwner, ErrorObserver2(ErrorHandler))
        boosterViewModel.progressLiveData.observe(
            viewLifecycleOwner, ProgressObserver(ProgressHandler(this))
        )
        boosterViewModel.timerLiveData.observe(viewLifecycleOwner, TimerObserver(TimerHandler(this)))
        boosterViewModel.textLiveData.observe(
            viewLifecycleOwner, TaskLoadObserver(BoosterEarnTextConsumer(this))
        )
        // A log-in or an account switch anywhere in the booster sets the profile.
        boosterViewModel.profileLiveData.observe(viewLifecycleOwner) { refreshUserInfo() }

        earnBinding.tvHandleTask.isActivated = true
        // UsernameWatcher only updates the clear icon. The typed text is read when a log-in
        // listener fires.
        earnBinding.usernameInput.addTextChangedListener(
            UsernameWatcher(
                this
            )
        )
        // The listener names don't match the actions. ivTaskAvatar's SkipClickListener does the
        // task. tvSkip's HandleTaskClickListener is the one that skips. llHandleTask's
        // PasteClickListener logs in, just like tvHandleTask.
        earnBinding.ivClear.setOnClickListener(SearchClickListener(this))
        earnBinding.tvHandleTask.setOnClickListener(ActivateClickListener(this))
        earnBinding.clUserInfo.setOnClickListener(UserInfoClickListener(this))
        earnBinding.ivTaskAvatar.setOnClickListener(SkipClickListener(this))
        earnBinding.tvNotFindUsername.setOnClickListener(DisplayTaskClickListener(this))
        earnBinding.tvSkip.setOnClickListener(HandleTaskClickListener(this))
        earnBinding.tvConfirm.setOnClickListener(ConfirmClickListener(this))
        earnBinding.llHandleTask.setOnClickListener(PasteClickListener(this))
        earnBinding.ivHandleTask.setOnClickListener(RefreshClickListener(this))
        // Runs once here, so the layout matches the current session before profileLiveData first
        // emits.
        refreshUserInfo()
    }

    override fun onDestroy() {
        // Passing false means no task is reloaded. Progress goes to 0 and the state to 0.
        cancelCountdownTimer(false)
        super.onDestroy()
    }

    override fun onPause() {
        // The view model is told whether this page is in the foreground. onResume sets the flag
        // back to true.
        boosterViewModel.isForeground = false
        super.onPause()
    }

    override fun onResume() {
        boosterViewModel.isForeground = true

        super.onResume()
        // 恢复到当前Fragment后，重新加载一次任务
        if (AppSession.currentUser
            != null && boosterViewModel.timerLiveData.value == -1
        ) {
            // A value of -1 in timerLiveData, with a user logged in, starts a load. The check
            // below is separate, so when both hold, loadTask runs twice during one resume.
            boosterViewModel.loadTask()
        }
        // State 0 (idle) or 4 (no task) also fetches a task whenever the page comes back.
        if (boosterViewModel.status() == INITIAL_STATE
            || boosterViewModel.status() == 4) {
            boosterViewModel.loadTask()
        }

        INotificationSideChannel._Parcel.q2(earnBinding.gTestTask, true)
    }

    /**
     * Logs success and reports the task through the view model. If taskLiveData is empty, it sets
     * state 1 and loads a task instead. The coin toast and animation run in both cases.
     */
    fun completeTask(follow: Boolean) {
        if (follow) Analytics.logEvent("follow_task", "success")
        else Analytics.logEvent("like_task", "success")

        if (follow) {
            val task = boosterViewModel.taskLiveData.value
            if (task == null) {
                boosterViewModel.setState(1)
                boosterViewModel.loadTask()
            } else {
                // FollowTaskCoroutine and LikeTaskCoroutine2 are the same class. Follow and like
                // tasks are reported the same way, and the task's own type is sent along with it.
                boosterViewModel.launchCoroutine(FollowTaskCoroutine(boosterViewModel, task, null))
            }

        } else {
            val task = boosterViewModel.taskLiveData.value
            if (task == null) {
                boosterViewModel.setState(1)
                boosterViewModel.loadTask()
            } else {
                boosterViewModel.launchCoroutine(LikeTaskCoroutine2(boosterViewModel, task, null))
            }
        }
        // A follow pays 5 coins and a like pays 4. The same number goes to the toast and, as a
        // Long, to the animation.
        val coins = if (follow) 5 else 4
        lifecycleScope.launch(
            block = AddCoinsToastContinuation(this@BoosterEarnFragment, coins, null)
        )
        boosterViewModel.launchCoroutine(
            AddCoinsAnimationAction(boosterViewModel, coins.toLong(), null)
        )

    }

    /**
     * State 3 is set first, so TaskStateHandler turns off confirm and skip while the task runs. A
     * null task or an unknown type leaves the page at state 3 with nothing else done.
     */
    fun dispatchTask(task: TaskItem?) {
        boosterViewModel.setState(3)

        when (task?.type) {
            0 -> { // 点赞
                // Type 0 is credited as a like right away, without opening any app.
                completeTask(false)
            }
            1 -> {
                Analytics.logEvent("follow_task", "follow")
                // task is not null here, because task?.type matched 1. A follow passes true, so
                // the profile link is used.
                openTikTokTask(task!!, true)
            }
            2 -> {
                Analytics.logEvent("like_task", "like")
                // A like passes false, so the link to the post is used.
                openTikTokTask(task!!, false)
            }
            3 -> {
                Analytics.logEvent("ad_task", "watch")
                // Type 3 is the reward ad. Its outcome comes back through the listener in
                // showRewardAd.
                showRewardAd()
            }
        }
    }

    /**
     * isBackup == 1 credits the task straight away, with no app check and no link opened.
     * Otherwise the installed packages are checked in the listed order and the first match is
     * used. Only when none match does it show the tip, go back to state 2 and return.
     */
    fun openTikTokTask(task: TaskItem, nickname: Boolean) {
        // 判断task.getIsBackup()
        if (task.isBackup == 1) {
            completeTask(nickname)
            return
        }
        val packageManager = MyApp.getContext().packageManager
        val packages = packageManager.getInstalledPackages(0)
        val packageNames = mutableListOf<String>()

        packages.forEach {
            packageNames.add(it.packageName)
        }
        var packageName = ""
        if (packageNames.contains("com.ss.android.ugc.trill")) {
            packageName = "com.ss.android.ugc.trill"
        } else if (packageNames.contains("com.zhiliaoapp.musically")) {
            packageName = "com.zhiliaoapp.musically"
        } else if (packageNames.contains("com.ss.android.ugc.aweme")) {
            packageName = "com.ss.android.ugc.aweme"
        }
        if (packageName.isEmpty()) {
            INotificationSideChannel._Parcel.y2(this, R.string.no_tiktok_tips)
            boosterViewModel.setState(2)
            return
        }

        // If the nickname or postId is missing, user info is fetched and the method returns. The
        // state stays at 3 and no loading is shown.
        if (task.nickname.isNullOrEmpty() || task.postId.isNullOrEmpty()) {
            boosterViewModel.fetchUserInfo()
            return
        }

        // The loading is shown before BoosterBeforeTaskCoroutine starts. Both branches of its
        // callback dismiss it.
        val activity = activity
        if (activity is MainActivity) {
            activity.showConfirmLoading()
        }
        // The callback gets a Boolean. True opens the external app. False returns to state 2 so
        // the task can be tried again.
        boosterViewModel.job = boosterViewModel.launchCoroutine(
            BoosterBeforeTaskCoroutine(nickname, boosterViewModel, { success ->
                if (success) {
                    val currentActivity = this@BoosterEarnFragment.activity
                    if (currentActivity is MainActivity) {
                        currentActivity.dismissConfirmLoading()
                    }
                    try {
                        INotificationSideChannel._Parcel.B0(task.postUrl, null, 1)
                        val beforeGotoTik = "beforeGotoTik: Uri = " +
                                Uri.parse(INotificationSideChannel._Parcel.B0(task.postUrl, null, 1))
                        // The !! operators hold because the check above returns when nickname or
                        // postId is empty. nickname = true builds a profile link; false builds a
                        // post link from nickname and postId.
                        val uri = if (nickname) TikTokUrlBuilder.buildByNickname(task.nickname!!)
                        else TikTokUrlBuilder.buildByPost(task.nickname!!, task.postId!!)
                        // MyApp.adsEnabled is set to true before leaving. AfterTikTokCallback sets
                        // it back to false on return, and so does the catch below if the launch
                        // fails.
                        MyApp.adsEnabled = true
                        InterstitialAdHelper.adsEnabled = false
                        // The launch result is never read. Coming back from the app is enough for
                        // AfterTikTokCallback to start verification.
                        launchForResult(
                            Intent(
                                Intent.ACTION_VIEW

                            )
                                .setData(Uri.parse(uri)), AfterTikTokCallback(nickname, this)
                        )
                    } catch (e: Exception) {
                        // Any exception, including no activity being able to handle the link,
                        // shows the no-app tip and returns to state 2.
                        // InterstitialAdHelper.adsEnabled stays false on this path.
                        e.printStackTrace()
                        INotificationSideChannel._Parcel.y2(this, R.string.no_tiktok_tips)
                        boosterViewModel.setState(2)
                        MyApp.adsEnabled = false
                    }
                } else {
                    boosterViewModel.setState(2)
                    val currentActivity = this@BoosterEarnFragment.activity
                    if (currentActivity is MainActivity) {
                        currentActivity.dismissConfirmLoading()
                    }
                }

            }, null)
        )

    }

    /**
     * Each call builds a new listener and a new RewardAd, stores that RewardAd in
     * RewardAd.instance, and shows it under the "Reward_Task" placement.
     */
    fun showRewardAd() {
        rewardEarned = false
        val adListener: RewardedAdAdapter = object : RewardedAdAdapter() {
            override fun onAdLoaded() {
                Analytics.logEvent("reward_ad", "success_load")
            }

            // Nothing is shown if the fragment has been detached by the time loading fails.
            // Retrying from the dialog calls showRewardAd again from the start.
            override fun onAdFailed(error: AdError2) {
                val activity = this@BoosterEarnFragment.activity ?: return
                // Retrying calls showRewardAd again, so rewardEarned is reset and a new ad is
                // requested.
                AdFailedDialog.show3(activity) { showRewardAd() }
            }

            override fun onRewardEarned(rewardItem: RewardItem) {
                Analytics.logEvent("ad_task", "success")
                rewardEarned = true
            }

            override fun onAdClosed(onEndCallback: Boolean) {
                // Runs when the ad closes, whether or not a reward was earned. rewardEarned tells
                // the two cases apart.
                lifecycleScope.launch(
                    block = AfterRewardAdCoroutine(this@BoosterEarnFragment, null)
                )
            }
        }
        // requireActivity throws if the fragment is detached when this is called.
        RewardedAdProvider.INSTANCE.show(
            requireActivity(), "Reward_Task",
            RewardAd(requireActivity(), {}).also { RewardAd.instance = it }, adListener
        )
    }

    /**
     * The two branches pass opposite flags to q2 for the same three views and set
     * loginStateLiveData to match. Because it uses LiveData.setValue, this must run on the main
     * thread.
     */
    fun refreshUserInfo() {
        if (AppSession.currentUser == null) {
            INotificationSideChannel._Parcel.q2(earnBinding.cclInputInfo, false)
            INotificationSideChannel._Parcel.q2(earnBinding.clUserInfo, true)
            INotificationSideChannel._Parcel.q2(earnBinding.clDisplayTask, true)
            boosterViewModel.loginStateLiveData.value = false
        } else {
            INotificationSideChannel._Parcel.q2(earnBinding.cclInputInfo, true)
            INotificationSideChannel._Parcel.q2(earnBinding.clUserInfo, false)
            INotificationSideChannel._Parcel.q2(earnBinding.clDisplayTask, false)
            boosterViewModel.loginStateLiveData.value = true
            val avatar = AppSession.currentUser?.userProfile?.author?.avatarThumb
            // The image is loaded with the application context, so Glide ties this request to the
            // application, not the fragment. A null avatar falls back to the placeholder.
            ImageLoader
                .with(
                    MyApp.getContext()
                )
                .load(avatar)
                .placeholder(R.drawable.booster_default_avatar).into(earnBinding.ivAvatar)
            earnBinding.tvUniqueId.text = AppSession.currentUser?.userProfile?.uniqueId
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentBoosterEarnBinding {
        // The binding is built by hand. Each view is looked up by id, and the constructor
        // arguments below must stay in the order FragmentBoosterEarnBinding declares.
        val rootView: View =
            layoutInflater.inflate(R.layout.fragment_booster_earn, null, false)

        // Fails on the first view that the layout lacks, naming its resource
        fun <T : View> findRequired(id: Int): T =
            rootView.findViewById<T>(id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(id)
                )

        // T is inferred from the declared type of each val. An id pointing to a view of another
        // class fails with a ClassCastException here.
        val ccl_input_info: NestedScrollView = findRequired(R.id.ccl_input_info)
        val cl_display_task: ConstraintLayout = findRequired(R.id.cl_display_task)
        val cl_test_task_visible: NestedScrollView =
            findRequired(R.id.cl_test_task_visible)
        val cl_user_info: ConstraintLayout = findRequired(R.id.cl_user_info)
        val count_down_progress: CircleProgress = findRequired(R.id.count_down_progress)
        val g_loading: Group = findRequired(R.id.g_loading)
        val g_no_task_ui: Group = findRequired(R.id.g_no_task_ui)
        val g_task_follow_info: Group = findRequired(R.id.g_task_follow_info)
        val g_test_task: Group = findRequired(R.id.g_test_task)
        val iv_a: ImageView = findRequired(R.id.iv_a)
        val iv_avatar: ShapeableImageView = findRequired(R.id.iv_avatar)
        val iv_clear: ImageView = findRequired(R.id.iv_clear)
        val iv_cover: ShapeableImageView = findRequired(R.id.iv_cover)
        val iv_cover_mask: ShapeableImageView = findRequired(R.id.iv_cover_mask)
        val iv_empty_illus: TextView = findRequired(R.id.iv_empty_illus)
        val iv_enable_task_visible: ImageView = findRequired(R.id.iv_enable_task_visible)
        val iv_handle_task: ImageView = findRequired(R.id.iv_handle_task)
        val iv_help: ImageView = findRequired(R.id.iv_help)
        val iv_oval: ImageView = findRequired(R.id.iv_oval)
        val iv_task_avatar: ShapeableImageView = findRequired(R.id.iv_task_avatar)
        val lav_loading: LottieAnimationView = findRequired(R.id.lav_loading)
        val ll_get_coins: LinearLayout = findRequired(R.id.ll_get_coins)
        val ll_handle_task: LinearLayout = findRequired(R.id.ll_handle_task)
        val tv_confirm: TextView = findRequired(R.id.tv_confirm)
        val tv_handle_task: TextView = findRequired(R.id.tv_handle_task)
        val tv_input_tip: TextView = findRequired(R.id.tv_input_tip)
        val tv_loading: TextView = findRequired(R.id.tv_loading)
        val tv_not_find_username: TextView = findRequired(R.id.tv_not_find_username)
        val tv_reward_count: TextView = findRequired(R.id.tv_reward_count)
        val tv_skip: TextView = findRequired(R.id.tv_skip)
        val tv_task_data_content: TextView = findRequired(R.id.tv_task_data_content)
        val tv_task_uniqueid: TextView = findRequired(R.id.tv_task_uniqueid)
        val tv_unique_id: TextView = findRequired(R.id.tv_unique_id)
        val username_input: EditText = findRequired(R.id.username_input)
        val v_loading_bg: View = findRequired(R.id.v_loading_bg)
        val v_no_task_bg: View = findRequired(R.id.v_no_task_bg)
        // The layout's root must be a ConstraintLayout, or this cast throws.
        return FragmentBoosterEarnBinding(
            rootView as ConstraintLayout,
            ccl_input_info,
            cl_display_task,
            cl_test_task_visible,
            cl_user_info,
            count_down_progress,
            g_loading,
            g_no_task_ui,
            g_task_follow_info,
            g_test_task,
            iv_a,
            iv_avatar,
            iv_clear,
            iv_cover,
            iv_cover_mask,
            iv_empty_illus,
            iv_enable_task_visible,
            iv_handle_task,
            iv_help,
            iv_oval,
            iv_task_avatar,
            lav_loading,
            ll_get_coins,
            ll_handle_task,
            tv_confirm,
            tv_handle_task,
            tv_input_tip,
            tv_loading,
            tv_not_find_username,
            tv_reward_count,
            tv_skip,
            tv_task_data_content,
            tv_task_uniqueid,
            tv_unique_id,
            username_input,
            v_loading_bg,
            v_no_task_bg
        )
    }

}

// The earn page's observers: Function1 → Observer.
typealias TaskStateObserver<T> = ProfileObserver<T>
/**
 * All these aliases are ProfileObserver, so every observer in initViews is the same class around a
 * different function.
 */
typealias TaskDataObserver<T> = ProfileObserver<T>
typealias ErrorObserver2<T> = ProfileObserver<T>
typealias ProgressObserver<T> = ProfileObserver<T>
typealias TimerObserver<T> = ProfileObserver<T>
typealias TaskLoadObserver<T> = ProfileObserver<T>

/**
 * The task step: -1 no account, 0 idle, 1 fetching a task, 2 task shown, 3 task being done,
 * 4 no task (none left, or none while ads are off): the loading and no-task parts of the page
 * follow it.
 */
class TaskStateHandler(private val fragment: BoosterEarnFragment) : (Int?) -> Unit {
    // A null state is treated like any value other than 1, 2 or 4. For example, state 3 gives q2
    // (true, true) and turns off both buttons, so a second tap during dispatch does nothing.
    override fun invoke(state: Int?) {
        val binding = fragment.binding
        INotificationSideChannel._Parcel.q2(binding.gLoading, state != 1)
        INotificationSideChannel._Parcel.q2(binding.gNoTaskUi, state != 4)
        // Confirm and skip are enabled only while a task is shown (state 2).
        binding.tvConfirm.isEnabled = state == 2
        binding.tvSkip.isEnabled = state == 2
    }
}

/** A task was dispensed (or none: state 4, the no-task part shows). */
class BalanceHandler(private val fragment: BoosterEarnFragment) : (TaskItem?) -> Unit {
    /**
     * A null task moves the page to state 4 only while a fetch is in progress (step 1). A null
     * task in any other step is ignored.
     */
    override fun invoke(task: TaskItem?) {
        if (task == null) {
            if (fragment.boosterViewModel.currentStep() == 1) {
                fragment.boosterViewModel.setState(4)
            }
            return
        }
        // Only a follow task shows its account (ShowTaskCoroutine fills it in), whatever came
        // before.
        INotificationSideChannel._Parcel.q2(fragment.binding.gTaskFollowInfo, task.type != 1)
        handleDispensedTask(task, fragment)
    }
}

/** A message for the user. */
object ErrorHandler : (String?) -> Unit {
    override fun invoke(message: String?) {
        // Null or empty messages are ignored. Others go to q2's counterpart x2 with the
        // application, so they don't depend on the fragment being attached.
        if (!message.isNullOrEmpty()) INotificationSideChannel._Parcel.x2(MyApp.application, message)
    }
}

/** The countdown's progress. */
class ProgressHandler(private val fragment: BoosterEarnFragment) : (Int?) -> Unit {
    override fun invoke(progress: Int?) {
        // Null is treated as 0.
        fragment.binding.countDownProgress.setValue((progress ?: 0).toFloat())
    }
}

/** Seconds left for the task; at 0 the task is dropped and the next one fetched. */
class TimerHandler(private val fragment: BoosterEarnFragment) : (Int?) -> Unit {
    override fun invoke(seconds: Int?) {
        // This fires only while the task is still shown. If the user has already confirmed (step
        // 3), the tick to 0 does not drop the task.
        if (seconds == 0 && fragment.boosterViewModel.currentStep() == 2) {
            fragment.cancelCountdownTimer(true)
        }
    }
}

/** One tick a second of the task countdown. */
class CountdownTimerTask(private val fragment: BoosterEarnFragment) : TimerTask() {
    /**
     * This runs on the Timer thread, so the values are posted rather than set. From 3.0 it posts
     * 2, 1 and then 0, and then cancels. If progressValue is already 0, the first tick posts 0 and
     * cancels.
     */
    override fun run() {
        fragment.progressValue = (fragment.progressValue - 1f).coerceAtLeast(0f)
        val seconds = fragment.progressValue.toInt()
        fragment.boosterViewModel.progressLiveData.postValue(seconds)
        fragment.boosterViewModel.timerLiveData.postValue(seconds)
        // This cancels only this task. The Timer stays in countdownTimer until it is cancelled or
        // replaced.
        if (seconds == 0) cancel()
    }
}

/** Shows a dispensed follow task: the account to follow, its reward, the countdown. */
class ShowTaskCoroutine(
    private val task: TaskItem,
    private val fragment: BoosterEarnFragment,
    cont: Any?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Fills in the follow view and sets state 2 before the countdown starts. The "+5" shown
     * matches the coins completeTask pays for a follow.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val binding = fragment.binding
        INotificationSideChannel._Parcel.q2(binding.gTaskFollowInfo, false)
        // A null nickname shows as just "@".
        binding.tvTaskUniqueid.text = "@${task.nickname.orEmpty()}"
        binding.tvTaskDataContent.text = fragment.getString(R.string.how_to_follow)
        binding.tvRewardCount.text = "+5"
        fragment.boosterViewModel.setTaskState(2)
        fragment.startCountdownTimer()
        ImageLoader.with(MyApp.application)
            .load(INotificationSideChannel._Parcel.B0(task.faceUrl, null, 1))
            .placeholder(R.drawable.booster_default_avatar)
            .listener(fragment.createCallback(true))
            .into(binding.ivTaskAvatar)
    }
}

/** Back from TikTok: checks whether the follow or like happened. */
class AfterTikTokCallback(
    private val nickname: Boolean,
    private val fragment: BoosterEarnFragment
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // The result's contents are ignored. Verification always starts, with the same follow flag
        // the link was opened with.
        MyApp.adsEnabled = false
        BoosterEarnFragment.launchBoosterTask(fragment, nickname)
    }
}

/** Checks the follow (the account's following or the target's followers grew) or the like. */
class BoosterTaskCoroutine(
    private val follow: Boolean,
    private val vm: BoosterVM,
    private val callback: (Boolean) -> Unit,
    cont: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // follow = true checks with verifyPost and false with resetThresholds. Whichever Boolean
        // it returns goes straight to the callback.
        val done = if (follow) BoosterVM.verifyPost(vm) else BoosterVM.resetThresholds(vm)
        callback(done)
    }
}

/** The check's outcome: the task is credited, or the user is told it was not seen. */
class TaskCompleteCallback(
    private val fragment: BoosterEarnFragment,
    private val follow: Boolean
) : (Boolean) -> Unit {
    override fun invoke(done: Boolean) {
        (fragment.activity as? MainActivity)?.dismissConfirmLoading()
        // A verified task is credited through completeTask, with its coins and its report.
        if (done) {
            fragment.completeTask(follow)
        } else {
            // State 2 comes first, so confirm and skip are enabled again behind the dialog. If the
            // fragment is detached, the state is restored but no dialog appears.
            fragment.boosterViewModel.setState(2)
            val activity = fragment.activity ?: return
            // The task is captured when the check fails. Trying again dispatches that same task,
            // and a null task leaves dispatchTask at state 3.
            val task = fragment.boosterViewModel.taskLiveData.value
            TaskFailedDialog(activity, follow, object : DialogCallback {
                // Try again: the same task once more.
                override fun onPositive() = fragment.dispatchTask(task)
            }).show()
        }
    }
}

/** A follow task done: reported to the server, then the next task. */
class FollowTaskCoroutine(
    private val vm: BoosterVM,
    private val task: TaskItem,
    cont: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // State 1 is set before reporting. If dispensing then gives no task, BalanceHandler moves
        // the page to state 4.
        vm.setState(1)
        BoosterVM.completeTask(vm, task, task.type)
        vm.dispenseTask()
    }
}

/** A like task done: the same steps as a follow task. */
typealias LikeTaskCoroutine2 = FollowTaskCoroutine

/** The username field: the clear icon shows while it holds text. */
class UsernameWatcher(private val fragment: BoosterEarnFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // q2 gets true while the field is empty and false once it holds text.
        INotificationSideChannel._Parcel.q2(fragment.binding.ivClear, s.isNullOrEmpty())
    }

    override fun afterTextChanged(s: Editable?) {}
}

/** Clears the username field. */
class SearchClickListener(private val fragment: BoosterEarnFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.binding.usernameInput.setText("")
    }
}

/** Logs in with the typed TikTok username. */
class ActivateClickListener(private val fragment: BoosterEarnFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // For example, "  @Some_User " becomes "some_user". An empty result does nothing and logs
        // no event.
        val name = fragment.binding.usernameInput.text.toString().trim().removePrefix("@").lowercase()
        if (name.isEmpty()) return
        Analytics.logEvent("input_username", "earn")
        // If no user is found, nothing changes here. A found user refreshes the account row and
        // fetches the first task.
        fragment.boosterViewModel.findUser(name, true) { user ->
            // Logged in: the account shows and the first task is fetched.
            if (user != null) {
                fragment.refreshUserInfo()
                fragment.boosterViewModel.loadTask()
            }
        }
    }
}

/** The same log-in from the button's row. */
class PasteClickListener(private val fragment: BoosterEarnFragment) : View.OnClickListener {
    /**
     * Delegates to ActivateClickListener, so both controls share the same normalisation and
     * log-in.
     */
    private val activate = ActivateClickListener(fragment)

    override fun onClick(v: View?) = activate.onClick(v)
}

/** The account row: switch, add or delete booster accounts. */
class UserInfoClickListener(private val fragment: BoosterEarnFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The null check comes before requireActivity, so a tap after detaching returns instead of
        // throwing.
        if (fragment.activity == null) return
        fragment.boosterViewModel.startBoost(fragment.requireActivity(), "earn_main")
    }
}

/** "Can't find your username?": how to find it. */
class DisplayTaskClickListener(private val fragment: BoosterEarnFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // requireContext throws if the fragment is detached.
        FindUsernameDialog.show(fragment.requireContext())
    }
}

/** Does the current task (the button, or the target's picture). */
class ConfirmClickListener(private val fragment: BoosterEarnFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only a shown task (step 2) can be done. The timer is cancelled so a tick to 0 can't drop
        // the task halfway through. progressValue is left as it is.
        if (fragment.boosterViewModel.currentStep() != 2) return
        fragment.countdownTimer?.cancel()
        fragment.dispatchTask(fragment.boosterViewModel.taskLiveData.value)
    }
}

/**
 * Delegates to ConfirmClickListener, so tapping the target's picture does the task rather than
 * skipping it.
 */
class SkipClickListener(private val fragment: BoosterEarnFragment) : View.OnClickListener {
    private val confirm = ConfirmClickListener(fragment)

    override fun onClick(v: View?) = confirm.onClick(v)
}

/** Skips the current task: reported to the server, then the next task. */
class HandleTaskClickListener(private val fragment: BoosterEarnFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val task = fragment.boosterViewModel.taskLiveData.value
        // A null task, or any type other than 1, is logged as a like skip.
        Analytics.logEvent(if (task?.type == 1) "follow_task" else "like_task", "skip")
        fragment.countdownTimer?.cancel()
        // The countdown is stopped and reset before the skip is sent, so no stale tick reaches the
        // view model.
        fragment.progressValue = 0f
        // The task may be null here. skipTask receives whatever taskLiveData holds.
        fragment.boosterViewModel.skipTask(task)
    }
}

/** Fetches a task again. */
class RefreshClickListener(private val fragment: BoosterEarnFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // There is no state check, so this fetches even while a task is shown or being done.
        fragment.boosterViewModel.loadTask()
    }
}
