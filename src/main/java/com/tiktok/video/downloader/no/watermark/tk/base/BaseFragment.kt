/*
 * Base fragment that inflates a view binding in onCreateView, calls initView from onViewCreated
 * and calls loadData on the first onResume. It creates its ViewModel lazily on first access.
 * Activity results go through one launcher per instance: each launch stores its callback in a
 * shared field, and the launcher forwards every result there.
 */
package com.tiktok.video.downloader.no.watermark.tk.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.BaseVM

abstract class BaseFragment<VB : ViewBinding, VM : BaseVM> : Fragment() {

    val className = javaClass.simpleName
    lateinit var binding: VB
    /**
     * Null until the first onCreateView, so a launch before that starts nothing.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * This is a single slot, so a new launch replaces it, and a result still pending from an
     * earlier launch reaches the newer callback. Launches without a callback set it to null, and
     * their results are dropped.
     */
    private var callback: ActivityResultCallback<ActivityResult>? = null

    fun launchActivity(cls: Class<out Activity?>) {
        if (activity == null) {
            return
        }
        launchIntentForResult(this, Intent(requireActivity(), cls))
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on the first read of
     * viewModel.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this).get(getViewModelClass())
    }
    open val viewModel: VM get() = viewModelLazy.value

    abstract fun getViewModelClass(): Class<VM>

    /**
     * Reset only in onDestroy, so a view recreated while the fragment instance lives on does not
     * run loadData again.
     */
    var dataLoaded = false

    open fun loadData() {}

    /** Sets up the views once they are created, before the first [loadData]. */
    open fun initView() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun launchForResult(intent: Intent, callback: ActivityResultCallback<ActivityResult>? = null) =
        launchIntentForResult(this, intent, callback)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The null check keeps the launcher from being registered again when the view is
        // recreated.
        if (resultLauncher == null) resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            object : ActivityResultCallback<ActivityResult> {
                override fun onActivityResult(result: ActivityResult) {
                    callback?.onActivityResult(result)
                }

            }
        )
        // binding is lateinit, so reading it before this line throws.
        binding = inflateBinding(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onDestroy() {
        dataLoaded = false
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (!dataLoaded) {
            loadData()
            dataLoaded = true
        }
    }

    abstract fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): VB

    companion object {
        const val DEFAULT_CODE = 0

        @JvmStatic
        fun <VM : BaseVM, VB : ViewBinding> launchIntentForResult(
            thiz: BaseFragment<VB, VM>,
            intent: Intent,
            callback: ActivityResultCallback<ActivityResult>? = null,
            compat: ActivityOptionsCompat? = null
        ) {
            // Without an activity nothing is launched, and the callback receives a cancelled result right away.
            if (thiz.activity == null) {
                callback?.onActivityResult(ActivityResult(Activity.RESULT_CANCELED, null))
                return
            }
            // Stored before launching so the forwarding callback registered in onCreateView finds
            // it when the result arrives.
            thiz.callback = callback
            thiz.resultLauncher?.launch(intent, compat)
        }

        /**
         * Same as launchIntentForResult, but builds an explicit Intent for cls from the host
         * activity.
         */
        fun <VM : BaseVM, VB : ViewBinding> launchClassForResult(
            thiz: BaseFragment<VB, VM>,
            cls: Class<*>,
            callback: ActivityResultCallback<ActivityResult>? = null,
            compat: ActivityOptionsCompat? = null
        ) {
            if (thiz.activity == null) {
                callback?.onActivityResult(ActivityResult(Activity.RESULT_CANCELED, null))
                return
            }
            thiz.callback = callback
            thiz.resultLauncher?.launch(Intent(thiz.requireActivity(), cls), compat)
        }

    }

}
