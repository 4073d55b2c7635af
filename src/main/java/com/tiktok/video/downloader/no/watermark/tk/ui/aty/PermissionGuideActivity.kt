/*
 * Shows the permission guide screen: the base activity gets a BaseVM and this inflated binding,
 * and setupViews attaches a PermissionClickListener, built with this activity, to the binding's c
 * view.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty

import androidx.viewbinding.ViewBinding
import com.tiktok.video.downloader.no.watermark.tk.base.BaseActivity
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityPermissionGuideBinding
import com.tiktok.video.downloader.no.watermark.media.ui.view.PermissionClickListener

class PermissionGuideActivity : BaseActivity<ViewBinding, BaseVM>() {
    companion object {
        const val INITIAL_STATE = 0
    }

    override fun getViewModelClass(): Class<BaseVM> {
        return BaseVM::class.java
    }

    override fun inflateBinding(): ViewBinding {
        val inflate = ActivityPermissionGuideBinding.inflate(layoutInflater)
        return inflate
    }

    override fun setupViews() {
        // The cast holds because inflateBinding returns an ActivityPermissionGuideBinding; the
        // generic type only exposes ViewBinding.
        val activityPermissionGuideBinding = binding as ActivityPermissionGuideBinding
        activityPermissionGuideBinding.c.setOnClickListener(PermissionClickListener(this))
    }
}
