/*
 * Base for full-screen dialogs backed by a view binding. onCreate applies the overridable window
 * size, gravity and background, builds the binding, sets it as the content view and finally calls
 * setupViews. Subclasses supply createBinding and setupViews and may override the window hooks.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.viewbinding.ViewBinding
import com.tiktok.video.downloader.no.watermark.tk.R

abstract class BaseBindingDialog<VB : ViewBinding>(
    context: Context,
    themeResId: Int = R.style.FullScreenStyle
) : Dialog(context, themeResId) {

    /**
     * Uses the dim-enabled full-screen style when dimEnabled is true, otherwise the plain
     * full-screen style.
     */
    constructor(context: Context, dimEnabled: Boolean) : this(
        context,
        if (dimEnabled) R.style.FullScreenDimEnabledStyle else R.style.FullScreenStyle
    )

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    val tag: String = javaClass.simpleName

    open fun getWindowWidth() = WindowManager.LayoutParams.MATCH_PARENT
    open fun getWindowHeight() = WindowManager.LayoutParams.MATCH_PARENT

    @DrawableRes
    open fun getBackgroundResource() = android.R.color.transparent
    open fun getGravity() = Gravity.CENTER

    /**
     * Returns false for NonCancelableDialog instances. Through setCancelable below, this also
     * turns off back-button cancelling.
     */
    open fun shouldCancelOnTouchOutside(): Boolean = this !is NonCancelableDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        window?.apply {
            attributes = attributes.apply {
                width = getWindowWidth()
                gravity = getGravity()
                height = getWindowHeight()
            }
            setGravity(getGravity())
            setBackgroundDrawableResource(getBackgroundResource())
            addFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            )
        }
        super.onCreate(savedInstanceState)
        // createBinding runs after super.onCreate, so the window is already configured when the
        // view is built.
        binding = createBinding()
        setContentView(binding.root)
        setCanceledOnTouchOutside(shouldCancelOnTouchOutside())
        setCancelable(shouldCancelOnTouchOutside())
        // Runs last, so subclasses can use binding here.
        setupViews()
    }

    abstract fun createBinding(): VB

    abstract fun setupViews()
}
