/*
 * Keeps a list of pasted links and animates the screen into its "has links" state. initView wires
 * the click handlers, builds an empty string adapter and observes batchVM.links through
 * LiveDataObserver. It then restores links saved in preferences; if that works, it jumps the
 * animation to its end state. pasteMultiLinks parses text off the main thread, drops blanks and
 * links already in the adapter, and hands the rest to batchVM. Paste clicks go through a login
 * check, then a storage-permission check, then the selection dialog. mAllBatchSet is shared state:
 * it is reused while the VIP result is unchanged, rebuilt when it changes, and cancelled in
 * onDestroy.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch.multi

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.base.BaseActivity
import com.tiktok.video.downloader.no.watermark.tk.databinding.FragmentBatchMultiBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.main.MainActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.MultiLinksDownloadDialog
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch.BaseBatchFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.view.Analytics
import com.tiktok.video.downloader.no.watermark.tk.ui.view.AnimatorUtils
import com.tiktok.video.downloader.no.watermark.tk.ui.view.BatchDownloadClickListener
import com.tiktok.video.downloader.no.watermark.tk.ui.view.ClearAllClickListener
import com.tiktok.video.downloader.no.watermark.tk.ui.view.ClickListenerPaste
import com.tiktok.video.downloader.no.watermark.tk.ui.view.CommonUtils
import com.tiktok.video.downloader.no.watermark.tk.ui.view.ItemClickListener
import com.tiktok.video.downloader.no.watermark.tk.ui.view.LinkParser
import com.tiktok.video.downloader.no.watermark.tk.ui.view.LiveDataObserver
import com.tiktok.video.downloader.no.watermark.tk.ui.view.LoginResultCallback
import com.tiktok.video.downloader.no.watermark.tk.ui.view.MultiLinksDialogCallback
import com.tiktok.video.downloader.no.watermark.tk.ui.view.PasteClickListener
import com.tiktok.video.downloader.no.watermark.tk.ui.view.PasteTouchListener
import com.tiktok.video.downloader.no.watermark.tk.ui.view.UserManager
import com.tiktok.video.downloader.no.watermark.tk.ui.view.getClipboardText
import com.tiktok.video.downloader.no.watermark.tk.ui.view.getSpString
import com.tiktok.video.downloader.no.watermark.tk.ui.view.hasStoragePermission
import com.tiktok.video.downloader.no.watermark.tk.ui.view.isLoggedIn
import com.tiktok.video.downloader.no.watermark.tk.ui.view.setGone
import com.tiktok.video.downloader.no.watermark.tk.ui.view.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BatchMultiFragment : BaseBatchFragment<FragmentBatchMultiBinding>() {

    /** 自身已有数据的适配器 */
    lateinit var mAdapter: BaseQuickAdapter<String, BaseViewHolder>
    /**
     * Set to true by selectDownloadType right before it fires the programmatic click on binding.k.
     */
    var isAutoPasting = false

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentBatchMultiBinding {
        // The inflater and container parameters are ignored. The fragment's own layoutInflater is
        // used, and the view is not attached to container here.
        return FragmentBatchMultiBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // 添加所有的监听
        binding.j.setOnClickListener(BatchDownloadClickListener(this))
        // binding.j starts neither clickable nor focusable; showBatchAnimation enables both once
        // its animator set has started.
        binding.j.apply {
            isClickable = false
            isFocusable = false
        }
        binding.d.setOnClickListener(PasteClickListener(this))
        binding.g.setOnClickListener(ClickListenerPaste(this))
        binding.g.setOnTouchListener(PasteTouchListener(this))
        // pasteMultiLinks makes binding.g clickable again only after it has pushed at least one
        // new link.
        binding.g.isClickable = false
        binding.k.setOnClickListener(ClearAllClickListener(this))
        // 链接变化监听
        batchVM.links.observe(this, LiveDataObserver(this))

        // 批量下载列表
        binding.e.apply {
            // The adapter starts with null data, so the list is empty. Each row shows its string
            // in tv_link, and clicks on iv_clear go to ItemClickListener.
            mAdapter = object :
                BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_rv_link, null) {
                init {
                    addChildClickViewIds(R.id.iv_clear)
                }

                override fun convert(holder: BaseViewHolder, item: String) {
                    holder.setText(R.id.tv_link, item)
                }
            }
            mAdapter.setOnItemChildClickListener(ItemClickListener(this@BatchMultiFragment))
            setAdapter(mAdapter)
        }
        // With the adapter still empty, this shows "0" plus the links label and hides binding.k.
        updateLinkCount()
        lifecycleScope.launch {
            // Passing true reads the saved preference and suppresses the empty-input toasts, so a
            // silent restore shows nothing when no links were saved.
            if (pasteMultiLinks(true)) {
                showBatchAnimation(false)
            }
        }
    }

    lateinit var mAllBatchSet: AnimatorSet
    /**
     * The VIP result that the current mAllBatchSet was built under; showBatchAnimation compares it
     * to decide between reuse and rebuild.
     */
    var isVip = false

    /**
     * 显示各个ui状态动画
     */
    fun showBatchAnimation(animate: Boolean) {
        // Reuse path: the existing set is replayed only if the VIP result computed now matches
        // isVip. Otherwise control falls through and the whole set is rebuilt.
        if (::mAllBatchSet.isInitialized) {
            // 防止某些操作导致vip已变化，此时需判断是否重新初始化动画
            // 记录的日期起3天内同样视为vip
            val tempIsVip = UserManager.getInstance().isVip() || run {
                val dateString = CommonUtils.getString("context", "_09_to_03_date", "")
                if (dateString.isNotEmpty()) {
                    // Elapsed milliseconds divided by 86400000 gives whole days, truncated. For
                    // example, 2.9 days gives 2, which counts as VIP, while exactly 3 days gives
                    // 3, which does not.
                    val date = CommonUtils.parseDate("yyyy-MM-dd", dateString)
                    (CommonUtils.currentTimeMillis() - date.time) / 86400000 < 3L
                } else {
                    false
                }
            }
            if (tempIsVip == isVip) {
                // Calling end() right after start() jumps every child animator to its final value,
                // so animate=false shows the end state at once.
                mAllBatchSet.start()
                if (!animate) {
                    mAllBatchSet.end()
                }
                binding.j.isClickable = true
                binding.j.isFocusable = true
                return
            }
        }
        // Same check as tempIsVip above, stored so the next call can compare against it.
        isVip = UserManager.getInstance().isVip() || run {
            val dateString = CommonUtils.getString("context", "_09_to_03_date", "")
            if (dateString.isNotEmpty()) {
                val date = CommonUtils.parseDate("yyyy-MM-dd", dateString)
                (CommonUtils.currentTimeMillis() - date.time) / 86400000 < 3L
            } else {
                false
            }
        }

        mAllBatchSet = AnimatorSet()

        // Each pulse shrinks to 0.95 in 167 ms and grows back in 167 ms, so combine1 and combine2
        // each last 334 ms.
        val pasteBtnScale = AnimatorUtils.scaleAnimator(binding.d, 167, 1f, 0.95f)

        val pasteBtnScaleA = AnimatorUtils.scaleAnimator(binding.d, 167, 0.95f, 1f)

        val pasteTextScale = AnimatorUtils.scaleAnimator(binding.l, 167, 1f, 0.95f)

        val pasteTextScaleA = AnimatorUtils.scaleAnimator(binding.l, 167, 0.95f, 1f)

        val combine1 = AnimatorSet().apply {
            playSequentially(pasteBtnScale, pasteBtnScaleA)
        }

        val combine2 = AnimatorSet().apply {
            playSequentially(pasteTextScale, pasteTextScaleA)
        }

        // 粘贴图片缩放（放大）
        val imageScale = AnimatorUtils.scaleAnimator(binding.f, 167, 1f, 1.05f)

        // 粘贴图片移动
        val transImage = AnimatorUtils.sharedElementAnimator(
            binding.f,
            333,
            binding.f,
            binding.h
        )

        // 粘贴背景图片移动
        val transBg = AnimatorUtils.sharedElementAnimator(
            binding.g,
            333,
            binding.g,
            binding.h
        )

        // 粘贴背景图片透明度渐显
        val bgAlpha = AnimatorUtils.alphaAnimator(binding.g, 41, 0f, 1f)

        // Although named as an alpha animation, this is a shared-element animator that moves
        // binding.b toward binding.h over 333 ms.
        val imageAlpha = AnimatorUtils.sharedElementAnimator(
            binding.b,
            333,
            binding.b,
            binding.h
        )

        // 隐藏空状态布局
        val hideEmpty = AnimatorUtils.alphaAnimator(binding.c, 167, 1f, 0f)

        // 显示下载按钮
        val showDown1 = AnimatorUtils.scaleAnimator(binding.j, 167, 0.95f, 1f)

        val showDown2 = AnimatorUtils.alphaAnimator(binding.j, 167, 0f, 1f)

        // 显示粘贴遮罩
        val showPasteMask = AnimatorUtils.alphaAnimator(binding.b, 167, 0f, 1f)

        val combine3 = AnimatorSet().apply {
            playTogether(
                imageScale,
                transImage,
                transBg,
                bgAlpha,
                imageAlpha,
                hideEmpty,
                showDown1,
                showDown2
            )
        }

        // Timeline: both pulses start at 0 ms. combine3 and showPasteMask start after a 167 ms
        // delay, when the pulses reach their smallest size. combine3's longest child runs 333 ms,
        // so the set ends at about 500 ms.
        mAllBatchSet.apply {
            playTogether(combine1, combine2)
            play(combine3).after(167)
            play(showPasteMask).after(167)
        }
        mAllBatchSet.start()
        if (!animate) {
            mAllBatchSet.end()
        }
        binding.j.isClickable = true
        binding.j.isFocusable = true
    }

    /**
     * 粘贴多链接
     * @param fromClipboard true表示来自于SharedPreferences保存的内容，false表示来自于实时剪切板
     * @return 是否成功解析出有效的多链接数据
     */
    suspend fun pasteMultiLinks(fromClipboard: Boolean): Boolean {
        // Source choice: true reads the PASTE_CLIP_CONTENT preference, false reads the live
        // clipboard, and a null clipboard becomes an empty string.
        val string = if (fromClipboard) {
            getSpString(MyApp.getInstance(), "PASTE_CLIP_CONTENT", "")
        } else {
            getClipboardText(MyApp.getInstance()) ?: ""
        }
        if (string.isEmpty()) {
            // The toast appears only for a manual paste; the silent restore in initView just
            // returns false.
            if (!fromClipboard) {
                showToast(requireActivity(), MyApp.getInstance().getString(R.string.please_copy_links_first))
            }
            return false
        }
        // Parsing runs on the IO dispatcher and reads mAdapter.data there. Duplicates inside one
        // paste are not removed. For example, with adapter ["x"] and parsed [" x","y ","","y"],
        // trimming gives ["x","y","","y"], and ["y","y"] is kept.
        val filteredArrayList = withContext(Dispatchers.IO) {
            val parseResult = LinkParser.parse(string).map {
                it.trim()
            }
            val filteredArrayList = arrayListOf<String>()
            for (item in parseResult) {
                if (item.isNotEmpty() && mAdapter.data.none { it == item }) {
                    filteredArrayList.add(item)
                }
            }
            filteredArrayList
        }
        if (filteredArrayList.isEmpty()) {
            if (!fromClipboard) {
                showToast(requireActivity(), MyApp.getInstance().getString(R.string.please_copy_links_first))
            }
            return false
        }
        // The adapter is not changed here. New links reach batchVM, and the links observer
        // registered in initView reacts from there.
        batchVM.updateMultiLinks(filteredArrayList)
        binding.g.isClickable = true
        return true
    }

    /**
     * 选择下载类型
     * @param links 所有链接
     */
    suspend fun selectDownloadType(links: ArrayList<String>, position: Int) {
        // Logs how many links were chosen before the list is cleared.
        Analytics.logEvent("multi_links_num", links.size.toString())
        isAutoPasting = true
        // The programmatic click runs ClearAllClickListener. The caller's coroutine then suspends
        // for 700 ms before the links and position go to executePasteTask.
        binding.k.performClick()
        delay(700)
        batchVM.executePasteTask(links, position)
    }

    /**
     * 检查登录状态，已登录则继续检测权限
     */
    fun onPasteClick() {
        // If the host activity is not a MainActivity, the safe cast yields null and nothing
        // happens.
        if (!MyApp.getInstance().isLoggedIn()) {
            (activity as? MainActivity)?.requestLogin(LoginResultCallback(this))
        } else {
            checkDownloadPermission()
        }
    }

    /**
     * 检测存储权限，通过后显示多链接选择
     */
    fun checkDownloadPermission() {
        // If permission is denied, the callback does nothing and no dialog appears.
        if (hasStoragePermission(MyApp.getInstance())) {
            showMultiLinksDialog()
        } else {
            (activity as? MainActivity)?.requestStoragePermission(object :
                BaseActivity.PermissionCallback {
                override fun onResult(granted: Boolean) {
                    if (granted) {
                        showMultiLinksDialog()
                    }
                }

            })
        }
    }

    /**
     * 显示多链接选择
     */
    fun showMultiLinksDialog() {
        Analytics.logEvent("multi_links_choose", "show")
        // The dialog receives the current number of links in the adapter.
        MultiLinksDownloadDialog.show(
            requireContext(),
            mAdapter.data.size,
            MultiLinksDialogCallback(this)
        )
    }

    /**
     * 更新链接个数
     */
    @SuppressLint("SetTextI18n")
    fun updateLinkCount() {
        // For example, three links show "3 " followed by the localized links string.
        binding.m.text = "${mAdapter.data.size} ${MyApp.getInstance().getString(R.string.links)}"
        // binding.k is hidden whenever the list is empty.
        binding.k.setGone(mAdapter.data.size <= 0)
    }

    override fun onDestroy() {
        // mAllBatchSet is lateinit and only exists once showBatchAnimation has run. The guard
        // avoids an uninitialized access, and cancel() stops any animators still running.
        if (::mAllBatchSet.isInitialized) {
            mAllBatchSet.cancel()
        }
        super.onDestroy()
    }

    override fun onResume() {
        // shouldLogEnter comes from BaseBatchFragment and decides whether this resume is reported
        // as an entry event.
        if (shouldLogEnter) {
            Analytics.logEvent("enter_multi_links")
        }
        super.onResume()
    }

}
