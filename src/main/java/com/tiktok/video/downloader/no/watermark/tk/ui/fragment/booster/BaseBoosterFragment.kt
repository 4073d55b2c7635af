/*
 * Gives the booster pages a common base in which every page shares one BoosterVM scoped to the
 * host activity, so all fragments under that activity read and write the same instance. After the
 * base's onViewCreated, initViews runs and then setupViews. Binding creation passes from
 * inflateBinding to createBinding to createViewBinding, which throws unless a subclass overrides
 * one of them. A followSuccessShown flag is cleared on every pause and resume.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster

import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBinding

import com.tiktok.video.downloader.no.watermark.tk.base.BaseFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BoosterVM
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseBoosterFragment<VB : ViewBinding> : BaseFragment<VB, BoosterVM>() {

    /**
     * The store, creation extras and factory all come from requireActivity(), so this lazy value
     * may only be read once the fragment is attached, or the read throws.
     */
    val viewModelDelegate =
        createViewModelLazy(BoosterVM::class, { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelCreationExtras },
            { requireActivity().defaultViewModelProviderFactory })

    var followSuccessShown: Boolean = false

    val boosterViewModel: BoosterVM
        get() = viewModelDelegate.value

    override fun getViewModelClass(): Class<BoosterVM> = BoosterVM::class.java

    /**
     * The pages make their views under one of these names too, after the view is created (the
     * base calls initView); the data they show comes through the shared BoosterVM.
     */
    open fun initViews() {}

    open fun setupViews() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupViews()
    }

    /** The pages inflate their binding under one of these names. */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): VB =
        createBinding(inflater, container, savedInstanceState)

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): VB =
        createViewBinding(inflater, container, savedInstanceState)

    open fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): VB =
        throw IllegalStateException("no binding for ${javaClass.simpleName}")

    override fun onPause() {
        super.onPause()
        // The flag is cleared here and in onResume, so a page can set it once again after each
        // return to the foreground.
        followSuccessShown = false
    }

    override fun onResume() {
        followSuccessShown = false
        super.onResume()
    }
}
