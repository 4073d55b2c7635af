package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster

import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBinding

import com.tiktok.video.downloader.no.watermark.tk.base.BaseFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BoosterVM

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

    override val viewModelClass: Class<BoosterVM>
        get() = BoosterVM::class.java

    override fun onPause() {
        super.onPause()
        followSuccessShown = false
    }

    override fun onResume() {
        followSuccessShown = false
        super.onResume()
    }
}
