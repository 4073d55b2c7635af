/*
 * Empty ViewModel for the splash screen; all its behaviour comes from BaseVM.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.splash

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.BaseVM

class SplashVM : BaseVM()
