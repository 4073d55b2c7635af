/*
 * Holds the state of the booster screens as LiveData the pages observe: the coin balance, the
 * current task, the order list and the logged-in profile, plus plain flags and thresholds that the
 * task checks read. dispenseTask puts a task, or null, into currentTaskLiveData. The page then
 * carries it out, and the companion's check functions compare fresh like or follower counts with
 * thresholds recorded beforehand. completeTask, skipAndNextTask or reportAbnormalAndNextTask close
 * the task and dispense the next one. Many members are aliases that forward to the same LiveData
 * or method, so a write through one name is seen through all of them.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.UserProfileEntity
import com.tiktok.video.downloader.no.watermark.tk.data.database.BoosterDatabase
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.BaseVM
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdPreloader
import com.tiktok.video.downloader.no.watermark.media.ui.view.ApiResponse
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppState
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppSession
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterCountryEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterOrderItem
import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterTask
import com.tiktok.video.downloader.no.watermark.media.ui.view.CoinTierOne
import com.tiktok.video.downloader.no.watermark.media.ui.view.CoinTierTwo
import com.tiktok.video.downloader.no.watermark.media.ui.view.reportAbnormalTaskCoroutine
import com.tiktok.video.downloader.no.watermark.media.ui.view.searchUser
import com.tiktok.video.downloader.no.watermark.media.ui.view.initOrderList
import com.tiktok.video.downloader.no.watermark.media.ui.view.StatsEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.TaskItem
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikTokUrlBuilder
import com.tiktok.video.downloader.no.watermark.media.ui.view.UserEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.judgeLikeResultCoroutine
import com.tiktok.video.downloader.no.watermark.media.ui.view.showExchangeAccount
import com.tiktok.video.downloader.no.watermark.tk.ui.view.checkPostVisible
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class BoosterVM : BaseVM() {
    val logLiveData = MutableLiveData<String>()  // log
    val uniqueIdLiveData = MutableLiveData<String>()
    val tierLiveData = MutableLiveData<Int>()
    val taskCountLiveData = MutableLiveData<Int>()
    /**
     * AppState.deviceCoins is read from the "DEVICE_COINS" preference only while it is zero, so a
     * stored balance of 0 is read again by each new instance; the LiveData starts from that shared
     * value.
     */
    val coinsLiveData = MutableLiveData<Long>().apply {
        if (AppState.deviceCoins == 0L) AppState.deviceCoins =
            AppUtils.getLong(AppState.mContext, "DEVICE_COINS", 0)
        value = AppState.deviceCoins
    }
    val addedCoinsLiveData = MutableLiveData(0L)
    val inAppVerifiedLiveData = MutableLiveData(false)
    val findingLiveData = MutableLiveData(false)
    val userProfileLiveData = MutableLiveData<UserProfileEntity?>()
    val targetProfileLiveData = MutableLiveData<UserProfileEntity?>()
    /**
     * Setting null explicitly gives observers an initial null value instead of no value at all.
     */
    val currentTaskLiveData = MutableLiveData<TaskItem?>().apply { value = null }
    val orderItemsLiveData = MutableLiveData<List<BoosterOrderItem>?>().apply { value = null }
    val tokensLiveData = MutableLiveData(0L)
    /**
     * -1 when no account is logged in, otherwise 0. This file also sets 1 while a task is being
     * fetched and 4 when AdPreloader.enabled is false.
     */
    val taskStepLiveData = MutableLiveData(if (AppState.user == null) -1 else 0)
    var dispenseEnabled = false // 分发任务开关
    /**
     * A call to dispenseTask that finds this true returns without fetching anything.
     */
    var dispensing = false // 分发任务中锁
    var reportEnabled = false
    /**
     * Baseline like count that checkDiggs must exceed; resetThresholds puts it and likeThreshold
     * back to 0.
     */
    var diggThreshold = 0L
    var likeThreshold = 0L
    var coinsSnapshot = 0L
    var followerThreshold = 0L
    /**
     * Holds the job launched by the latest findUser call.
     */
    var findUserJob: Job? = null
    var timerJob: Job? = null

    // The same LiveData and values under the names the screens and steps use.
    val profileLiveData get() = userProfileLiveData
    val userProfile get() = userProfileLiveData
    val userProfileData get() = userProfileLiveData
    val refreshedProfileData get() = userProfileLiveData
    val userInfoLiveData get() = currentTaskLiveData
    val taskLiveData get() = currentTaskLiveData
    val coins get() = coinsLiveData
    val coinsLive get() = coinsLiveData
    val coinsAnimator get() = addedCoinsLiveData
    val mTaskStatusLiveData get() = taskStepLiveData
    /**
     * Tab index written by toBoosterPage, which navigateTo calls with ids mapped to pages.
     */
    val mPageLiveData = MutableLiveData<Int>()
    val currentTab get() = mPageLiveData
    val mOrderListLiveData get() = orderItemsLiveData
    val orderList get() = orderItemsLiveData
    val loading get() = findingLiveData
    /** Whether an account is logged in, as the Earn page's refreshUserInfo shows it. */
    val loginStateLiveData = MutableLiveData<Boolean>()
    val loadingState get() = taskStepLiveData
    val toggleLiveData get() = findingLiveData
    /** Today's count of reward ads watched for coins (at most 5 a day). */
    val watchAdCount = MutableLiveData(0)
    val todayCount get() = watchAdCount
    /** Seconds left of the task countdown; -1 = no countdown running. */
    val timerLiveData = MutableLiveData(-1)
    val progressLiveData = MutableLiveData(0)
    val textLiveData = MutableLiveData<String>()
    val errorMessageLiveData = MutableLiveData<String?>()
    /** The follower count of the profile found on the exchange screen. */
    val errorState = MutableLiveData<Long?>()
    /** The like count of the post a like order is for. */
    val likesData = MutableLiveData<Long?>()
    /** The earn page is showing (set on its resume and pause): tasks are dispensed only then. */
    var isForeground: Boolean
        get() = dispenseEnabled
        set(value) {
            // Writes straight through to dispenseEnabled, so pausing the page makes later
            // dispenseTask calls return at their second check.
            dispenseEnabled = value
        }
    var isRequestingItems = false
    var submitJob: Job? = null
    var userJob: Job? = null
    /** The account's following count before a follow task; the task passes when it grows. */
    var followingCount = 0L
    /**
     * followLimit and followingCount share one stored value.
     */
    var followLimit: Long
        get() = followingCount
        set(value) {
            followingCount = value
        }
    /**
     * An alias for followerThreshold, the count that checkFollowers must exceed.
     */
    var followerCount: Long
        get() = followerThreshold
        set(value) {
            followerThreshold = value
        }
    /**
     * Reads through currentStep, so an unset step reads as 0. The JvmName keeps the setter's JVM
     * name apart from the setTaskState method.
     */
    var taskState: Int
        get() = currentStep()
        @JvmName("taskStateValue") set(value) {
            taskStepLiveData.value = value
        }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun setState(state: Int) {
        taskStepLiveData.value = state
    }

    fun setTaskState(state: Int) = setState(state)

    fun updateState(state: Int) = setState(state)

    fun getState(): Int = currentStep()

    fun status(): Int = currentStep()

    fun ensureReady() = tag

    fun logState() = tag

    fun logTag() = tag

    fun refresh() = tag

    fun onRequestFailed() {
        // postValue may be called from any thread, but it replaces the whole log text instead of
        // appending to it.
        logLiveData.postValue("request failed\n")
    }

    fun onTaskCreated() {
        logLiveData.postValue("task created\n")
    }

    fun completeSomeTaskStep(mode: Int) {
        // Appends through setValue, so it needs the main thread; completeTask wraps it in withMain
        // for that reason.
        logLiveData.value += "completeTask: mode=$mode\n"
    }

    fun coinCount(task: BoosterTask): Long = rewardForTask(task)

    fun loadTask() = dispenseTask()

    /** Reads the logged-in account's profile again. */
    fun fetchUserInfo() {
        // Does nothing without a logged-in uniqueId. The quick search is used, and the callback is
        // empty, so only the LiveData and stored profile change.
        val id = AppSession.user?.uniqueId
        if (!id.isNullOrEmpty()) findUser(id, true) {}
    }

    /** After an ad task: the page goes on with the next task. */
    fun initEarnAnim() {
        // Step 1 is shown at once; dispenseTask may then change it to 4, or return early and leave
        // it.
        setState(1)
        dispenseTask()
    }

    fun proceed() = dispenseTask()

    fun skipTask(task: TaskItem?) = skipAndNextTask(task)

    fun reportTaskFailure(task: TaskItem?, reason: Int) = reportAbnormalAndNextTask(task, reason)

    suspend fun fetchLikeResult(): Boolean = checkPostStats(this)

    suspend fun recheckLikeResult(): Boolean = checkDiggs(this)

    suspend fun checkFollowing(nickname: String): Boolean = checkFollowers(this, nickname)

    suspend fun submitOrder(postUrl: String, totalCount: Int, postId: String, faceUrl: String, type: Int, coins: Long) =
        createTask(postUrl, totalCount, postId, faceUrl, type, coins)

    suspend fun exchangeLikes(postUrl: String, totalCount: Int, postId: String, faceUrl: String, type: Int, coins: Long) =
        createTask(postUrl, totalCount, postId, faceUrl, type, coins)

    /**
     * verifyUser, prepareMission and checkAccountSwitch all run the same login on the IO context.
     */
    suspend fun verifyUser(user: UserEntity): Boolean = login(user)

    suspend fun prepareMission(user: UserEntity): Boolean = login(user)

    suspend fun checkAccountSwitch(user: UserEntity): Boolean = login(user)

    /**
     * saveUserProfile reads and writes the database on the calling thread, so keep this off the
     * main thread.
     */
    fun fetchUser(id: String, userProfile: UserProfileEntity?, current: Boolean) = saveUserProfile(id, userProfile, current)

    fun searchUser(uniqueId: String, quick: Boolean, resultCallback: (UserEntity?) -> Unit) =
        findUser(uniqueId, quick, resultCallback)

    /**
     * source is ignored, and the result callback is empty.
     */
    fun loadLink(uniqueId: String, quick: Boolean, source: Any?) = findUser(uniqueId, quick) {}

    fun startBoost(activity: Activity, fromTag: String) = showRewardDialog(activity, fromTag)

    suspend fun verifyPurchase(purchase: BoosterCountryEntity) = verifyInAppOrder(purchase)

    fun calculateReward(purchase: Purchase) = purchaseCoins(purchase)

    fun updateCoins(coins: Long) = addCoins(coins)

    fun launchTask(block: suspend CoroutineScope.() -> Unit) = launchCoroutine(block)

    fun launchRequest(block: suspend CoroutineScope.() -> Unit) = launchCoroutine(block)

    fun execute(block: suspend CoroutineScope.() -> Unit) = launchCoroutine(block)

    /** Loads the orders kept on the device into orderList. */
    fun launchOrderListCoroutine() = launchCoroutine { initOrderList(this@BoosterVM) }

    fun launchBoosterOrderListCoroutine() = launchOrderListCoroutine()

    suspend fun handlePurchase(purchase: BoosterCountryEntity) = verifyInAppOrder(purchase)

    suspend fun <T> withIO(block: suspend CoroutineScope.() -> T): T = withIo(block)
    companion object {

        // Finds the tier whose count equals totalCount: type 1 uses CoinTierOne and type 2 uses
        // CoinTierTwo. If no tier matches, first throws, the exception is caught, and the reward
        // is 0, as it is for any other type.
        fun rewardForTask(task: BoosterTask): Long = try {
            when (task.type) {
                1 -> CoinTierOne.values().first { it.count == task.totalCount }.coins
                2 -> CoinTierTwo.values().first { it.count == task.totalCount }.coins
                else -> 0L
            }
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }

        suspend fun checkDiggs(vm: BoosterVM): Boolean {
            vm.tag
            return try {
                // Falls back to the "UNIQUE_ID" preference when the in-memory id is empty.
                if (AppState.uniqueId.isEmpty()) AppState.uniqueId =
                    AppUtils.getString(AppState.mContext, "UNIQUE_ID", "")
                // A missing stats result counts as zero likes.
                val diggCount = TikTokUrlBuilder.getVideoStats(AppState.uniqueId)?.diggCount ?: 0L
                vm.tag
                vm.tag
                // At 10000 or more, a count evenly divisible by count/100 passes whatever the
                // threshold: 12000/100 = 120 and 12000 % 120 = 0, so it is true. 12345 leaves 45,
                // so it must beat diggThreshold. The divisor is at least 100 here, so it is never
                // zero. Below 10000, e.g. with a threshold of 500, the count 501 passes and 500
                // fails.
                if (diggCount >= 10000) diggCount % (diggCount / 100) <= 0 || diggCount > vm.diggThreshold
                else diggCount > vm.diggThreshold
            } catch (e: Exception) {
                vm.tag
                e.message
                e.printStackTrace()
                false
            }
        }

        // Fails at once without a current task or without its nickname or postId. The post URL is
        // built from those two fields.
        suspend fun checkPostStats(vm: BoosterVM): Boolean {
            val task = vm.currentTaskLiveData.value ?: return false
            if (task.nickname.isNullOrEmpty()) return false
            if (task.postId.isNullOrEmpty()) return false
            vm.tag
            // A failed lookup counts as zero likes
            val diggCount = try {
                TikTokUrlBuilder.fetchPost(TikTokUrlBuilder.buildPostUrl(task.nickname!!, task.postId!!))
                    ?.stats?.diggCount ?: 0L
            } catch (e: Exception) {
                0L
            }
            return try {
                vm.tag
                vm.tag
                // The same rule as checkDiggs, but against likeThreshold. A failed fetch gives 0,
                // which fails unless likeThreshold is negative.
                if (diggCount >= 10000) diggCount % (diggCount / 100) <= 0 || diggCount > vm.likeThreshold
                else diggCount > vm.likeThreshold
            } catch (e: Exception) {
                vm.tag
                e.message
                e.printStackTrace()
                false
            }
        }

        // judgeLikeResultCoroutine writes its verdict into pass on the IO dispatcher, and any
        // Throwable it throws counts as a failed check. Both thresholds are zeroed whatever the
        // outcome, so later checks start from 0 until they are set again. It returns false without
        // a current task.
        suspend fun resetThresholds(vm: BoosterVM): Boolean {
            if (vm.currentTaskLiveData.value == null) return false
            val pass = Ref.BooleanRef()
            try {
                withContext(Dispatchers.IO) { judgeLikeResultCoroutine(pass, vm) }
            } catch (e: Throwable) {
                e.printStackTrace()
                vm.tag
                e.message
                pass.element = false
            }
            vm.diggThreshold = 0L
            vm.likeThreshold = 0L
            return pass.element
        }

        // checkPostVisible writes its result into verified on the IO dispatcher. A missing task or
        // nickname, or any Throwable, gives false.
        suspend fun verifyPost(vm: BoosterVM): Boolean {
            val task = vm.currentTaskLiveData.value ?: return false
            if (task.nickname.isNullOrEmpty()) return false
            return try {
                val verified = Ref.BooleanRef()
                withContext(Dispatchers.IO) { checkPostVisible(verified, vm, task) }
                verified.element
            } catch (e: Throwable) {
                e.printStackTrace()
                false
            }
        }

        // Logs on the main thread first, then records the completion through the media.ui.view
        // completeTask on IO. The skip and abnormal-report paths pass mode 3.
        suspend fun completeTask(vm: BoosterVM, task: TaskItem, mode: Int) {
            vm.withMain { vm.completeSomeTaskStep(mode) }
            vm.withIo { com.tiktok.video.downloader.no.watermark.media.ui.view.completeTask(task, mode) }
        }

        // id is looked up as a profile; checkFollowing passes the nickname here. A missing profile
        // or missing stats count as 0 followers.
        suspend fun checkFollowers(vm: BoosterVM, id: String): Boolean {
            vm.tag
            return try {
                val followerCount =
                    TikTokUrlBuilder.getUserProfile(id, false, false)?.stats?.followerCount
                        ?: 0L
                vm.tag
                vm.tag
                // The same divisibility rule as checkDiggs, written as a negation. 25000/100 = 250
                // and 25000 % 250 = 0, so it passes. 25001 leaves 1, so it passes only above
                // followerThreshold. Below 10000 it must simply exceed followerThreshold.
                if (followerCount >= 10000L) !(followerCount % (followerCount / 100) > 0L
                        && followerCount <= vm.followerThreshold) else vm.followerThreshold < followerCount
            } catch (e: Exception) {
                vm.tag
                e.message
                e.printStackTrace()
                false
            }
        }
    }

    fun updateCoins() {
        // Replaces the balance with whatever loadDeviceCoins returns on IO.
        launchCoroutine { coinsLiveData.value = withIo { loadDeviceCoins() } }
    }

    fun updateTaskStatus(
        type: Int,
    ) {
        // The step is written inside a newly launched coroutine, not on the calling line.
        launchCoroutine { taskStepLiveData.value = type }
    }

    /**
     * The purchase result, even if null, is handed to the two-argument verifyInAppOrder on IO.
     * True is returned only for a non-null, successful response.
     */
    suspend fun verifyInAppOrder(boosterCountryEntity: BoosterCountryEntity): Boolean {
        val response: ApiResponse<*>? = withIo { purchaseResult(boosterCountryEntity) }
        withIo { verifyInAppOrder(response, boosterCountryEntity) }
        return response != null && response.success
    }

    fun addCoins(coins: Long) {
        launchCoroutine {
            Mutex().withLock {
                // The value returned by the top-level addCoins becomes the displayed balance.
                coinsLiveData.value = withIo { com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.addCoins(coins) }
            }
        }
    }

    /**
     * A null response returns false and saves nothing. Otherwise the response is saved whether or
     * not it succeeded, and its success flag is returned.
     */
    suspend fun createTask(
        postUrl: String, totalCount: Int, postId: String, faceUrl: String, type: Int, coins: Long
    ): Boolean {
        val response: ApiResponse<BoosterTask> =
            withIo { createTaskResult(postUrl, totalCount, postId, faceUrl, type, coins) }
                ?: return false
        withIo { createTaskSave(response) }
        return response.success
    }

    fun dispenseTask() {
        launchCoroutine {
            // The gates run in order: logged in, dispensing switched on, ads enabled (step 4
            // otherwise), and no dispense already running.
            if (AppState.user == null) return@launchCoroutine
            if (!dispenseEnabled) return@launchCoroutine
            if (!AdPreloader.enabled) {
                updateTaskStatus(4)
                return@launchCoroutine
            }
            if (dispensing) return@launchCoroutine
            dispensing = true
            updateTaskStatus(1)
            logLiveData.value += "============= dispenseTask =============\n"
            // A missing counter reads as 1. Whenever it is a multiple of 8, such as 8 or 16, a
            // local TaskItem(3) is used and the server is not asked.
            val task = if (AppUtils.getLong(MyApp.application, "TASK_COUNT", 1) % 8 == 0L) {
                TaskItem(3)
            } else {
                // A server task with a negative taskId counts as no task.
                withIo { getManager() }?.data?.takeIf { it.taskId >= 0 }
            }
            // The counter moves on only when a task was produced. For example, 7 becomes 8 after a
            // task, so the next call yields TaskItem(3); a null result retries the same slot.
            if (task != null) {
                val count = AppUtils.getLong(MyApp.application, "TASK_COUNT", 1) + 1
                AppUtils.getEditor(MyApp.application).apply {
                    putLong("TASK_COUNT", count)
                    // commit writes the counter synchronously before the task is published.
                    commit()
                }
            }
            currentTaskLiveData.value = task
            logLiveData.value += "${currentTaskLiveData.value}\n"
            // The lock is cleared here; the early returns above it never set it.
            dispensing = false
        }
    }

    /**
     * In quick mode, a profile with an author id goes to the top-level findUser on IO together
     * with resultCallback. Without an id, the profile becomes null. Otherwise the profile is
     * stored directly. resultCallback is handed on only in the first case.
     */
    fun findUser(uniqueId: String, quick: Boolean, resultCallback: (UserEntity?) -> Unit) {
        tag
        findUserJob = launchCoroutine {
            // Stops before touching LiveData if the job was cancelled before it ran.
            ensureActive()
            tag
            // findingLiveData stays true for the duration of the search.
            findingLiveData.value = true
            val profile: UserProfileEntity? = withIo { searchUser(uniqueId, quick) }
            if (quick) {
                val id = profile?.author?.id.orEmpty()
                if (!TextUtils.isEmpty(id)) withIo { findUser(this@BoosterVM, id, profile, resultCallback) }
                else userProfileLiveData.value = null
            } else userProfileLiveData.value = profile
            ensureActive()
            tag
            "findUser: user = ${userProfileLiveData.value}"
            findingLiveData.value = false
        }
    }

    fun purchaseCoins(purchase: Purchase): Long {
        // Only the first SKU is looked at; an unknown SKU gives 0 coins.
        val base = when (purchase.skus[0]) {
            "purchase_150" -> 150
            "purchase_500" -> 500
            "purchase_1000" -> 1000
            "purchase_2000" -> 2000
            "purchase_5000" -> 5000
            "purchase_10000" -> 10000
            "purchase_20000" -> 20000
            else -> 0
        }
        // Multiplied by the "quantity" field of the purchase JSON, which defaults to 1:
        // purchase_500 with quantity 3 gives 1500.
        return base.toLong() * JSONObject(purchase.originalJson).optInt("quantity", 1)
    }

    fun currentStep(): Int = taskStepLiveData.value ?: 0

    suspend fun login(user: UserEntity): Boolean {
        return withIo { com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.login(user) }
    }

    fun reportAbnormalAndNextTask(task: TaskItem?, reason: Int) {
        // A null task is ignored. The report uses the postId, or an empty string when it is
        // missing, then completes the task with mode 3, resets the step to 0 and dispenses the
        // next one.
        task ?: return
        launchCoroutine {
            withIo { reportAbnormalTaskCoroutine(task.postId.orEmpty(), reason) }
            completeTask(this@BoosterVM, task, 3)
            updateTaskStatus(0)
            dispenseTask()
        }
    }

    fun saveUserProfile(id: String, userProfile: UserProfileEntity?, current: Boolean): UserEntity? {
        // Returns null without touching the database when the profile lacks an author or stats.
        userProfile?.author ?: return null
        userProfile.stats ?: return null
        val topicDao = BoosterDatabase.getInstance(MyApp.application).topicDao()
        // An existing stored user is updated in place; otherwise a new UserEntity with this id is
        // filled in.
        val userEntity: UserEntity? = topicDao.getUserById(id) ?: UserEntity(id)
        userEntity?.run {
            userProfile.author?.let { author ->
                secUid = author.secUid
                avatarLarger = author.avatarLarger.orEmpty()
                avatarMedium = author.avatarMedium.orEmpty()
                avatarThumb = author.avatarThumb.orEmpty()
                commentSetting = author.commentSetting.toLong()
                createTime = author.createTime
                nickname = author.nickname
                openFavorite = author.openFavorite
                privateAccount = author.privateAccount
                secret = author.secret
                shortId = author.shortId
                signature = author.signature
                uniqueId = author.uniqueId
                verified = author.verified
            }
            // Keep stored posts unless the new profile brings some
            if (this.userProfile?.posts.isNullOrEmpty() || !userProfile.posts.isNullOrEmpty()) this.userProfile = userProfile
        }
        // The stats are stored as a separate record under the same id.
        val statsEntity = StatsEntity(id).apply {
            userProfile.stats?.let { stats ->
                diggCount = stats.diggCount
                followerCount = stats.followerCount
                followingCount = stats.followingCount
                heart = stats.heart
                heartCount = stats.heartCount
                videoCount = stats.videoCount
            }
        }
        topicDao.run {
            // The lookup is repeated so that a user already stored is updated and a new one is
            // inserted.
            if(getUserById(id) != null) updateUser(userEntity!!) else insertUser(userEntity!!)
        }
        BoosterDatabase.getInstance(MyApp.application).tagDao().insertStats(statsEntity)
        // Only when current is true does the saved user become the app-wide user.
        if (current) AppState.user = userEntity
        return userEntity
    }

    fun showRewardDialog(activity: Activity, fromTag: String) {
        // The user is captured before launching, so the dialog gets the account current at call
        // time.
        val user = AppState.user
        launchCoroutine { showExchangeAccount(activity, user, fromTag) }
    }

    /**
     * Defaults to the current task. With no task, the next one is dispensed right away without
     * completing anything; otherwise the task is completed with mode 3 first.
     */
    fun skipAndNextTask(task: TaskItem? = currentTaskLiveData.value) {
        if (task == null) {
            updateTaskStatus(1)
            dispenseTask()
        } else launchCoroutine {
            updateTaskStatus(1)
            completeTask(this@BoosterVM, task, 3)
            dispenseTask()
        }
    }

    /** The account saved at the last log-in (preference UID) is the current one again. */
    init {
        // Runs only when no account is set and a saved uid exists.
        if (AppSession.account == null && AppSession.uid.isNotEmpty()) launchCoroutine {
            val user = withIo { BoosterDatabase.getInstance(MyApp.application).topicDao().getUserById(AppSession.uid) }
            // Checked again after the database read, so an account set while the read ran is not
            // replaced.
            if (user != null && AppSession.account == null) {
                AppSession.account = user
                AppSession.uniqueId = user.uniqueId
                userProfileLiveData.value = user.userProfile
                taskStepLiveData.value = 0
            }
        }
    }

    fun toBoosterPage(page: Int) {
        // Uses viewModelScope directly, not launchCoroutine.
        viewModelScope.launch { mPageLiveData.value = page }
    }

    fun navigateTo(tabId: Int) {
        // 201 goes to page 3, 202 to 0, 203 to 1 and 204 to 2; any other id leaves the page
        // unchanged.
        when (tabId) {
            201 -> toBoosterPage(3)
            202 -> toBoosterPage(0)
            203 -> toBoosterPage(1)
            204 -> toBoosterPage(2)
        }
    }

}
