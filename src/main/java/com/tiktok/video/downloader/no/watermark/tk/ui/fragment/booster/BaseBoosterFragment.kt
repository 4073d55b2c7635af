package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster

import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBinding

import com.tiktok.video.downloader.no.watermark.tk.base.BaseFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BoosterVM
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

abstract class BaseBoosterFragment<VB : ViewBinding> : BaseFragment<VB, BoosterVM>() {

    /**
     * Scoped to the activity's store, so every booster fragment in that activity shares one
     * BoosterVM.
     */
    val viewModelDelegate =
        createViewModelLazy(BoosterVM::class, { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelCreationExtras },
            { requireActivity().defaultViewModelProviderFactory })

    /**
     * Cleared on both pause and resume, so subclasses act on it at most once per resumed period.
     */
    var followSuccessShown: Boolean = false

    val boosterViewModel: BoosterVM
        get() = viewModelDelegate.value

    override fun viewModelClass(): Class<BoosterVM> = BoosterVM::class.java

    val binding: VB get() = mBinding

    /**
     * The pages make their views under one of these names, after the view is created; the data
     * they show comes through the shared BoosterVM, so nothing is loaded here.
     */
    open fun initViews() {}

    open fun initView() {}

    open fun setupViews() {}

    override fun loadData() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initView()
        setupViews()
    }

    /** The pages inflate their binding under one of these names. */
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): VB =
        createViewBinding(inflater, container, savedInstanceState)

    open fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): VB =
        throw IllegalStateException("no binding for ${javaClass.simpleName}")

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): VB =
        inflateBinding(inflater, container, savedInstanceState)

    /** Opens [intent]; its result goes to [callback]. */
    fun launchForResult(intent: Intent, callback: ActivityResultCallback<ActivityResult>? = null) =
        launchIntentForResult(this, intent, callback)

    override fun onPause() {
        super.onPause()
        followSuccessShown = false
    }

    override fun onResume() {
        followSuccessShown = false
        super.onResume()
    }
}
