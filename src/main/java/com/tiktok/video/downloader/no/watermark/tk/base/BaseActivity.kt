/*
 * Shared base for the app's screens: it creates a view model and view binding of the subclass's
 * types, styles the status bar, and offers helpers for launching activities, asking for storage
 * permission, checking and starting downloads, and showing loading, update and rating dialogs.
 * onCreate registers a download receiver, gets the view model and sets window flags. It then
 * inflates the binding, calls setupViews and observes the view model's loading, media and error
 * LiveData. All launches share one stored result callback, so a later launch replaces an earlier
 * one's. Each resume queries purchases while the price lists are empty.
 */
package com.tiktok.video.downloader.no.watermark.tk.base

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.support.v4.app.INotificationSideChannel
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.AdActivity
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.BaseVM
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.premium.PremiumActivity
import com.tiktok.video.downloader.no.watermark.media.ui.view.ActionDispatcher
import com.tiktok.video.downloader.no.watermark.media.ui.view.ActivityResultHandler
import com.tiktok.video.downloader.no.watermark.media.ui.view.ActivityResultHandler2
import com.tiktok.video.downloader.no.watermark.media.ui.view.ActivityTracker
import com.tiktok.video.downloader.no.watermark.media.ui.view.Analytics
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppConfig2
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.BaseScreen
import com.tiktok.video.downloader.no.watermark.media.ui.view.DialogCallback
import com.tiktok.video.downloader.no.watermark.media.ui.view.DownloadCallback2
import com.tiktok.video.downloader.no.watermark.media.ui.view.DownloadConstants
import com.tiktok.video.downloader.no.watermark.media.ui.view.ErrorHandler
import com.tiktok.video.downloader.no.watermark.media.ui.view.ErrorObserver
import com.tiktok.video.downloader.no.watermark.media.ui.view.InterstitialAdHelper
import com.tiktok.video.downloader.no.watermark.media.ui.view.InAppResponseListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.LoadingDialog
import com.tiktok.video.downloader.no.watermark.media.ui.view.LoadingObserver
import com.tiktok.video.downloader.no.watermark.media.ui.view.MediaFileHelper
import com.tiktok.video.downloader.no.watermark.media.ui.view.MediaResponseHandler
import com.tiktok.video.downloader.no.watermark.media.ui.view.MediaResponseObserver
import com.tiktok.video.downloader.no.watermark.media.ui.view.ParseStateObserver
import com.tiktok.video.downloader.no.watermark.media.ui.view.PermissionResultHandler
import com.tiktok.video.downloader.no.watermark.media.ui.view.RateDialog
import com.tiktok.video.downloader.no.watermark.media.ui.view.ScreenCallbacks
import com.tiktok.video.downloader.no.watermark.media.ui.view.StatusBarAttachListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.StatusBarHelper
import com.tiktok.video.downloader.no.watermark.media.ui.view.StoragePermDialog
import com.tiktok.video.downloader.no.watermark.media.ui.view.SubsQueryListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.SubsResponseListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.TaskExecutor
import com.tiktok.video.downloader.no.watermark.media.ui.view.ThreeDaysFreeDialog
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.UpdateAppDialog
import com.tiktok.video.downloader.no.watermark.media.ui.view.UpdateCheckRunnable
import com.tiktok.video.downloader.no.watermark.media.ui.view.UpdateChecker
import com.tiktok.video.downloader.no.watermark.media.ui.view.ListResultObserver
import com.tiktok.video.downloader.no.watermark.media.ui.view.migrateMedia
import com.tiktok.video.downloader.no.watermark.media.ui.view.saveDownloads
import com.tiktok.video.downloader.no.watermark.media.ui.view.sendEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.util.ArrayList

/**
 * onCreate calls the subclass hooks in a fixed order: getViewModelClass first, then
 * inflateBinding, then setupViews.
 */
@Suppress("DEPRECATION")
abstract class BaseActivity<VB : ViewBinding, VM : BaseVM> : AppCompatActivity(),
    BaseScreen, ScreenCallbacks {

    /**
     * Receives the outcome of requestStoragePermission, which stores it in permissionCallback
     * before launching a request, or calls it directly with true when no prompt is needed.
     */
    fun interface PermissionCallback {
        fun onResult(isGranted: Boolean)
    }

    /**
     * Set in onCreate right after super.onCreate; reading it before then throws, because it is
     * lateinit.
     */
    lateinit var binding: VB
    /**
     * Obtained through ViewModelProvider before super.onCreate, so it survives configuration
     * changes and is the same instance the companion helpers reach through activity.viewModel.
     */
    lateinit var viewModel: VM

    val tag = javaClass.simpleName
    private var downloadReceiver: DownloadReceiver? = null

    abstract fun inflateBinding(): VB
    abstract fun getViewModelClass(): Class<VM>
    abstract fun setupViews()

    /**
     * Single slot shared by every launch through launcher. Each launch overwrites it, and a launch
     * without a callback sets it to null, so that launch's result reaches nobody.
     */
    private var activityResultCallback: ActivityResultCallback<ActivityResult>? = null
    @JvmField var permissionCallback: PermissionCallback? = null
    @JvmField var pendingPermissionCheck = false
    /**
     * Guard for requestStoragePermission: once true, further requests return without launching
     * anything, and nothing in this class sets it back to false.
     */
    var permissionRequested = false
    /**
     * The result launchers are registered as property initialisers, during construction, which
     * meets the Activity Result API rule that registration happens before the activity is started.
     */
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this)
    )

    val settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ActivityResultHandler2(this)
    )
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultHandler(this))

    /**
     * True for every screen except PremiumActivity, so onCreate picks the dark status bar style
     * for all others and the light style for PremiumActivity; subclasses may override it.
     */
    open fun shouldApplyStatusBar(): Boolean = this !is PremiumActivity
    /**
     * The device model is matched case-insensitively, so a model of "ZUK Z1" lowercases to "zuk
     * z1" and matches; any other model falls back to StatusBarHelper's own test.
     */
    private fun isZukRom(): Boolean {
        val model = Build.MODEL
        if (model != null && model.lowercase().contains("zuk z1")) {
            return true
        }
        return StatusBarHelper.isZukRom()
    }


    companion object {
        const val DEFAULT_REQUEST_CODE = 0


        /**
         * Stamps each entity with the current time, changing the entities in place. It then hands
         * the same list to saveDownloads in a coroutine started by the view model, so this call
         * returns before the save runs.
         */
        fun startDownloads(
            activity: BaseActivity<*, *>,
            files: ArrayList<TTMediaEntity>,
            callback: DownloadCallback2?
        ) {
            for (item in files) {
                item.createTime = System.currentTimeMillis()
            }
            activity.viewModel.launchCoroutine { saveDownloads(activity, files, callback) }
        }

        /**
         * Builds an intent for the system app-details settings page of this app, using a URI whose
         * scheme is package and whose scheme-specific part is the package name.
         */
        fun createAppSettingsIntent(activity: BaseActivity<*, *>): Intent {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", activity.packageName, null as String?)
            intent.data = uri
            return intent
        }

        /**
         * The callback is stored on the activity before launching, so handleActivityResult can
         * pass this launch's result to it; params, when given, are passed along as the launch
         * options.
         */
        fun launchIntent(
            activity: BaseActivity<*, *>,
            intent: Intent,
            callback: ActivityResultCallback<ActivityResult>? = null,
            params: ActivityOptionsCompat? = null
        ) {
            activity.activityResultCallback = callback
            activity.launcher.launch(intent, params)
        }

        /**
         * Same flow as launchIntent, but builds an explicit intent for the given class from this
         * activity's context.
         */
        fun launchClass(
            activity: BaseActivity<*, *>,
            cls: Class<*>,
            callback: ActivityResultCallback<ActivityResult>? = null,
            params: ActivityOptionsCompat? = null
        ) {
            activity.activityResultCallback = callback
            val intent = Intent(activity, cls)
            activity.launcher.launch(intent, params)
        }
    }

    // =========================
    // Lifecycle
    // =========================
    private var resumed = false
    /**
     * True only from the end of onResume until onPause, so callers can skip UI work while the
     * screen is not in the foreground.
     */
    val isForeground: Boolean get() = resumed

    /** Hands a result of an activity started through [launcher] to the callback of its launch. */
    fun handleActivityResult(result: ActivityResult) {
        activityResultCallback?.onActivityResult(result)
    }

    /**
     * This overload and launchForResult both go straight to the companion launchIntent with no
     * options, so they behave the same.
     */
    fun launchIntent(intent: Intent, callback: ActivityResultCallback<ActivityResult>? = null) =
        launchIntent(this, intent, callback)

    fun launchForResult(intent: Intent, callback: ActivityResultCallback<ActivityResult>? = null) =
        launchIntent(this, intent, callback)

    fun launchActivity(cls: Class<*>, callback: ActivityResultCallback<ActivityResult>? = null) =
        launchClass(this, cls, callback)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Registers the download receiver with the app-wide LocalBroadcastManager. Any failure is
        // only printed, so the screen still opens, just without download broadcasts.
        try {
            if (downloadReceiver == null) downloadReceiver = DownloadReceiver()
            val filter = IntentFilter()
            filter.addAction(DownloadConstants.downloadAction)
            val manager = LocalBroadcastManager.getInstance(MyApp.getApplication())
            manager.registerReceiver(downloadReceiver!!, filter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Fetched before super.onCreate, so it is ready when setupViews and the observers below
        // use it.
        this.viewModel = ViewModelProvider(this).get(getViewModelClass())
        val window = this.window
        val currentApiVersion = Build.VERSION.SDK_INT
        val noOp = Build.VERSION_CODES.O
        val isEssential = StatusBarHelper.ROM_TAGS.contains("essential")
        // The window styling below is skipped only on ROMs whose tags contain "essential" when the
        // device runs below API 26.
        if (!isEssential || currentApiVersion >= noOp) {
            // From API 28 the light status bar is applied at once if the decor view is already
            // attached. Otherwise it is deferred to a StatusBarAttachListener, which handles it
            // when attachment happens.
            if (currentApiVersion >= Build.VERSION_CODES.P) {
                val decorView = window.decorView
                if (decorView != null) {
                    if (ViewCompat.isAttachedToWindow(decorView)) {
                        StatusBarHelper.applyLightStatusBar(window, decorView)
                    } else {
                        decorView.addOnAttachStateChangeListener(
                            StatusBarAttachListener(
                                window
                            )
                        )
                    }
                }
            }
            // && binds tighter than ||, so this reads: legacy ROM, or a non-empty brand below API
            // 23. Either case only sets the flag and skips the colour branches below.
            if (StatusBarHelper.isLegacyRom() || !TextUtils.isEmpty(StatusBarHelper.BRAND) && currentApiVersion < Build.VERSION_CODES.M) {
                window.setFlags(67108864, 67108864)
            } else {
                // The layout flags let content draw under the status bar while keeping insets
                // stable. Each branch then clears the flag and makes the window draw its own bar
                // background in the colour chosen for that case.
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                if (currentApiVersion >= Build.VERSION_CODES.M) {
                    // On API 23 and up, ZUK devices get the same colour value as the below-API-23
                    // branch, while every other device gets Color.TRANSPARENT.
                    if (isZukRom()) {
                        window.clearFlags(67108864)
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        window.statusBarColor = 0x40000000
                    } else {
                        window.clearFlags(67108864)
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        window.statusBarColor = Color.TRANSPARENT
                    }
                } else {
                    window.clearFlags(67108864)
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor = 0x40000000
                }
            }
        }
        if (shouldApplyStatusBar()) {
            StatusBarHelper.setDarkStatusBar(this)
        } else {
            StatusBarHelper.setLightStatusBar(this)
        }
        // Window flags and status bar colours are applied before super.onCreate and
        // setContentView. inflateBinding runs after super.onCreate, and setupViews runs after
        // setContentView, so binding is initialised when subclasses use it.
        super.onCreate(savedInstanceState)
        this.binding = this.inflateBinding()
        this.setContentView(this.binding.root)
        this.setupViews()
        // The observers are bound to this activity's lifecycle, so they deliver only while it is
        // at least started and are removed when it is destroyed.
        viewModel.loadingLiveData.observe(this, LoadingObserver(ParseStateObserver(this)))
        viewModel.mediaLiveData.observe(this, MediaResponseObserver(MediaResponseHandler(this)))
        viewModel.errorLiveData.observe(this, ErrorObserver(ErrorHandler(this)))
    }

    override fun onDestroy() {
        // Unregisters the receiver registered in onCreate. The null check covers a receiver that
        // was never created, and errors from unregistering are only printed.
        if (downloadReceiver != null) {
            try {
                val manager = LocalBroadcastManager.getInstance(MyApp.getApplication())
                manager.unregisterReceiver(downloadReceiver!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        // While the subscription price list is empty, every resume queries subscriptions again;
        // the in-app backup list below follows the same rule with the inapp type.
        if (MyApp.skuPrices.size <= 0) {
            val config = AppConfig2.getInstance()
            val listener = SubsResponseListener(null)
            val observer = SubsQueryListener(listener)
            config.queryPurchases(
                config.types.subs, this, "subs", observer
            )
        }
        if (MyApp.skuPricesBackup.size <= 0) {
            val config = AppConfig2.getInstance()
            val listener = InAppResponseListener(null)
            val observer: ListResultObserver = ListResultObserver(listener)
            config.queryPurchases(
                config.types.inApp, this, "inapp", observer
            )
        }
        super.onResume()
        // Set only after super.onResume, so isForeground is still false while the purchase queries
        // above are issued.
        resumed = true
    }

    // =========================
    // Permission / Storage
    // =========================

    private var pendingFlag = false
    private var extraFlag = false
    /**
     * Created on first use by either loading helper and then reused, so show and dismiss always
     * act on the same dialog.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }


    /**
     * Runs on lifecycleScope, so the dialog is shown on the main thread, and the coroutine is
     * cancelled if the activity is destroyed first. The state checks skip a finishing or destroyed
     * screen, and the isShowing check keeps repeated calls from showing the dialog again.
     */
    fun showConfirmLoading() {
            lifecycleScope.launch {
                val mutex = Mutex()
                mutex.lock()
                try {
                    if (!isRestricted && !isDestroyed && !isFinishing) {
                        if (!loadingDialog.isShowing) {
                            this@BaseActivity.loadingDialog.show()
                        }
                    }
                } finally {
                    mutex.unlock()
                }
            }
    }

    /**
     * Mirror of showConfirmLoading: the dialog is dismissed on the main thread, only when it is
     * showing and the activity is still alive.
     */
    fun dismissConfirmLoading() {
            lifecycleScope.launch {
                val mutex = Mutex()
                mutex.lock()
                try {
                    if (!isRestricted && !isDestroyed && !isFinishing) {
                        if (loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }
                    }
                } finally {
                    mutex.unlock()
                }
            }
    }

    /**
     * Runs callback at once unless MyApp.isPackageInstalled is true and g1 returns false for this
     * activity. In that case a StoragePermDialog, preceded by a ThreeDaysFreeDialog when
     * isShow3Days is true, must be accepted before the permission request. callback runs only if
     * permission is granted and migrateMedia has finished; declining a dialog or denying the
     * permission means it never runs.
     */
    fun ensureStoragePermission(
        callback: () -> Unit,
        isShow3Days: Boolean
    ) {
        if (MyApp.isPackageInstalled && !INotificationSideChannel._Parcel.g1(this)) {
            if (isShow3Days) {
                Analytics.logEvent("upgrade_success", "show")
                val threeDaysFree = ThreeDaysFreeDialog(this, object : DialogCallback {
                    override fun onPositive() {
                        Analytics.logEvent("storage_for_transfer", "show")
                        val dialog = StoragePermDialog(this@BaseActivity, object : DialogCallback {
                            override fun onPositive() {
                                this@BaseActivity.requestStoragePermission(object : PermissionCallback {
                                    override fun onResult(isGranted: Boolean) {
                                        if (isGranted) {
                                            // migrateMedia runs on the IO dispatcher, and callback
                                            // then resumes on the lifecycle scope's main thread,
                                            // so it may touch views; destroying the activity
                                            // cancels both steps.
                                            this@BaseActivity.lifecycleScope.launch {
                                                withContext(Dispatchers.IO) { migrateMedia() }
                                                callback()
                                            }

                                        }
                                    }

                                })
                            }

                            override fun onNegative() {}

                            override fun onDismiss() {}
                        })
                        dialog.show()
                    }

                    override fun onNegative() {}
                    override fun onDismiss() {}
                })
                threeDaysFree.show()
            } else {
                Analytics.logEvent("storage_for_transfer", "show")
                val dialog = StoragePermDialog(this, object : DialogCallback {
                    override fun onPositive() {
                        this@BaseActivity.requestStoragePermission(object : PermissionCallback {
                            override fun onResult(isGranted: Boolean) {
                                if (isGranted) {
                                    this@BaseActivity.lifecycleScope.launch {
                                        withContext(Dispatchers.IO) { migrateMedia() }
                                        callback()
                                    }
                                }
                            }
                        })
                    }

                    override fun onNegative() {}

                    override fun onDismiss() {}
                })

                dialog.show()
            }
        } else {
            callback()
        }
    }
    /**
     * Passed to MediaFileHelper.checkMediaExists and read after that call, so its value afterwards
     * decides whether a file counts as already downloading.
     */
    private val isDownloading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Prompts only when MyApp.isPackageInstalled is true or the device is below API 29; otherwise
     * the listener gets true without a prompt. For example, on API 30 with isPackageInstalled
     * false, listener.onResult(true) runs straight away and permissionRequested stays unchanged.
     */
    fun requestStoragePermission(listener: PermissionCallback) {
        if (MyApp.isPackageInstalled || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (permissionRequested) return
            permissionRequested = true
            permissionCallback = listener
            // The requested set depends on the API level: the three READ_MEDIA permissions from
            // API 33, read access to external storage on API 29 to 32, and read plus write below
            // 29. Only the two lower branches send the storage_permission show event.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_AUDIO
                    )
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MyApp.getAppScope().launch {
                    sendEvent("show", "storage_permission")
                }
                permissionLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
            } else {
                MyApp.getAppScope().launch { // fire and forget
                    sendEvent("show", "storage_permission")
                }
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
            }
        } else {
            listener.onResult(true)
        }
    }

    /**
     * A single file is checked on IO. If isDownloading is true afterwards, x2 gets the downloading
     * message; if the file does not exist, the download starts; if it exists, its stored record is
     * looked up by key. Several files are filtered instead. For example, of three files where one
     * exists, the other two start downloading; if all three exist, x2 gets only the
     * already_downloaded message.
     */
    fun handleExistingFiles(
        files: ArrayList<TTMediaEntity>,
        callback: DownloadCallback2?
    ) {
        // Runs in the view model's scope, so the checks continue through a configuration change of
        // this activity and stop when the view model is cleared.
        viewModel.viewModelScope.launch {
            if (files.size == 1) {
                val file = files.first()
                val exists = withContext(Dispatchers.IO) {
                    MediaFileHelper.checkMediaExists(this@BaseActivity, file, isDownloading)
                }

                if (isDownloading.value == true) {
                    INotificationSideChannel._Parcel.x2(this@BaseActivity, getString(R.string.this_file_is_downloading))
                } else if (!exists) {
                    startDownloads(this@BaseActivity, files, callback)
                } else {
                    val item = withContext(Dispatchers.IO) {
                        SaverDatabase.getInstance(this@BaseActivity).ttMediaDao().findByKey(MediaFileHelper.buildFileKey(file))
                    }
                    // An existing file that has no database record produces no message and no
                    // callback.
                    if (item != null) {
                        INotificationSideChannel._Parcel.x2(this@BaseActivity, getString(R.string.already_downloaded))
                        // When g1 returns false, an ActionDispatcher holding the callback and
                        // record becomes the permission listener; otherwise the caller gets
                        // onDownloaded with the stored record at once.
                        if (!INotificationSideChannel._Parcel.g1(this@BaseActivity)) {
                            requestStoragePermission(ActionDispatcher(callback, item))
                        } else {
                            callback?.onDownloaded(item)
                        }
                    }
                }
            } else {
                val remaining = arrayListOf<TTMediaEntity>()
                for (file in files) {
                    val exists = withContext(Dispatchers.IO) {
                        MediaFileHelper.checkMediaExists(this@BaseActivity, file, isDownloading)
                    }
                    // isDownloading is read again after each check, so a file checked while the
                    // flag is true is skipped even if it does not exist on disk.
                    if (isDownloading.value != true && !exists) {
                        remaining.add(file)
                    }
                }
                if (remaining.isEmpty()) {
                    INotificationSideChannel._Parcel.x2(this@BaseActivity, getString(R.string.already_downloaded))
                } else {
                    startDownloads(this@BaseActivity, remaining, callback)
                }
            }
        }
    }

    /**
     * Builds the update dialog on the calling thread, then hands it with the update checker to an
     * UpdateCheckRunnable, which runs on TaskExecutor's executor rather than on the caller's
     * thread.
     */
    open fun requestAd(listener: UpdateAppDialog.UpgradeListener) {
        val uc = UpdateChecker.getInstance()
        val dialog = UpdateAppDialog(this, true, listener)
        TaskExecutor.getInstance().executor.execute(UpdateCheckRunnable(uc, this, dialog))
    }
    /**
     * Returns without showing anything while an exit ad is loading or a rate dialog is already up.
     * With enable true, the popup appears only when DownloadedCount is exactly 1 or 3,
     * social_rated is false, the screen is alive and the tracked current activity is not an
     * AdActivity. For example, a count of 2 shows nothing, while a count of 3 with no earlier
     * rating shows the dialog.
     */
    fun showRatePopup(enable: Boolean) {
        if (InterstitialAdHelper.exitAdLoading) {
            return
        }
        if (RateDialog.isShowing()) {
            return
        }
        if (enable) {
            val downloadedCount =
                AppUtils.getLong(
                    this,
                    "DownloadedCount",
                    0L
                )
            val rated =
                AppUtils.getBoolean(
                    this,
                    "social_rated",
                    false
                )
            val shouldAsk = downloadedCount == 1L || downloadedCount == 3L
            if (!rated && shouldAsk) {
                if (this.isDestroyed || this.isFinishing) {
                    return
                }
                val currentActivity = ActivityTracker.getCurrentActivity()?.get()
                if (currentActivity is AdActivity) {
                    return
                }
                MyApp.getAppScope().launch {
                    sendEvent("show", "rate_popup")
                }
                val rateCallback = object : DialogCallback {
                    override fun onNegative() {
                        MyApp.getAppScope().launch {
                            sendEvent("close", "rate_popup")
                        }
                    }

                    override fun onPositive() {
                        MyApp.getAppScope().launch {
                            sendEvent("5stars", "rate_popup")
                        }
                        // commit writes synchronously, so social_rated is stored before the store
                        // opens, and later calls with enable true stop asking.
                        val editor = AppUtils.getEditor(this@BaseActivity)
                        editor.putBoolean("social_rated", true)
                        editor.commit()
                        AppUtils.openStore(
                            this@BaseActivity,
                            packageName
                        )
                    }

                    override fun onDismiss() {}
                }
                // The trailing lambda calls onRatePopupDismissed, so subclasses can react when the
                // popup closes.
                val dialog = RateDialog(this, rateCallback) {
                    onRatePopupDismissed()
                }
                RateDialog.currentDialog = dialog
                dialog.show()
            }
        } else {
            // This branch skips the count, rating and screen checks, so the popup shows even after
            // the user has rated; the button handling matches the branch above.
            val rateCallback = object : DialogCallback {
                override fun onNegative() {
                    MyApp.getAppScope().launch {
                        sendEvent("close", "rate_popup")
                    }
                }

                override fun onPositive() {
                    MyApp.getAppScope().launch {
                        sendEvent("5stars", "rate_popup")
                    }
                    val editor = AppUtils.getEditor(this@BaseActivity)
                    editor.putBoolean("social_rated", true)
                    editor.commit()
                    AppUtils.openStore(
                        this@BaseActivity,
                        packageName
                    )
                }

                override fun onDismiss() {}
            }
            val dialog = RateDialog(this, rateCallback) {
                onRatePopupDismissed()
            }
            RateDialog.currentDialog = dialog
            dialog.show()
        }
    }
    /**
     * Empty by default; it is called from the rate dialog's lambda in both branches of
     * showRatePopup.
     */
    open fun onRatePopupDismissed() {}
    /**
     * Launches through launcher with no callback, which also clears any callback stored by an
     * earlier launch.
     */
    fun startActivity2(cls: Class<out Activity>) {
        launchIntent(this, Intent(this, cls))
    }

    /**
     * Inner class so it can reach viewModel. For a broadcast whose action equals downloadAction,
     * the DOWNLOAD_MEDIA extra is posted to errorLiveData, where the ErrorObserver set up in
     * onCreate receives it. An extra that is missing or is not a TTMediaEntity posts null.
     */
    inner class DownloadReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (DownloadConstants.downloadAction == intent?.action) {
                viewModel.errorLiveData.value =
                    intent?.getSerializableExtra("DOWNLOAD_MEDIA") as? TTMediaEntity
            }
        }
    }
}
